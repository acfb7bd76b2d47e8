/*
 * Declares the events of one plug-in. The platform adds the ad type itself, so no method takes
 * one, and revenue arrives as two untyped objects.
 */
package com.ey.sdk.base.plugins.ad.base;

/**
 * What an ad plug-in reports to the platform about its own ad type.
 */
public interface IBAdListener {
    void onAdReady();

    void onAdFailed(String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdReward();

    void onAdRevenue(Object adValue, Object revenueInfo);
}
