package com.ironsource.mediationsdk;

/**
 * Stand-in for the IronSource mediation SDK's banner size.
 */
public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
