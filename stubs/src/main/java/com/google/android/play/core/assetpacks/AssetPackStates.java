package com.google.android.play.core.assetpacks;

import java.util.Map;

/**
 * Stand-in for Play Asset Delivery (the Play Store's service, not served here): the states of the packs asked for, by name.
 */
public class AssetPackStates {
    /**
     * Unlike the real class, there is no totalBytes sum.
     */
    private final Map<String, AssetPackState> packStates;

    public AssetPackStates(Map<String, AssetPackState> packStates) {
        this.packStates = packStates;
    }

    public Map<String, AssetPackState> packStates() {
        return packStates;
    }
}
