/*
 * Serves interstitial or rewarded AdMob ads, whichever AdFormat it was built with, through the
 * shared AdmobPreload. load hands the unit over for preloading and isReady asks AdmobPreload about
 * it. show takes a preloaded ad and passes its show, click and dismiss events to the platform's
 * listener. init has to come before load, because load passes mActivity on.
 */
package com.ey.sdk.ad.admob;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Interstitial or rewarded ads of one ad unit, preloaded by AdmobPreload.
 */
public class AdmobFullScreenAd extends IBBaseAd {
    private final AdFormat adFormat;

    public AdmobFullScreenAd(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    @Override
    public void load(String posId) {
        // isReady and show look ads up by this unit, so it is null until the first load.
        this.adPosId = posId;
        Log.d(adFormat + " load begin. admob posId:" + this.adPosId);
        AdmobPreload.getInstance().initContext(mActivity);
        AdmobPreload.getInstance().pushLoadId(adFormat, posId);
    }

    @Override
    public boolean isReady() {
        return AdmobPreload.getInstance().isReady(adFormat, adPosId);
    }

    @Override
    public void show() {
        Log.d(adFormat + " begin ==================== show");
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                targetListener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                targetListener.onAdClick();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                targetListener.onAdClose();
            }
        };

        // Any format other than INTERSTITIAL is shown as rewarded.
        if (adFormat.equals(AdFormat.INTERSTITIAL)) {
            InterstitialAd ad = AdmobPreload.getInstance().pollInterstitialAd(adPosId);
            if (ad != null) {
                ad.setFullScreenContentCallback(callback);
                ad.show(mActivity);
                return;
            }
        } else {
            RewardedAd ad = AdmobPreload.getInstance().pollRewardedAd(adPosId);
            if (ad != null) {
                ad.setFullScreenContentCallback(callback);
                // Only rewarded ads report onAdReward, and only from this earned-reward callback.
                ad.show(mActivity, reward -> {
                    Log.d("RewardedAd earned ==================== " + reward.getAmount() + " " + reward.getType());
                    targetListener.onAdReward();
                });
                return;
            }
        }
        // Reached only when the poll returned no ad; the listener hears onAdFailed and nothing is
        // shown.
        targetListener.onAdFailed(adFormat + " ad is not ready, posId:" + adPosId);
    }
}
