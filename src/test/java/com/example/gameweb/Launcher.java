package com.example.gameweb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its Android host here, as the launcher intent does; asserts
 * nothing. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws InterruptedException {
        // Sends the app's log to standard output, since this test asserts nothing.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty rounds of idle and a 100 ms sleep, about two seconds, let posted and timed work
        // run before the URL is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        WebView webView = activity.findViewById(R.id.wv_webview);
        System.out.println("Loaded URL: " + shadowOf(webView).getLastLoadedUrl());
    }
}
