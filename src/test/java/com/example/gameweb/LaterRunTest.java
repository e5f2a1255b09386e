/*
 * Stores isFirstRun as false before launch, as an earlier run would have done, and checks that the
 * activity then requests no permission.
 */
package com.example.gameweb;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaterRunTest {
    @Test
    public void aLaterLaunchAsksForNoPermission() {
        // commit writes synchronously, so the flag is already stored when the activity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).edit()
                .putBoolean("isFirstRun", false).commit();

        App app = App.launch();

        assertNull(shadowOf(app.activity).getLastRequestedPermission());
    }
}
