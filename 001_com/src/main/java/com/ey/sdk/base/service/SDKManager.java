/*
 * A single lazily made holder of the SDK settings. init reads the whole assets file as UTF-8 JSON,
 * and the getters read keys from it afterwards. The settings start as an empty object, so every
 * getter returns "" until a read succeeds.
 */
package com.ey.sdk.base.service;

import android.content.Context;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.plugins.ad.cons.AdType;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Holds the SDK settings, read from the assets file sdk_config.json.
 */
public class SDKManager {
    private static final String CONFIG_FILE = "sdk_config.json";
    private static SDKManager instance;

    /**
     * Begins empty, so the getters work, returning "", if init never ran or failed.
     */
    private JSONObject config = new JSONObject();

    public static SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Any failure, such as a missing file or bad JSON, is logged and leaves the previous
        // settings in place.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("sdk config ========================= read fail: " + e.getMessage());
        }
    }

    /**
     * The native style "delay;size;position;adSize", or "" when the settings have none.
     */
    public String getAdNativeInterStyle() {
        // optString gives "" both for a missing key and for an empty value.
        return config.optString("ad_native_inter_style");
    }

    /**
     * The ad unit of the type, or "" when the settings have none.
     */
    public String getAdPosId(AdType adType) {
        JSONObject posIds = config.optJSONObject("ad_pos_ids");
        // Example: {"ad_pos_ids":{"reward":"u2"}} gives "u2" for Reward and "" for Inters; a
        // non-string value comes back as its string form.
        return posIds == null ? "" : posIds.optString(adType.getAdType());
    }
}
