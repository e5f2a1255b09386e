package com.ironsource.mediationsdk.integration;

import android.app.Activity;

/**
 * Stand-in for the IronSource mediation SDK's integration check: there are no ad networks here to
 * validate.
 */
public class IntegrationHelper {
    /**
     * Empty here; the SDK logs integration checks.
     */
    public static void validateIntegration(Activity activity) {
    }
}
