/*
 * Imitates IronSource with a set of started units, so fill and show outcomes depend only on
 * whether init was called with a key.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the IronSource mediation SDK: no network and no real ads. A unit fills only once
 * it was started with a non-empty app key; every callback is called at once, on the caller's
 * thread.
 */
public class IronSource {
    private static final String TAG = "IronSource";

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    private static final Set<AD_UNIT> sStarted = EnumSet.noneOf(AD_UNIT.class);
    private static InterstitialListener sInterstitialListener;
    private static RewardedVideoListener sRewardedVideoListener;
    private static boolean sInterstitialReady;

    private static boolean hasKey(String appKey) {
        return appKey != null && !appKey.isEmpty();
    }

    public static void init(Activity activity, String appKey, InitializationListener listener) {
        if (hasKey(appKey)) {
            listener.onInitializationComplete();
        }
    }

    public static void init(Activity activity, String appKey, AD_UNIT unit) {
        if (hasKey(appKey)) {
            sStarted.add(unit);
        }
    }

    private static IronSourceError notStarted(AD_UNIT unit) {
        return new IronSourceError(unit + " was not started with an app key");
    }

    /**
     * This only writes a debug log line, where the real SDK does its own resume handling.
     */
    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        sInterstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (sStarted.contains(AD_UNIT.INTERSTITIAL)) {
            sInterstitialReady = true;
            sInterstitialListener.onInterstitialAdReady();
        } else {
            sInterstitialListener.onInterstitialAdLoadFailed(notStarted(AD_UNIT.INTERSTITIAL));
        }
    }

    public static boolean isInterstitialReady() {
        return sInterstitialReady;
    }

    public static void showInterstitial() {
        if (!sInterstitialReady) {
            sInterstitialListener.onInterstitialAdShowFailed(new IronSourceError("no interstitial is loaded"));
            return;
        }
        sInterstitialReady = false;
        sInterstitialListener.onInterstitialAdOpened();
        sInterstitialListener.onInterstitialAdShowSucceeded();
        sInterstitialListener.onInterstitialAdClosed();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sRewardedVideoListener = listener;
    }

    /**
     * The body is empty, where the real SDK turns its tracking of network state changes on or off.
     */
    public static void shouldTrackNetworkState(Activity activity, boolean track) {
    }

    /** Rewarded video is fetched by the SDK itself, so it is there once its unit is started. */
    public static boolean isRewardedVideoAvailable() {
        return sStarted.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo() {
        if (!isRewardedVideoAvailable()) {
            sRewardedVideoListener.onRewardedVideoAdShowFailed(notStarted(AD_UNIT.REWARDED_VIDEO));
            return;
        }
        sRewardedVideoListener.onRewardedVideoAdOpened();
        sRewardedVideoListener.onRewardedVideoAdStarted();
        sRewardedVideoListener.onRewardedVideoAdEnded();
        sRewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        sRewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (sStarted.contains(AD_UNIT.BANNER)) {
            banner.mListener.onBannerAdLoaded();
        } else {
            banner.mListener.onBannerAdLoadFailed(notStarted(AD_UNIT.BANNER));
        }
    }

    /** A destroyed banner reports nothing more. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        // This only clears the listener, where the real SDK also destroys the banner layout.
        banner.setBannerListener(null);
    }
}
