package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' error: it says why an ad failed.
 */
public class AdError {
    private final String mMessage;

    public AdError(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + mMessage;
    }
}
