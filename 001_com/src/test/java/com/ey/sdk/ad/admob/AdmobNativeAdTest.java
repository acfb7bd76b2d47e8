/*
 * Checks AdmobNativeAd on a bare activity, recording every listener event as a string. Each test
 * sets the native style by writing the shared SDKManager settings directly, then loads, shows and
 * waits on the main looper. The checks cover the countdown, the close button size and side,
 * reloading and hide rules, and the JSON from getAdInfo.
 */
package com.ey.sdk.ad.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ey.sdk.base.common.utils.BaseUtils;
import com.ey.sdk.base.plugins.ad.base.IBAdListener;
import com.ey.sdk.base.service.SDKManager;
import com.google.android.gms.ads.AdLoader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private AdmobNativeAd ad;

    @Before
    public void setUp() throws Exception {
        // A plain Activity is used, so only the plug-in's own views are on screen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new AdmobNativeAd();
        ad.init(activity, new IBAdListener() {
            public void onAdReady() { events.add("ready"); }
            public void onAdFailed(String msg) { events.add("failed: " + msg); }
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onAdReward() { events.add("reward"); }
            public void onAdRevenue(Object adValue, Object revenueInfo) { events.add("revenue"); }
        });
        // Delay 5, size 1, position 1, adSize 0: a five-second countdown and a large close button
        // not on the left.
        style("5;1;1;0");
    }

    @Test
    public void loadsAndShowsFullScreenWithRevenueAndInfo() throws Exception {
        ad.load("unit-1");
        idle();
        assertTrue(ad.isReady());
        ad.show();
        idle();

        // Revenue is reported after ready and before show.
        assertEquals(List.of("ready", "revenue", "show"), events);
        assertEquals("Test Ad: Beat Racing", text(R.id.native_ad_title));
        assertEquals("Race to the beat on twenty tracks.", text(R.id.native_ad_body));
        assertEquals("5", text(R.id.native_dis_time));
        JSONObject info = new JSONObject(ad.getAdInfo());
        // The test expects these exact values in getAdInfo's JSON: revenue 0.025, the loaded unit
        // as ad_idea, and the channel name.
        assertEquals(0.025, info.getDouble("ad_revenue"), 1e-9);
        assertEquals("unit-1", info.getString("ad_idea"));
        assertEquals("AdMob Network", info.getString("ad_channel"));
    }

    @Test
    public void styleFallsBackAndNeverCountsFromBelowThreeSeconds() throws Exception {
        // An empty string, an unreadable string and a one-second delay all end up counting from 3.
        // Only "1;0" gives the small 20dp close button; the others get 48dp.
        for (String style : new String[]{"", "oops", "1;0;1;0"}) {
            style(style);
            ad.load("unit-1");
            idle();
            ad.show();
            idle();
            assertEquals(style, "3", text(R.id.native_dis_time));
            int closeWidth = activity.findViewById(R.id.native_ad_close).getLayoutParams().width;
            assertEquals(style, style.startsWith("1;0") ? BaseUtils.dp2px(activity, 20f) : BaseUtils.dp2px(activity, 48f), closeWidth);
            // Hiding between rounds clears ready, so the next load is not ignored.
            ad.hide();
            idle();
        }
    }

    @Test
    public void closeButtonShowsOnlyWhenTheCountdownEnds() {
        ad.load("unit-1");
        idle();
        ad.show();
        idle();
        View close = activity.findViewById(R.id.native_ad_close);

        // After four of five seconds the countdown shows 1 and the close button is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, close.getVisibility());
        assertEquals("1", text(R.id.native_dis_time));
        // The fifth second swaps the countdown for the close button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.native_dis_time).getVisibility());

        close.performClick();
        idle();
        // Clicking close takes the media view off and reports close once.
        assertNull(activity.findViewById(R.id.native_ad_media));
        assertEquals(List.of("ready", "revenue", "show", "close"), events);
    }

    @Test
    public void clickThenResumeClosesOnce() {
        ad.load("unit-1");
        idle();
        ad.show();
        idle();
        // A resume with no click before it does not close the ad.
        ad.onResume();
        idle();
        assertFalse(events.contains("close"));

        activity.findViewById(R.id.native_ad_action).performClick();
        // After a click, the first resume closes the ad. The later resume and hide add no second
        // close.
        ad.onResume();
        idle();
        ad.onResume();
        ad.hide();
        idle();
        assertEquals(List.of("ready", "revenue", "show", "click", "close"), events);
        assertFalse("hide clears ready", ad.isReady());
    }

    @Test
    public void loadIsIgnoredWhileLoadingOrReadyAndAFailureLetsTheNextThrough() throws Exception {
        // An empty unit fails. The unit-1 load right after it is ignored because a load is still
        // running, so only one failure is recorded.
        ad.load("");
        ad.load("unit-1");
        idle();
        assertEquals(List.of("failed: Native ad is load fail msg :No fill: the ad unit is empty"), events);

        // Once the failure is in, this load goes through and reports ready.
        ad.load("unit-1");
        idle();
        // Ignored because an ad is already ready, so the events stay at two and ad_idea stays
        // unit-1.
        ad.load("unit-2");
        idle();
        assertEquals(2, events.size());
        assertEquals("unit-1", new JSONObject(ad.getAdInfo()).getString("ad_idea"));
    }

    @Test
    public void otherSourceWithoutIconUsesTheSiteLayoutAndTheStyledClosePosition() throws Exception {
        // Position 0 puts the close button on the left.
        style("5;1;0;0");
        // The test expects the next served ad to lay out without a body view and with its icon
        // hidden.
        AdLoader.serveOtherAdNext();
        ad.load("unit-1");
        idle();
        ad.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNull(activity.findViewById(R.id.native_ad_body));
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_icon).getVisibility());
        // After the countdown the left close button shows and the right one stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_close_left).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_close).getVisibility());
    }

    private static void style(String style) throws Exception {
        // Replaces the shared SDKManager's whole settings object, so getAdPosId returns ""
        // afterwards until init reads the file again.
        Field config = SDKManager.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(SDKManager.getInstance(), new JSONObject().put("ad_native_inter_style", style));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only tasks due now; tests that need the countdown to run call idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
