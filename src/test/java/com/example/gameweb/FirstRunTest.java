/*
 * Checks the first launch, when no isFirstRun flag is stored yet. The activity requests INTERNET
 * and then ACCESS_NETWORK_STATE under request code 3201, and writes isFirstRun as false into the
 * share preferences.
 */
package com.example.gameweb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @Test
    public void theFirstLaunchAsksForTheNetworkPermissionsAndRemembersIt() {
        App app = App.launch();

        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(3201, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE},
                request.requestedPermissions);
        // The default of true makes this fail when the flag was never written at all, not only
        // when it was written as true.
        assertFalse(app.activity.getSharedPreferences("share", 0).getBoolean("isFirstRun", true));
    }
}
