package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): the formats that can be preloaded.
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
