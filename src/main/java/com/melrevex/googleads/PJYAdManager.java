/*
 * Process-wide singleton that starts the IronSource SDK with the APPKEY value from the app's
 * manifest metadata. It creates the banner, interstitial and rewarded-video wrappers, starts
 * loading the last two, and forwards ready and open calls to them. It also loads a Google app-open
 * ad using the googleSplash metadata id and shows it as soon as the load finishes. initAdSDK must
 * run first, because it sets the static activity and creates the wrapper fields that every other
 * method dereferences.
 */
package com.melrevex.googleads;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.sdk.InitializationListener;

public class PJYAdManager {

    static private PJYAdManager mSingleton = null;

    private PJYAdManager(){
    }

    /**
     * Creates the instance lazily; the second null check inside the class lock keeps two threads
     * that both saw null from each building an instance.
     */
    static public PJYAdManager getInstance(){
        if(mSingleton == null){
            synchronized (PJYAdManager.class){
                if(mSingleton == null){
                    mSingleton = new PJYAdManager();
                }
            }
        }
        return mSingleton;
    }

    public PJYBannerAd mBanner;
    public PJYInterstitialAd mInterstitialAd;
    public PJYRewardVideoAd mRewardVideoAd;
    /**
     * Static and set by initAdSDK; openSplash, the splash load callback and the banner calls all
     * use it.
     */
    public static Activity mActivity;

    /**
     * Reads metadata with GET_META_DATA, and a lookup failure is only printed. The first init call
     * registers a listener that logs completion, and the next three initialize the rewarded video,
     * interstitial and banner units with the same key. validateIntegration then runs before the
     * wrappers are built.
     */
    public void initAdSDK(Activity activity){
        mActivity = activity;
        Bundle metaData = null;
        try{
            String packageName = mActivity.getPackageName();
            ApplicationInfo info = mActivity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            metaData = info.metaData;
        }catch (Exception e){
            e.printStackTrace();
        }
        String appKey = metaData.getString("APPKEY");
        Log.d("WANG", "APPKEY = " + appKey);
        IronSource.init(mActivity, appKey, new InitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.d("WANG", "IS AD SDK INIT COMPLETE");
            }
        });
        IronSource.init(mActivity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(mActivity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(mActivity, appKey, IronSource.AD_UNIT.BANNER);
        IntegrationHelper.validateIntegration(mActivity);

        mBanner = new PJYBannerAd();
        mInterstitialAd = new PJYInterstitialAd();
        mRewardVideoAd = new PJYRewardVideoAd();

        // The interstitial loadAd requests a load, while the reward loadAd only registers its
        // listener and turns on network-state tracking.
        mInterstitialAd.loadAd(mActivity);
        mRewardVideoAd.loadAd(mActivity);
    }

    AppOpenAd mSplashAd = null;

    /**
     * If the metadata lookup fails or has no googleSplash key, the id stays empty and the load is
     * still attempted; the result arrives through mCallback.
     */
    public void openSplash(){
        String splashId = "";
        try {
            ApplicationInfo applicationInfo =
                    mActivity.getPackageManager()
                            .getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            splashId = bundle.getString("googleSplash", "");
        } catch (Exception e) {}

        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(
                mActivity,
                splashId,
                adRequest, mCallback
        );
    }

    /**
     * On success it keeps the ad, attaches the content callback and shows it at once on mActivity,
     * so the splash appears whenever the load completes; a failure is only logged.
     */
    private AppOpenAd.AppOpenAdLoadCallback mCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.d("WANG", "onAdFailedToLoad ERROR = " + loadAdError.toString());
        }

        @Override
        public void onAdLoaded(AppOpenAd appOpenAd) {
            Log.d("WANG", "onAdLoaded");
            mSplashAd = appOpenAd;
            mSplashAd.setFullScreenContentCallback(mScreenContentCallback);
            mSplashAd.show(mActivity);
        }
    };

    /**
     * Only logs each stage of the splash ad's full-screen lifecycle; no state changes.
     */
    private FullScreenContentCallback mScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdClicked() {
            Log.d("WANG", "onAdClicked");
        }

        @Override
        public void onAdImpression() {
            Log.d("WANG", "onAdImpression");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("WANG", "onAdDismissedFullScreenContent");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("WANG", "adError = " + adError.toString());
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.d("WANG", "onAdShowedFullScreenContent");
        }
    };

    /**
     * openBanner replaces any banner already shown; both calls need initAdSDK to have created
     * mBanner.
     */
    public void openBanner(){ mBanner.openAd(mActivity); }
    public void closeBanner(){ mBanner.closeAd(); }

    public boolean isInterstitialReady(){return mInterstitialAd.isAdReady();}
    public void openInterstitial(PJYAdCallback callback){
        mInterstitialAd.openAd(callback);
        mRewardVideoAd.isAdReady();
    }

    public boolean isRewardVideoReady(){
        return mRewardVideoAd.isAdReady();
    }

    public void openRewardVideo(PJYAdCallback callback){
        mRewardVideoAd.openAd(callback);
        // The interstitial isAdReady has a side effect: it requests a new interstitial load when
        // none is ready.
        mInterstitialAd.isAdReady();
    }

}
