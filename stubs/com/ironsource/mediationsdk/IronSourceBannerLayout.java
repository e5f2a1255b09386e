package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Stand-in for the IronSource mediation SDK's banner view: an empty frame that reports its loads
 * to its listener.
 */
public class IronSourceBannerLayout extends FrameLayout {
    BannerListener mListener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        // Never invoked here, unlike the SDK.
        mListener = listener;
    }
}
