/*
 * Wraps the IronSource rewarded video. loadAd registers the listener and enables network-state
 * tracking without requesting a load, and availability is read directly from the SDK. openAd shows
 * a video when one is available. The listener records whether a reward was granted, reports it
 * through onClose, and forwards start, end and click events to the callback from the last
 * successful openAd.
 */
package com.melrevex.googleads;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class PJYRewardVideoAd {

    private Activity mActivity = null;

    public void loadAd(Activity activity) {
        mActivity = activity;
        IronSource.setRewardedVideoListener(mListener);
        IronSource.shouldTrackNetworkState(mActivity, true);
    }

    public boolean isAdReady(){
        return IronSource.isRewardedVideoAvailable();
    }

    /**
     * mGiveReward is reset before showing, so a reward from an earlier video cannot carry over.
     * When nothing is available, the caller gets onError and then onClose(false) at once.
     */
    public void openAd(PJYAdCallback callback){
        if(IronSource.isRewardedVideoAvailable()) {
            mCallback = callback;
            mGiveReward = false;
            IronSource.showRewardedVideo();
        }else{
            callback.onError("暂时没有可以播放的广告");
            callback.onClose(false);
        }
    }

    private PJYAdCallback mCallback = null;
    private boolean mGiveReward = false;

    private RewardedVideoListener mListener = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened() {
        }

        // onClose receives true only if the rewarded event arrived before the close event.
        @Override
        public void onRewardedVideoAdClosed() {
            if(mCallback != null){
                mCallback.onClose(mGiveReward);
            }
        }

        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
            Log.d("WANG", "广告加载状态发生改变 status = " + available);
        }

        @Override
        public void onRewardedVideoAdStarted() {
            if(mCallback != null){
                mCallback.onEvent(PJYAdCallback.PJYADEvet.PJYAD_VIDEO_START);
            }
        }

        @Override
        public void onRewardedVideoAdEnded() {
            if(mCallback != null){
                mCallback.onEvent(PJYAdCallback.PJYADEvet.PJYAD_VIDEO_END);
            }
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            // Only sets the flag; the caller learns of the reward later, through onClose.
            mGiveReward = true;
        }

        // A show failure reports the SDK message, then closes with false.
        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
            if(mCallback != null){
                mCallback.onError(ironSourceError.getErrorMessage());
                mCallback.onClose(false);
            }
        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            if(mCallback != null){
                mCallback.onEvent(PJYAdCallback.PJYADEvet.PJYAD_VIDEO_CLICKED);
            }
        }
    };
}
