package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the IronSource mediation SDK's error: it says why a load or show failed.
 */
public class IronSourceError {
    private final String mErrorMessage;

    public IronSourceError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
