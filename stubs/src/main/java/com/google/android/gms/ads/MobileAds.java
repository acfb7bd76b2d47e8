package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.preload.PreloadCallback;
import com.google.android.gms.ads.preload.PreloadConfiguration;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): preloading. Each configuration's ad unit gets a buffer
 * of test ads up to its size; an empty ad unit has none to give and is exhausted.
 */
public class MobileAds {
    public static void startPreload(Context context, List<PreloadConfiguration> configurations, PreloadCallback callback) {
        // Fills the buffers within the call, unlike the SDK, which preloads over the network.
        for (PreloadConfiguration configuration : configurations) {
            if (TextUtils.isEmpty(configuration.getAdUnitId())) {
                callback.onAdsExhausted(configuration);
            } else {
                FullScreenAd.fill(configuration);
                callback.onAdsAvailable(configuration);
            }
        }
    }
}
