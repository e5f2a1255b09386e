/*
 * Drives the bridge as the page does. An unknown event leaves the start page as the last loaded
 * URL and shows no toast. showIns ends with intersCloseCallback(1) once the filled interstitial
 * has shown and closed.
 */
package com.example.gameweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void anInterstitialFromThePageAnswersOneWhenClosedAndAnUnknownEventNothing() {
        App app = App.launch();

        assertEquals("file:///android_asset/web1/index.html", app.callFunc("noSuchEvent"));
        assertNull(ShadowToast.getLatestToast());
        assertEquals("javascript:ZSDK.intersCloseCallback(1);", app.callFunc("showIns"));
    }
}
