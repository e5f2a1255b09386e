/*
 * Covers the ad paths when nothing can fill. With blank APPKEY and googleSplash metadata the app
 * still launches, keeps the banner container invisible, and answers the page's video and
 * interstitial requests with failure values. Both ad wrappers, when opened with nothing filled,
 * report an error and then a close without a show.
 */
package com.example.gameweb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.melrevex.googleads.PJYInterstitialAd;
import com.melrevex.googleads.PJYRewardVideoAd;
import com.melrevex.googleads.RecordingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** With empty ad keys in the manifest no ad unit fills. */
@RunWith(RobolectricTestRunner.class)
public class NoAdKeyTest {
    @Test
    public void withoutAdKeysTheAppGoesOnAndThePageStillGetsItsAnswers() {
        // Both entries are set before launch so the activity starts with the blank keys already in
        // its manifest metadata.
        App.setMetaData("APPKEY", "");
        App.setMetaData("googleSplash", "");
        App app = App.launch();

        View banner = app.activity.findViewById(com.melrevex.googleads.R.id.banner_container);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // The page gets videoCall(false) and the player also sees a short failure toast.
        assertEquals("javascript:ZSDK.videoCall(false);", app.callFunc("showVideo"));
        assertEquals("Ad play failed", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:ZSDK.intersCloseCallback(0);", app.callFunc("showIns"));
    }

    @Test
    public void anAdOpenedWithNothingLoadedReportsAnErrorThenACloseWithoutShow() {
        // The activity is only built, not set up; it is enough as a host for loadAd here.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PJYInterstitialAd interstitial = new PJYInterstitialAd();
        interstitial.loadAd(activity);
        PJYRewardVideoAd video = new PJYRewardVideoAd();
        video.loadAd(activity);
        RecordingCallback callback = new RecordingCallback();

        interstitial.openAd(callback);
        video.openAd(callback);

        // Each wrapper reports error followed by close false, in the order the wrappers were
        // opened.
        assertEquals(Arrays.asList("error", "close false", "error", "close false"), callback.calls);
    }
}
