/*
 * Shows an IronSource banner at the bottom of the activity. The first openAd inflates
 * banner_layout, adds it as extra content to the activity and keeps its banner_container child.
 * Each openAd then destroys any previous banner, creates a new one inside that container and loads
 * it. The container stays invisible until the listener reports a load, and it is hidden again on
 * failure or closeAd.
 */
package com.melrevex.googleads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class PJYBannerAd {
    public void openAd(Activity activity){
        if(mBannerContainer == null) {
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
            View banner_containerView = LayoutInflater.from(activity).inflate(R.layout.banner_layout,null);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.addContentView(banner_containerView,layout);
                }
            });
            // findViewById runs on the inflated view itself, so the container is found on this
            // call even before the posted addContentView runs.
            mBannerContainer = banner_containerView.findViewById(R.id.banner_container);
            mBannerContainer.setVisibility(View.INVISIBLE);
        }
        // Hidden on every open so the area stays empty while the new banner loads.
        mBannerContainer.setVisibility(View.INVISIBLE);
        // Destroys the previous banner and empties the container before a new one is added.
        if(mBanner != null){
            closeAd();
        }
        mBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner first among the container's children, full width and at its own
        // height.
        mBannerContainer.addView(mBanner, 0, params);
        mBanner.setBannerListener(mListener);
        IronSource.loadBanner(mBanner);
    }

    /**
     * Empties and hides the container; openAd calls this before creating each replacement banner.
     */
    public void closeAd(){
        IronSource.destroyBanner(mBanner);
        if(mBannerContainer != null) {
            mBannerContainer.removeAllViews();
            mBannerContainer.setVisibility(View.INVISIBLE);
        }
    }

    private ViewGroup mBannerContainer = null;
    private IronSourceBannerLayout mBanner = null;


    /**
     * Only load success and load failure change state, by toggling the container's visibility; the
     * other events do nothing.
     */
    private BannerListener mListener = new BannerListener() {
        @Override
        public void onBannerAdLoaded() {
            Log.d("wang","banner 加载成功");
            mBannerContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
            Log.d("wang","banner 加载失败");
            mBannerContainer.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onBannerAdClicked() {

        }

        @Override
        public void onBannerAdScreenPresented() {

        }

        @Override
        public void onBannerAdScreenDismissed() {

        }

        @Override
        public void onBannerAdLeftApplication() {

        }
    };

    /**
     * Multiplies dp by the display density and truncates the result; for example, 50 dp at density
     * 2.0 gives 100.
     */
    private int dip2px (Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
