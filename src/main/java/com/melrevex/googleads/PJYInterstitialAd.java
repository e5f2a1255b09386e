/*
 * Wraps the IronSource interstitial. loadAd registers the listener and starts a load, and openAd
 * shows a ready ad or reports failure at once. The listener forwards show, click and close events
 * to the callback from the last successful openAd. A new load is requested after each close, after
 * a show failure when no ad is ready, and whenever a readiness check or an open finds no ad.
 */
package com.melrevex.googleads;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class PJYInterstitialAd {

    private Activity mActivity = null;

    public void loadAd(Activity activity){
        mActivity = activity;
        IronSource.setInterstitialListener(mListener);
        IronSource.loadInterstitial();
    }

    /**
     * Requests a load when no ad is ready, then checks again; the second answer reflects the state
     * at that moment, because a started load finishes later.
     */
    public boolean isAdReady(){
        if(!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();
        }
        return IronSource.isInterstitialReady();
    }

    /**
     * The callback is stored only when an ad is shown, so listener events go to it. Otherwise the
     * caller gets onError and then onClose(false) synchronously, and mCallback keeps its earlier
     * value.
     */
    public void openAd(PJYAdCallback callback){
        if(IronSource.isInterstitialReady()) {
            mCallback = callback;
            IronSource.showInterstitial();
        }else{
            IronSource.loadInterstitial();
            callback.onError("广告没有加载成功");
            callback.onClose(false);
        }
    }

    private InterstitialListener mListener = new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
            Log.d("gmlog", "插屏加载成功");
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            Log.d("gmlog", "插屏加载失败"
                    + "Error = " + ironSourceError.getErrorMessage());
        }

        @Override
        public void onInterstitialAdOpened() {
            if(mCallback != null){
                mCallback.onEvent(PJYAdCallback.PJYADEvet.PJYAD_Interstitial_Show);
            }
        }

        // Always passes false to onClose, then starts loading the next interstitial.
        @Override
        public void onInterstitialAdClosed() {
            if(mCallback != null){
                mCallback.onClose(false);
            }
            IronSource.loadInterstitial();
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
            if(mCallback != null){
                mCallback.onEvent(PJYAdCallback.PJYADEvet.PJYAD_Interstitial_ShowComplete);
            }
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            if(mCallback != null){
                mCallback.onEvent(PJYAdCallback.PJYADEvet.PJYAD_Interstitial_ShowFailed);
            }

            if(!IronSource.isInterstitialReady()){
               IronSource.loadInterstitial();
            }

        }

        @Override
        public void onInterstitialAdClicked() {
            if(mCallback != null){
                mCallback.onEvent(PJYAdCallback.PJYADEvet.PJYAD_Interstitial_Clicked);
            }
        }
    };

    /**
     * Set only by a successful openAd and never cleared, so events keep going to this callback
     * until the next successful open.
     */
    private PJYAdCallback mCallback;
}
