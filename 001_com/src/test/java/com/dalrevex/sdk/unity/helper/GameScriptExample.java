/*
 * Walks the game's start under Robolectric and then does what the game's scripts do, printing
 * results instead of asserting. First it shows and closes a native, an interstitial and a rewarded
 * ad through AdBridge and prints every message the game received. Then it builds a temporary pack
 * store, requests three packs through GooglePad and prints each pack's path once the reports
 * arrive.
 */
package com.dalrevex.sdk.unity.helper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ey.sdk.ad.admob.R;
import com.ey.sdk.pad.google.GooglePad;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's start under Robolectric, then what the game's C# scripts do: ads through AdBridge
 * and asset packs through GooglePad.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {

    @Test
    public void run() throws Exception {
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        // Lets the load results posted during setup arrive before initAd reads the flags.
        shadowOf(Looper.getMainLooper()).idle();

        AdBridge bridge = AdBridge.getInstance();
        bridge.initAd();
        System.out.println("ready: native " + bridge.isNativeFlag() + ", inters " + bridge.isIntersFlag()
                + ", reward " + bridge.isRewardFlag() + ", template " + bridge.isTemplateFlag());

        // The native ad's countdown text is read right after show, before any looper time passes.
        bridge.showNativeAd("level_end");
        shadowOf(Looper.getMainLooper()).idle();
        TextView countdown = activity.findViewById(R.id.native_dis_time);
        System.out.println("native ad shown, countdown " + countdown.getText());
        activity.findViewById(R.id.native_ad_action).performClick();
        // Five seconds of looper time let a countdown of up to five seconds end, so the close
        // button is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.findViewById(R.id.native_ad_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        bridge.showInterstitialAd("level_start");
        shadowOf(Looper.getMainLooper()).idle();
        clickText(activity, "Close");
        bridge.showRewardAd("double_coins");
        shadowOf(Looper.getMainLooper()).idle();
        clickText(activity, "Close");
        // UnityActivity registers no banner plug-in, so no ad appears for this call.
        bridge.showBannerAd();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("the game received:");
        UnityPlayer.received.forEach(message -> System.out.println("  " + message));

        // Only level1 and level2 are written into the store, each with a track.txt, while level3
        // is requested too, so one of the three requests names a pack the store lacks.
        File store = Files.createTempDirectory("pack-store").toFile();
        for (String pack : new String[]{"level1", "level2"}) {
            new File(store, pack).mkdirs();
            Files.writeString(new File(store, pack + "/track.txt").toPath(), "notes of " + pack);
        }
        // The system property points AssetPackManagerFactory at the temporary store built above.
        System.setProperty(AssetPackManagerFactory.STORE_PROPERTY, store.getPath());

        List<String> reports = new ArrayList<>();
        GooglePad pad = new GooglePad();
        // Records each report's code, so the wait loop below can count them.
        pad.setPadListener((code, msg) -> {
            reports.add(code);
            System.out.println("pad report " + code + " " + msg);
        });
        // The listener is set before init, so reports during init are not lost.
        pad.init(activity, new JSONObject());
        pad.requestAssetDelivery("level1;level2;level3");
        long end = System.currentTimeMillis() + 5000;
        // Waits until three reports carry code "4" or "5", one for each requested name, or until
        // five seconds of wall time pass. Each round sleeps the test thread briefly and advances
        // the main looper 100ms.
        while (reports.stream().filter(code -> code.equals("4") || code.equals("5")).count() < 3
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (String pack : new String[]{"level1", "level2", "level3"}) {
            // Prints each pack's path inside quotes, so an empty path can still be seen.
            System.out.println("path of " + pack + ": \"" + pad.getAssetPath(pack) + "\"");
        }
    }

    private static void clickText(UnityActivity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the last match, so where several views carry the text, the one latest in the decor
        // view's traversal order gets the click.
        views.get(views.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
