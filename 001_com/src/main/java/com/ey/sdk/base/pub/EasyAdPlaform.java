/*
 * Routes each ad type to the plug-in registered for it, and sends each plug-in's events to one
 * game-side listener together with the type's string. init registers only types with an ad unit in
 * the settings and loads them. A close reloads the same unit, so the next ad of that type starts
 * loading at once. Lifecycle calls reach only registered plug-ins.
 */
package com.ey.sdk.base.pub;

import android.app.Activity;
import android.text.TextUtils;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.listener.IAdListener;
import com.ey.sdk.base.plugins.ad.base.IBAdListener;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.ey.sdk.base.plugins.ad.cons.AdType;
import com.ey.sdk.base.service.SDKManager;

import java.util.EnumMap;
import java.util.Map;

/**
 * The ad platform: routes each ad type to its plug-in and each plug-in's events to the listener
 * with the type's string. A type with no plug-in fails to show and is never ready.
 */
public class EasyAdPlaform {
    /**
     * Created on the first getInstance() call and then kept.
     */
    private static EasyAdPlaform instance;

    /**
     * Holds only the types that got an ad unit in init, in AdType order.
     */
    private final Map<AdType, IBBaseAd> ads = new EnumMap<>(AdType.class);
    /**
     * May be null. Every forward below checks it, so events sent before setListener are dropped,
     * though a close still reloads.
     */
    private IAdListener listener;

    public static EasyAdPlaform getInstance() {
        if (instance == null) {
            instance = new EasyAdPlaform();
        }
        return instance;
    }

    /**
     * Hands each plug-in whose type has an ad unit in the settings the activity and its listener,
     * and loads it.
     */
    public void init(Activity activity, Map<AdType, IBBaseAd> plugins) {
        // Cleared first, so only the plug-ins from this call stay registered.
        ads.clear();
        for (Map.Entry<AdType, IBBaseAd> entry : plugins.entrySet()) {
            AdType adType = entry.getKey();
            String posId = SDKManager.getInstance().getAdPosId(adType);
            // Example: with settings ad_pos_ids {"inters":"u1"} and plug-ins for native, inters
            // and reward, only inters is registered. show(Native) then fails, and isReady(Native)
            // is false.
            if (TextUtils.isEmpty(posId)) {
                Log.w("ad platform ========================= no ad unit for " + adType.getAdType());
                continue;
            }
            IBBaseAd ad = entry.getValue();
            // The listener is handed over before the plug-in is stored and loaded, so anything
            // load reports already routes under the right type.
            ad.init(activity, targetListener(adType, ad, posId));
            ads.put(adType, ad);
            ad.load(posId);
        }
    }

    public void setListener(IAdListener listener) {
        this.listener = listener;
    }

    /**
     * filed is only written to the log; the plug-in shows whatever ad it holds.
     */
    public void show(AdType adType, String filed) {
        Log.d("ad platform ========================= show " + adType.getAdType() + " " + filed);
        IBBaseAd ad = ads.get(adType);
        // With no listener set, the failure goes unreported.
        if (ad == null) {
            if (listener != null) {
                listener.onAdFailed(adType.getAdType(), "no ad plug-in for " + adType.getAdType());
            }
            return;
        }
        ad.show();
    }

    public void hide(AdType adType) {
        IBBaseAd ad = ads.get(adType);
        if (ad != null) {
            ad.hide();
        }
    }

    public boolean isReady(AdType adType) {
        IBBaseAd ad = ads.get(adType);
        // False both for a type with no plug-in and for a plug-in with no ad yet.
        return ad != null && ad.isReady();
    }

    public void onResume() {
        for (IBBaseAd ad : ads.values()) {
            ad.onResume();
        }
    }

    public void onDestroy() {
        for (IBBaseAd ad : ads.values()) {
            ad.onDestroy();
        }
    }

    /**
     * Builds one listener per plug-in, capturing the type string, the plug-in and its unit so that
     * a close can reload that same unit.
     */
    private IBAdListener targetListener(AdType adType, IBBaseAd ad, String posId) {
        String type = adType.getAdType();
        return new IBAdListener() {
            @Override
            public void onAdReady() {
                if (listener != null) {
                    listener.onAdReady(type);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                if (listener != null) {
                    listener.onAdFailed(type, msg);
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow(type);
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick(type);
                }
            }

            @Override
            public void onAdClose() {
                // The game hears the close before the reload below starts; the reload also happens
                // when no listener is set.
                if (listener != null) {
                    listener.onAdClose(type);
                }
                // The next ad of this type is loaded as soon as one closes.
                ad.load(posId);
            }

            @Override
            public void onAdReward() {
                if (listener != null) {
                    listener.onAdReward(type);
                }
            }

            @Override
            public void onAdRevenue(Object adValue, Object revenueInfo) {
                // Revenue is only logged; IAdListener has no revenue event, so it never reaches
                // the game.
                Log.i("ad platform ========================= " + type + " revenue paid");
            }
        };
    }
}
