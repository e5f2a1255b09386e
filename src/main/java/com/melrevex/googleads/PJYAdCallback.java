package com.melrevex.googleads;

/**
 * What an ad wrapper reports back to its caller: errors, the ad's events, and the close, with
 * whether the ad was shown through (for rewarded video, whether the reward was earned).
 */
public interface PJYAdCallback {
    enum PJYADEvet {
        PJYAD_Interstitial_Show,
        PJYAD_Interstitial_ShowComplete,
        PJYAD_Interstitial_ShowFailed,
        PJYAD_Interstitial_Clicked,
        PJYAD_VIDEO_START,
        PJYAD_VIDEO_END,
        PJYAD_VIDEO_CLICKED
    }

    void onError(String error);

    void onEvent(PJYADEvet event);

    /**
     * Also follows onError, then with false; for rewarded video, false too when closed before the
     * reward.
     */
    void onClose(boolean isShown);
}
