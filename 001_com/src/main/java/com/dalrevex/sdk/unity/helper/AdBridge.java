/*
 * Connects an ad platform singleton to a Unity activity. Unity calls methods here to show ads,
 * hide ads or ask whether an ad type is ready, and every show and hide call is posted to the UI
 * thread. The listener installed by initAd sends show, click, reward and close events back to
 * Unity through the "OnAdResult" callback as JSON. A reward event only sets a flag, and the reward
 * callback goes out when the reward ad closes, just before the close callback. No event reaches
 * Unity until initAd has run, and failed and ready events are only logged.
 */
package com.dalrevex.sdk.unity.helper;

import android.widget.Toast;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.listener.IAdListener;
import com.ey.sdk.base.plugins.ad.cons.AdType;
import com.ey.sdk.base.pub.EasyAdPlaform;

import org.json.JSONObject;

public class AdBridge {
    private static final String TAG = "AdBridge";
    private static AdBridge instance;

    /**
     * Set by onAdReward and read and cleared by the next close of a reward ad, so the reward is
     * reported once per reward event.
     */
    private boolean isReward = false;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static AdBridge getInstance() {
        if (instance == null) {
            synchronized (AdBridge.class) {
                if(instance == null){
                    instance = new AdBridge();
                }
            }
        }
        return instance;
    }


    public void initAd(){
        EasyAdPlaform.getInstance().setListener(new IAdListener() {
            @Override
            public void onAdShow(String adType) {
                Log.d(TAG, adType + " ============================ onAdShow");
                sendCallbackToUnity("onAdShow", adType);
            }
            @Override
            public void onAdFailed(String adType, String msg) {
                Log.d(TAG, adType + " ============================ onAdFailed");
            }
            @Override
            public void onAdReady(String adType) {
                Log.d(TAG, adType + " ============================ onAdReady");
            }
            @Override
            public void onAdClick(String adType) {
                Log.d(TAG, adType + " ============================ onAdClick");
                sendCallbackToUnity("onAdClick", adType);
            }
            @Override
            public void onAdClose(String adType) {
                Log.d(TAG, adType + " ============================ onAdClose");
                // Example: onAdReward("reward") then onAdClose("reward") sends "onAdReward" and
                // then "onAdClose". A reward ad closed with no reward event sends only
                // "onAdClose". Clearing the flag stops a later close from repeating the reward.
                if(isReward && adType.equals(AdType.Reward.getAdType())){
                    isReward = false;
                    sendCallbackToUnity("onAdReward", adType);
                }
                sendCallbackToUnity("onAdClose", adType);
            }
            @Override
            public void onAdReward(String adType) {
                Log.d(TAG, adType + " ============================ onAdReward");
                isReward = true;
            }
        });
    }


    public void showSplash(String filed){
        showAd(AdType.Splash, filed);
    }


    public void showBannerAd(){
        showAd(AdType.Banner,"");
    }
    public void showInterstitialAd(String filed){
        showAd(AdType.Inters,filed);
    }

    public void showRewardAd(String filed){
        showAd(AdType.Reward,filed);
    }

    public void showNativeAd(String filed){
        showAd(AdType.Native,filed);
    }

    public void showTemplateAd(String filed){
        showAd(AdType.Template,filed);
    }

    /**
     * Logs, then posts the show call to the UI thread, passing filed through unchanged;
     * showBannerAd passes an empty filed.
     */
    public void showAd(AdType adType,String filed){
        Log.d(TAG, adType + " ============================ onAdShow");
        UnityActivity.getCurrConext().runOnUiThread(() -> {
            EasyAdPlaform.getInstance().show(adType,filed);
        });
    }

    public void hideBannerAd(){
        Log.d(TAG, "================================= ============================ hideBannerAd");
        UnityActivity.getCurrConext().runOnUiThread(() -> {
            EasyAdPlaform.getInstance().hide(AdType.Banner);
        });
    }

    public void hideNativeAd(){
        UnityActivity.getCurrConext().runOnUiThread(() -> {
            EasyAdPlaform.getInstance().hide(AdType.Native);
        });
    }

    public void hideTemplateAd(){
        UnityActivity.getCurrConext().runOnUiThread(() -> {
            EasyAdPlaform.getInstance().hide(AdType.Template);
        });
    }

    /**
     * Answers from the platform's readiness for the reward type, not from the isReward field; the
     * other is...Flag methods work the same way for their types.
     */
    public boolean isRewardFlag(){
        Log.d(TAG, "isRewardFlag ============================ ");
        return EasyAdPlaform.getInstance().isReady(AdType.Reward);
    }

    public boolean isIntersFlag(){
        Log.d(TAG, "isIntersFlag ============================ ");
        return EasyAdPlaform.getInstance().isReady(AdType.Inters);
    }

    public boolean isNativeFlag(){
        Log.d(TAG, "isNativeFlag ============================ ");
        return EasyAdPlaform.getInstance().isReady(AdType.Native);
    }

    public boolean isTemplateFlag(){
        Log.d(TAG, "isTemplateFlag ============================ ");
        return EasyAdPlaform.getInstance().isReady(AdType.Template);
    }


    /**
     * Sends a payload such as {"eventType":"onAdClose","adType":"reward"}; if building or sending
     * throws, the trace is printed and Unity receives nothing for that event.
     */
    private void sendCallbackToUnity(String eventType, String adType) {
        try {
            JSONObject eJson = new JSONObject();
            eJson.put("eventType", eventType);
            eJson.put("adType", adType);
            UnityActivity.getCurrConext().sendCallback("OnAdResult", eJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a long toast on the UI thread using the current Unity activity as context.
     */
    public void showMsg(String msg) {
        UnityActivity.getCurrConext().runOnUiThread(() -> {
            Toast.makeText(UnityActivity.getCurrConext(), msg, Toast.LENGTH_LONG).show();
        });
    }

}
