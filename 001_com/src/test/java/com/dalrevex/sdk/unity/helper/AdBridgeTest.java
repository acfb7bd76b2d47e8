/*
 * Runs UnityActivity under Robolectric and drives AdBridge the way game scripts would. It checks
 * the exact messages the game gets through UnityPlayer.received. Each test starts from a fresh
 * activity and message list, but the AdBridge, platform and settings singletons carry over between
 * tests.
 */
package com.dalrevex.sdk.unity.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ey.sdk.ad.admob.R;
import com.ey.sdk.base.listener.IAdListener;
import com.ey.sdk.base.plugins.ad.cons.AdType;
import com.ey.sdk.base.pub.EasyAdPlaform;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {
    /**
     * The shared AdBridge instance, reused by every test.
     */
    private final AdBridge bridge = AdBridge.getInstance();
    private UnityActivity activity;

    @Before
    public void start() {
        // UnityPlayer.received records the messages sent to the game; clearing it keeps each
        // test's list to its own events.
        UnityPlayer.received.clear();
        // setup() runs onCreate through onResume, so plug-ins are registered and loading before
        // initAd; idle lets posted load results arrive.
        activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        idle();
        bridge.initAd();
    }

    @Test
    public void startMakesTheActivityCurrentAndLoadsEachAdTypeWithAPlugin() {
        assertSame(activity, UnityActivity.getCurrConext());
        assertTrue(bridge.isNativeFlag());
        assertTrue(bridge.isIntersFlag());
        assertTrue(bridge.isRewardFlag());
        // UnityActivity registers no Template plug-in, so this flag stays false.
        assertFalse(bridge.isTemplateFlag());
    }

    @Test
    public void nativeAdShowClickAndCloseReachTheGame() {
        bridge.showNativeAd("level_end");
        idle();
        activity.findViewById(R.id.native_ad_title).performClick();
        // Five seconds of looper time let a countdown of up to five seconds end, so the close
        // button is there to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.findViewById(R.id.native_ad_close).performClick();
        idle();

        assertEquals(List.of(message("onAdShow", "native"), message("onAdClick", "native"),
                message("onAdClose", "native")), UnityPlayer.received);
        // The platform reloads a type on every close, which is why the flag is true again.
        assertTrue("loaded again after the close", bridge.isNativeFlag());
    }

    @Test
    public void hideTakesTheShownAdAway() {
        // An empty placement string still shows the ad.
        bridge.showNativeAd("");
        idle();
        // Banner and template have no plug-in, so these hides send nothing; only the native hide
        // produces a close.
        bridge.hideBannerAd();
        bridge.hideTemplateAd();
        bridge.hideNativeAd();
        idle();

        // The media view is gone once the ad is hidden.
        assertNull(activity.findViewById(R.id.native_ad_media));
        assertEquals(List.of(message("onAdShow", "native"), message("onAdClose", "native")), UnityPlayer.received);
    }

    @Test
    public void interstitialShowClickAndCloseReachTheGame() {
        bridge.showInterstitialAd("level_start");
        idle();
        // Clicks the ad's own view first, which yields onAdClick before the close.
        clickText("Test ad");
        clickText("Close");

        assertEquals(List.of(message("onAdShow", "inters"), message("onAdClick", "inters"),
                message("onAdClose", "inters")), UnityPlayer.received);
        assertTrue(bridge.isIntersFlag());
    }

    @Test
    public void rewardedAdSendsItsRewardJustBeforeItsClose() {
        bridge.showRewardAd("double_coins");
        idle();
        // Closing without any click still gives show, reward and close, in that order.
        clickText("Close");

        assertEquals(List.of(message("onAdShow", "reward"), message("onAdReward", "reward"),
                message("onAdClose", "reward")), UnityPlayer.received);
    }

    @Test
    public void rewardIsSentOnceAndOnlyWithTheRewardedClose() throws Exception {
        // Reads the platform's private listener, the one in place after initAd, and drives it
        // directly without any ad involved.
        Field field = EasyAdPlaform.class.getDeclaredField("listener");
        field.setAccessible(true);
        IAdListener listener = (IAdListener) field.get(EasyAdPlaform.getInstance());

        listener.onAdReward("reward");
        listener.onAdClose("inters");
        listener.onAdClose("reward");
        listener.onAdClose("reward");

        // The inters close goes through at once. The reward is held and sent just before the first
        // reward close, and the second reward close brings no second reward.
        assertEquals(List.of(message("onAdClose", "inters"), message("onAdReward", "reward"),
                message("onAdClose", "reward"), message("onAdClose", "reward")), UnityPlayer.received);
    }

    @Test
    public void aTypeWithNoPluginFailsAndIsNeverReady() {
        List<String> events = new ArrayList<>();
        // This replaces the listener, so the game's messages are not checked here.
        EasyAdPlaform.getInstance().setListener(new IAdListener() {
            public void onAdShow(String adType) { events.add("show " + adType); }
            public void onAdFailed(String adType, String msg) { events.add("failed " + adType); }
            public void onAdReady(String adType) { events.add("ready " + adType); }
            public void onAdClick(String adType) { events.add("click " + adType); }
            public void onAdClose(String adType) { events.add("close " + adType); }
            public void onAdReward(String adType) { events.add("reward " + adType); }
        });

        // None of these three has a plug-in, so each show reports onAdFailed under its own type
        // string, and isReady is false.
        for (AdType adType : new AdType[]{AdType.Splash, AdType.Banner, AdType.Template}) {
            EasyAdPlaform.getInstance().show(adType, "");
            assertFalse(EasyAdPlaform.getInstance().isReady(adType));
        }
        // No ready, show or close event appears, only the three failures.
        assertEquals(List.of("failed splash", "failed banner", "failed template"), events);
    }

    @Test
    public void showMsgToastsTheText() {
        bridge.showMsg("Level cleared");
        idle();
        assertEquals("Level cleared", ShadowToast.getTextOfLatestToast());
    }

    private static String message(String eventType, String adType) {
        // Builds an entry of UnityPlayer.received in the form "SDKCallback.OnAdResult " followed
        // by JSON with eventType before adType. The comparison is by whole string, so key order
        // matters.
        return "SDKCallback.OnAdResult {\"eventType\":\"" + eventType + "\",\"adType\":\"" + adType + "\"}";
    }

    private void clickText(String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match and then idles so the click's results arrive.
        views.get(0).performClick();
        idle();
    }

    private static void idle() {
        // Runs only tasks due now; countdowns need idleFor to move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
