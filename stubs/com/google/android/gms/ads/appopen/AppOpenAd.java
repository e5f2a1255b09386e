package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' app-open ad: no network and no real ad. Any non-empty unit id
 * loads; callbacks are called at once, on the caller's thread.
 */
public class AppOpenAd {
    private FullScreenContentCallback mCallback;

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError("no ad unit id"));
        } else {
            callback.onAdLoaded(new AppOpenAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    /**
     * Throws if no callback was set; the real ad shows without one.
     */
    public void show(Activity activity) {
        mCallback.onAdShowedFullScreenContent();
        mCallback.onAdImpression();
        mCallback.onAdDismissedFullScreenContent();
    }
}
