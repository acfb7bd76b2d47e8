/*
 * A single lazily made tracker whose track writes the id, name and params to the SDK log at info
 * level. params goes through string concatenation, so a null prints as "null".
 */
package com.ey.sdk.base.pub;

import com.ey.sdk.base.common.log.Log;

import org.json.JSONObject;

/**
 * The platform's event tracker. There is no analytics service here, so each event is logged.
 */
public class EasyPlatform {
    private static EasyPlatform instance;

    public static EasyPlatform getInstance() {
        if (instance == null) {
            instance = new EasyPlatform();
        }
        return instance;
    }

    public void track(int id, String name, JSONObject params) {
        Log.i("track ========================= id:" + id + ", name:" + name + ", params:" + params);
    }
}
