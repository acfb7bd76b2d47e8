/*
 * Drives GooglePad from start to finish against a temporary folder that serves as the asset store.
 * setUp makes a pack folder, level1, holding track.txt with the four bytes "beat", and records
 * each listener report as the code, a space and the message. The tests wait for reports by code
 * prefix while idling the main looper. They compare messages with HashMap text built by map, and
 * read the pad_state values that GooglePad logs under the EasySDK tag.
 */
package com.ey.sdk.pad.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GooglePadTest {
    private final List<String> reports = new ArrayList<>();
    private GooglePad pad;

    @Before
    public void setUp() throws Exception {
        File store = Files.createTempDirectory("store").toFile();
        new File(store, "level1").mkdirs();
        Files.writeString(new File(store, "level1/track.txt").toPath(), "beat");
        // Set before the pad is built and initialised, so any read of the property during init
        // already sees the temp store.
        System.setProperty(AssetPackManagerFactory.STORE_PROPERTY, store.getPath());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pad = new GooglePad();
        pad.setPadListener((code, msg) -> reports.add(code + " " + msg));
        pad.init(activity, null);
    }

    @Test
    public void deliversAPackAndReportsEachStatusWithItsOwnMap() throws Exception {
        // Before delivery the pack has no path, and getAssetPath gives an empty string, not null.
        assertEquals("", pad.getAssetPath("level1"));
        pad.requestAssetDelivery("level1");
        waitFor("4 ");

        assertTrue(reports.contains("8 " + map("packName", "level1", "status", "not installed")));
        // Code 8 carries the not installed status. Dropping it leaves delivery steps 1 to 4, which
        // must come in this order. The byte counts of 4 are the length of "beat".
        List<String> steps = reports.stream().filter(r -> !r.startsWith("8 ")).collect(Collectors.toList());
        assertEquals(List.of(
                "1 " + map("status", "pending", "packName", "level1"),
                "2 " + map("status", "downloading", "packName", "level1", "totalBytesToDownload", "4", "bytesDownloaded", "4"),
                "3 " + map("status", "transferring", "packName", "level1", "transferProgressPercentage", "0"),
                "4 " + map("status", "completed", "packName", "level1", "totalBytesToDownload", "4",
                        "bytesDownloaded", "4", "transferProgressPercentage", "100")), steps);
        // Only the first and last states are logged as pad_event, not the steps between them.
        assertEquals(List.of("not installed", "completed"), trackedStates());

        String path = pad.getAssetPath("level1");
        assertEquals("beat", Files.readString(new File(path, "track.txt").toPath()));
        pad.removePack("level1");
        assertEquals("", pad.getAssetPath("level1"));
    }

    @Test
    public void aPackTheStoreLacksFailsAndFailsTheQuery() throws Exception {
        // Names are separated by semicolons. level9 is not in the store, so it fails on its own
        // with code 5, while the whole request string is reported with code -100.
        pad.requestAssetDelivery("level1;level9");
        waitFor("5 ");
        waitFor("-100 ");

        assertTrue(reports.contains("-100 " + map("packName", "level1;level9", "status", "exception")));
        assertTrue(reports.contains("5 " + map("status", "failed", "packName", "level9")));
        assertTrue(trackedStates().contains("failed"));
    }

    @Test
    public void cancelBeforeCompletionReportsCanceled() throws Exception {
        pad.requestAssetDelivery("level1");
        // Cancels as soon as pending is reported, before the download can finish.
        waitFor("1 ");
        pad.cancelPack("level1");
        waitFor("6 ");

        assertTrue(reports.contains("6 " + map("status", "cancel", "packName", "level1")));
        assertTrue(trackedStates().contains("cancel"));
        assertEquals("", pad.getAssetPath("level1"));
    }

    @Test
    public void anEmptyRequestDoesNothing() throws Exception {
        pad.requestAssetDelivery("");
        // Gives any background work real time to run, then runs whatever it posted to the main
        // looper, before checking that nothing was reported.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), reports);
    }

    private void waitFor(String codePrefix) throws InterruptedException {
        // Waits at most five seconds of wall time and returns quietly on timeout, which leaves the
        // asserts that follow to fail. Each round sleeps 10 ms and advances the looper clock by
        // 100 ms, so posted and delayed reports both run.
        long end = System.currentTimeMillis() + 5000;
        shadowOf(Looper.getMainLooper()).idle();
        while (reports.stream().noneMatch(r -> r.startsWith(codePrefix)) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String map(String... keysAndValues) {
        // Reads the arguments as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException. The result is HashMap's toString, so the key order is
        // the map's own, not the argument order.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map.toString();
    }

    private static List<String> trackedStates() {
        // A log message without a pad_state field does not match the pattern and comes back whole.
        return ShadowLog.getLogsForTag("EasySDK").stream()
                .filter(log -> log.msg.contains("name:pad_event"))
                .map(log -> log.msg.replaceAll(".*\"pad_state\":\"([^\"]*)\".*", "$1"))
                .collect(Collectors.toList());
    }
}
