/*
 * Declares the six ad events the platform passes to the game side, each naming its type by string,
 * for example "reward". Only onAdFailed carries a message.
 */
package com.ey.sdk.base.listener;

/**
 * Receives the ad events of every ad type; adType is the type's AdType.getAdType() string.
 */
public interface IAdListener {
    void onAdShow(String adType);

    void onAdFailed(String adType, String msg);

    void onAdReady(String adType);

    void onAdClick(String adType);

    void onAdClose(String adType);

    void onAdReward(String adType);
}
