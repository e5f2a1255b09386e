/*
 * Launches the app under a custom WebView shadow and checks the launch setup. It expects immersive
 * system UI flags that come back after they are cleared, and the bundled start page as the first
 * URL. It also expects the jsWebView bridge to be registered before that page loads, the two
 * custom clients, and remote debugging left off.
 */
package com.example.gameweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LaunchTest.BridgeAtLoadWebView.class)
public class LaunchTest {
    /** Keeps the bridge object that the page could see at the first load, and remote debugging. */
    @Implements(WebView.class)
    public static class BridgeAtLoadWebView extends ShadowWebView {
        /**
         * These fields are static because Robolectric creates the shadow instance itself. The test
         * reads them through the class after launch.
         */
        static boolean loaded;
        static Object bridgeAtLoad;
        static boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Only the first load is captured, so later javascript: URLs cannot replace what the
            // page could see when it started.
            if (!loaded) {
                loaded = true;
                bridgeAtLoad = getJavascriptInterface("jsWebView");
            }
            super.loadUrl(url);
        }
    }

    @Test
    public void launchShowsThePageFullScreenWithItsBridgeAndClients() {
        App app = App.launch();

        View decor = app.activity.getWindow().getDecorView();
        // The activity must have set this exact flag value on the decor view by the end of setup.
        assertEquals(5894, decor.getSystemUiVisibility());
        // Clearing the flags and dispatching the change imitates the system leaving full screen.
        // The activity's listener must put back the same 5894.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(5894, decor.getSystemUiVisibility());

        assertEquals("file:///android_asset/web1/index.html", app.lastUrl());
        // The bridge has to be present at the first load itself, not merely registered at some
        // later point.
        assertTrue(BridgeAtLoadWebView.bridgeAtLoad instanceof JsInterface);
        assertTrue(shadowOf(app.webView).getWebViewClient() instanceof WVViewClient);
        assertTrue(shadowOf(app.webView).getWebChromeClient() instanceof WVChromeClient);
        // The flag is false unless the app called setWebContentsDebuggingEnabled with true.
        assertFalse(BridgeAtLoadWebView.debugging);
    }
}
