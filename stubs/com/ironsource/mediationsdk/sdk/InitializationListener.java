package com.ironsource.mediationsdk.sdk;

/**
 * Stand-in for the IronSource mediation SDK's listener.
 */
public interface InitializationListener {
    void onInitializationComplete();
}
