package com.ironsource.mediationsdk.model;

/**
 * Stand-in for the IronSource mediation SDK's placement, handed over with a reward.
 */
public class Placement {
}
