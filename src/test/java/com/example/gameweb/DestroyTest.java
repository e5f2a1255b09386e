/*
 * Runs the launched activity through pause, stop and destroy, then checks that Robolectric
 * recorded destroy being called on the activity's own WebView.
 */
package com.example.gameweb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DestroyTest {
    @Test
    public void destroyingTheActivityDestroysItsWebView() {
        App app = App.launch();

        app.controller.pause().stop().destroy();

        assertTrue(shadowOf(app.webView).wasDestroyCalled());
    }
}
