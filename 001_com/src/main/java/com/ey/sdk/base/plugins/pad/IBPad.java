/*
 * Base of asset-pack plug-ins. setPadListener should come before init, since padListener stays
 * null until it is set and reports go to it. A plug-in requests packs, gives each pack's path, and
 * cancels or removes packs by name.
 */
package com.ey.sdk.base.plugins.pad;

import android.content.Context;

import com.ey.sdk.base.listener.IPadListener;

import org.json.JSONObject;

/**
 * An asset-pack plug-in. The caller hands it the listener that it reports to, then inits it.
 */
public abstract class IBPad {
    protected IPadListener padListener;

    public void setPadListener(IPadListener padListener) {
        this.padListener = padListener;
    }

    public abstract void init(Context context, JSONObject jsonObject);

    /**
     * GameScriptExample passes several pack names joined by semicolons in one call:
     * "level1;level2;level3".
     */
    public abstract void requestAssetDelivery(String packNames);

    public abstract String getAssetPath(String packName);

    public abstract void cancelPack(String packName);

    public abstract void removePack(String packName);
}
