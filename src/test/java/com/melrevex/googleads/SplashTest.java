/*
 * Sets a non-empty googleSplash unit before launch so the stub app-open ad loads. It then checks
 * that the manager kept the ad and that the ad's showed-full-screen callback was logged under
 * WANG.
 */
package com.melrevex.googleads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.gameweb.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void theSplashAdIsShownAsSoonAsItLoads() {
        App.setMetaData("googleSplash", "test-unit");
        App.launch();

        assertNotNull(PJYAdManager.getInstance().mSplashAd);
        assertTrue(App.logs("WANG").contains("onAdShowedFullScreenContent"));
    }
}
