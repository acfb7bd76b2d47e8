package com.google.android.gms.ads.preload;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): told whether an ad unit has preloaded ads.
 */
public interface PreloadCallback {
    void onAdsAvailable(PreloadConfiguration preloadConfiguration);

    void onAdsExhausted(PreloadConfiguration preloadConfiguration);
}
