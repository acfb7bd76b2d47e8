/*
 * Lists the ad types. Each string is what listeners and the game receive, and also the key read
 * under ad_pos_ids in the settings; for example, Inters is "inters".
 */
package com.ey.sdk.base.plugins.ad.cons;

public enum AdType {
    Splash("splash"),
    Banner("banner"),
    Inters("inters"),
    Reward("reward"),
    Native("native"),
    Template("template");

    private final String adType;

    AdType(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }
}
