package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): loads a native ad. A non-empty ad unit gets a test
 * ad from the "AdMob Network" source on the main looper; an empty one fails.
 */
public class AdLoader {
    private static boolean otherAdNext;

    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener onLoaded;
    private AdListener adListener = new AdListener() {
    };

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** For tests: the next load serves an ad of another source, with no icon and no known ratio. */
    public static void serveOtherAdNext() {
        otherAdNext = true;
    }

    public void loadAd(AdRequest request) {
        boolean other = otherAdNext;
        otherAdNext = false;
        // Answers on the main looper with no network fetch, unlike the SDK, which requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill: the ad unit is empty"));
            } else if (other) {
                onLoaded.onNativeAdLoaded(new NativeAd(adListener, "Mintegral", null, 0f));
            } else {
                onLoaded.onNativeAdLoaded(new NativeAd(adListener, "AdMob Network",
                        new NativeAd.Image(new ColorDrawable(Color.rgb(255, 152, 0))), 16f / 9f));
            }
        });
    }

    public static class Builder {
        private final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        /**
         * The options are ignored here, unlike the SDK, which applies them, for example the
         * AdChoices placement.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
