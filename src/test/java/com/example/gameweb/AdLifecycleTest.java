/*
 * Launches MainActivity and then pauses it. It expects the IronSource log tag to hold exactly
 * onResume and then onPause, with nothing else under that tag.
 */
package com.example.gameweb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdLifecycleTest {
    @Test
    public void resumeAndPauseArePassedToIronSource() {
        App app = App.launch();
        app.controller.pause();

        assertEquals(Arrays.asList("onResume", "onPause"), App.logs("IronSource"));
    }
}
