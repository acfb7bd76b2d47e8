package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Play Asset Delivery (the Play Store's service, not served here): gives the app's one manager. The
 * store that serves the packs is the folder named by the system property assetpacks.store, else
 * the app's files/asset_pack_store; each pack is a folder of it.
 */
public class AssetPackManagerFactory {
    public static final String STORE_PROPERTY = "assetpacks.store";
    private static Context app;
    private static AssetPackManager instance;

    public static synchronized AssetPackManager getInstance(Context context) {
        if (app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            String store = System.getProperty(STORE_PROPERTY, new File(context.getFilesDir(), "asset_pack_store").getPath());
            instance = new AssetPackManager(new File(store), new File(context.getFilesDir(), "assetpacks"));
        }
        return instance;
    }
}
