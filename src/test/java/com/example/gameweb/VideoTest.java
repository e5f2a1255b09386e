/*
 * Checks what rewarded video reports. Through the bridge, a full stub show answers
 * videoCall(true), and a show the SDK reports as failed answers videoCall(false). At the wrapper
 * level, a second show does not carry over the first show's reward. sdkListenerOf reads the
 * wrapper's private mListener by reflection, so a test can send SDK events to it directly.
 */
package com.example.gameweb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.melrevex.googleads.PJYAdManager;
import com.melrevex.googleads.PJYRewardVideoAd;
import com.melrevex.googleads.RecordingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /** The listener that a rewarded video wrapper gives the SDK. */
    private static RewardedVideoListener sdkListenerOf(PJYRewardVideoAd video) throws Exception {
        Field listener = PJYRewardVideoAd.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (RewardedVideoListener) listener.get(video);
    }

    @Test
    public void aRewardedVideoFromThePageAnswersTrueOnceItRewardsAndFalseIfItFailsToShow() throws Exception {
        App app = App.launch();

        assertEquals("javascript:ZSDK.videoCall(true);", app.callFunc("showVideo"));

        // This time the SDK takes the show, then reports that it failed.
        RewardedVideoListener sdk = sdkListenerOf(PJYAdManager.getInstance().mRewardVideoAd);
        // A proxy that ignores every call now stands as the SDK's listener. The stub's show then
        // reaches no wrapper, and the only event of this show is the failure sent by hand below.
        IronSource.setRewardedVideoListener((RewardedVideoListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RewardedVideoListener.class}, (proxy, method, args) -> null));
        app.callFunc("showVideo");
        sdk.onRewardedVideoAdShowFailed(new IronSourceError("show failed"));
        // The failure alone must make the app load videoCall(false) into the page.
        assertEquals("javascript:ZSDK.videoCall(false);", app.lastUrl());
    }

    @Test
    public void eachShowStartsWithoutRewardSoAnEarlyCloseReportsFalse() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PJYRewardVideoAd video = new PJYRewardVideoAd();
        video.loadAd(activity);
        // Without this init the stub never marks the rewarded unit as started, and every openAd
        // would fail to show.
        IronSource.init(activity, "key", IronSource.AD_UNIT.REWARDED_VIDEO);
        RewardedVideoListener sdk = sdkListenerOf(video);

        RecordingCallback rewarded = new RecordingCallback();
        video.openAd(rewarded);
        // The second video is closed by its viewer as soon as it starts.
        RecordingCallback closedEarly = new RecordingCallback() {
            @Override
            public void onEvent(PJYADEvet event) {
                super.onEvent(event);
                // calls.size() is 1 only on the first start event of this callback. The early
                // close is therefore sent once, before the stub goes on with its own ended,
                // rewarded and closed calls.
                if (event == PJYADEvet.PJYAD_VIDEO_START && calls.size() == 1) {
                    sdk.onRewardedVideoAdClosed();
                }
            }
        };
        video.openAd(closedEarly);

        // In a full stub show the reward comes before the close, so the close reports true.
        assertEquals(Arrays.asList("PJYAD_VIDEO_START", "PJYAD_VIDEO_END", "close true"), rewarded.calls);
        // Only the first two entries are checked, because the stub's own end, reward and close
        // follow the early close. close false shows that the first show's reward was not kept.
        assertEquals(Arrays.asList("PJYAD_VIDEO_START", "close false"), closedEarly.calls.subList(0, 2));
    }
}
