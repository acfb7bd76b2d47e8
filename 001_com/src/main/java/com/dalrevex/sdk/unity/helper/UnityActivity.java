/*
 * Sets up the game's ads when the activity is created: it reads the SDK settings, then gives
 * EasyAdPlaform a native, an interstitial and a rewarded AdMob plug-in. Resume and destroy are
 * passed on to the platform, and sendCallback carries each event to the game as a Unity message.
 */
package com.dalrevex.sdk.unity.helper;

import android.os.Bundle;

import com.ey.sdk.ad.admob.AdmobFullScreenAd;
import com.ey.sdk.ad.admob.AdmobNativeAd;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.ey.sdk.base.plugins.ad.cons.AdType;
import com.ey.sdk.base.pub.EasyAdPlaform;
import com.ey.sdk.base.service.SDKManager;
import com.google.android.gms.ads.AdFormat;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * The game's activity. It reads the SDK settings and sets the ad platform going; the game's
 * scripts reach it through getCurrConext() and get their callbacks through sendCallback.
 */
public class UnityActivity extends UnityPlayerActivity {
    /** The game object that receives the SDK's callbacks. */
    private static final String CALLBACK_OBJECT = "SDKCallback";
    /**
     * Set in onCreate and never cleared here, so it holds the last activity whose onCreate ran,
     * and null before any has run.
     */
    private static UnityActivity currActivity;

    public static UnityActivity getCurrConext() {
        return currActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currActivity = this;
        // This has to run before EasyAdPlaform.init below. The platform asks SDKManager for each
        // type's ad unit, and with no settings read it would skip every type.
        SDKManager.getInstance().init(this);

        // An EnumMap walks in AdType declaration order, so the platform sets up Inters, then
        // Reward, then Native.
        Map<AdType, IBBaseAd> plugins = new EnumMap<>(AdType.class);
        plugins.put(AdType.Native, new AdmobNativeAd());
        plugins.put(AdType.Inters, new AdmobFullScreenAd(AdFormat.INTERSTITIAL));
        plugins.put(AdType.Reward, new AdmobFullScreenAd(AdFormat.REWARDED));
        EasyAdPlaform.getInstance().init(this, plugins);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EasyAdPlaform.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), so the plug-ins get their onDestroy before the activity
        // finishes its own teardown.
        EasyAdPlaform.getInstance().onDestroy();
        super.onDestroy();
    }

    public void sendCallback(String method, String json) {
        UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, method, json);
    }
}
