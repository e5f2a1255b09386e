/*
 * Launches with APPKEY set to test-key. It then checks, through the WANG log and the stub's state,
 * that the key was read, that IronSource init completed, that an interstitial was loaded, and that
 * rewarded video is available.
 */
package com.melrevex.googleads;

import static org.junit.Assert.assertTrue;

import com.example.gameweb.App;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdStartupTest {
    @Test
    public void launchStartsIronSourceWithTheAppKeyAndPreloadsTheInterstitial() {
        App.setMetaData("APPKEY", "test-key");
        App.launch();

        List<String> log = App.logs("WANG");
        assertTrue(log.contains("APPKEY = test-key"));
        assertTrue(log.contains("IS AD SDK INIT COMPLETE"));
        assertTrue(IronSource.isInterstitialReady());
        assertTrue(IronSource.isRewardedVideoAvailable());
    }
}
