/*
 * Keeps one shared registry of AdMob ad units for the SDK's preload API and hands out ready
 * interstitial or rewarded ads from it. initContext must set the activity before pushLoadId will
 * register any unit. Each new unit adds a configuration and calls startPreload again with the
 * whole list. isReady and the poll methods look only at units registered this way.
 */
package com.ey.sdk.ad.admob;

import android.app.Activity;

import com.ey.sdk.base.common.log.Log;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.preload.PreloadCallback;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;

public class AdmobPreload {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdmobPreload instance;

    private Activity activity;

    /**
     * Grows in step with preloadIds, one configuration per registered unit.
     */
    private final List<PreloadConfiguration> preloadConfigs = new ArrayList<>();
    /**
     * Used for duplicate checks in pushLoadId and as the gate in isReady.
     */
    private final List<String> preloadIds = new ArrayList<>();

    private AdmobPreload() {
    }

    private void startPreload() {
        try {
            // Passes every configuration registered so far, not just the newest. The callbacks
            // only log, and any exception is printed and then ignored.
            MobileAds.startPreload(activity, preloadConfigs, new PreloadCallback() {
                @Override
                public void onAdsAvailable(PreloadConfiguration preloadConfiguration) {
                    Log.i("admob preload ================================== available adFormat:" + preloadConfiguration.getAdFormat() + ", posId:" + preloadConfiguration.getAdUnitId());
                }

                @Override
                public void onAdsExhausted(PreloadConfiguration preloadConfiguration) {
                    Log.e("admob preload ================================== exhausted adFormat:" + preloadConfiguration.getAdFormat() + ", posId:" + preloadConfiguration.getAdUnitId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AdmobPreload getInstance() {
        if (instance == null) {
            instance = new AdmobPreload();
        }
        return instance;
    }

    public void initContext(Activity activity) {
        this.activity = activity;
    }

    public boolean isReady(AdFormat adFormat, String posId) {
        if (!preloadIds.contains(posId)) {
            return false;
        } else {
            // Any format other than INTERSTITIAL is checked as a rewarded ad.
            if (adFormat.equals(AdFormat.INTERSTITIAL)) {
                return InterstitialAd.isAdAvailable(activity, posId);
            } else {
                return RewardedAd.isAdAvailable(activity, posId);
            }
        }
    }

    public InterstitialAd pollInterstitialAd(String posId) {
        if (!isReady(AdFormat.INTERSTITIAL, posId)) {
            return null;
        }
        // Returns null when the unit was never registered or has no ad available.
        return InterstitialAd.pollAd(activity, posId);
    }

    public RewardedAd pollRewardedAd(String posId) {
        if (!isReady(AdFormat.REWARDED, posId)) {
            return null;
        }
        return RewardedAd.pollAd(activity, posId);
    }

    public void pushLoadId(AdFormat adFormat, String posId) {

        // A repeated posId or a null activity makes this call do nothing, so a unit keeps the
        // format it was first registered with.
        if (!preloadIds.contains(posId) && activity != null) {
            preloadIds.add(posId);
            PreloadConfiguration preloadConfiguration = new PreloadConfiguration.Builder(posId, adFormat)
                    .setBufferSize(2)
                    .build();
            preloadConfigs.add(preloadConfiguration);
            Log.d("admob preload ================================== add adFormat:" + adFormat + ", posId:" + posId + ", size:" + preloadIds.size());

            startPreload();
        }
    }
}
