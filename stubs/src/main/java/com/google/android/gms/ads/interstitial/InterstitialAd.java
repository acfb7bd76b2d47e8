package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): a preloaded interstitial test ad.
 */
public class InterstitialAd extends FullScreenAd {
    public static boolean isAdAvailable(Context context, String adUnitId) {
        return peek(adUnitId) instanceof InterstitialAd;
    }

    /** Takes the next interstitial ad of the ad unit; null when there is none. */
    public static InterstitialAd pollAd(Context context, String adUnitId) {
        return isAdAvailable(context, adUnitId) ? (InterstitialAd) poll(adUnitId) : null;
    }

    public void show(Activity activity) {
        show(activity, () -> {
        });
    }
}
