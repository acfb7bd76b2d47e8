package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): a preloaded rewarded test ad. Closing it grants 10
 * coins.
 */
public class RewardedAd extends FullScreenAd {
    public static boolean isAdAvailable(Context context, String adUnitId) {
        return peek(adUnitId) instanceof RewardedAd;
    }

    /** Takes the next rewarded ad of the ad unit; null when there is none. */
    public static RewardedAd pollAd(Context context, String adUnitId) {
        return isAdAvailable(context, adUnitId) ? (RewardedAd) poll(adUnitId) : null;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Grants a fixed 10 coins on close here; the SDK grants the ad unit's configured reward.
        show(activity, () -> listener.onUserEarnedReward(new RewardItem(10, "coins")));
    }
}
