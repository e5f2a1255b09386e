/*
 * Checks that the page learns when the app leaves the foreground and comes back. Stopping the
 * activity loads the ZSDK.isInBackground(true) javascript URL, and restarting it loads the false
 * one.
 */
package com.example.gameweb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @Test
    public void thePageHearsWhenTheAppGoesToTheBackgroundAndComesBack() {
        App app = App.launch();
        ActivityManager am = (ActivityManager) app.activity.getSystemService(Context.ACTIVITY_SERVICE);
        // No running process listed: ActivityManager answers null.
        shadowOf(am).setProcesses(Collections.emptyList());

        // lastUrl idles the main looper before it reads the URL, so a URL the activity posts there
        // while stopping is loaded by the time it is compared.
        app.controller.pause().stop();
        assertEquals("javascript:ZSDK.isInBackground(true);", app.lastUrl());
        app.controller.restart();
        assertEquals("javascript:ZSDK.isInBackground(false);", app.lastUrl());
    }
}
