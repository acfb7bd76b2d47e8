/*
 * Checks AdmobPreload against the stubbed preload buffers. An ad unit id counts only if it was
 * pushed to this same instance after initContext, and the first format pushed for an id wins. Each
 * test gets its own instance through the private no-argument constructor, so no test sees ids
 * pushed by another.
 */
package com.ey.sdk.ad.admob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class AdmobPreloadTest {
    private Activity activity;
    private AdmobPreload preload;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preload = newPreload();
    }

    @Test
    public void anIdPushedBeforeInitContextIsDropped() {
        preload.pushLoadId(AdFormat.INTERSTITIAL, "early-unit");
        preload.initContext(activity);
        assertFalse(preload.isReady(AdFormat.INTERSTITIAL, "early-unit"));

        preload.pushLoadId(AdFormat.INTERSTITIAL, "early-unit");
        assertTrue(preload.isReady(AdFormat.INTERSTITIAL, "early-unit"));
    }

    @Test
    public void aRepeatedIdIsPushedOnceWhateverItsFormat() {
        preload.initContext(activity);
        preload.pushLoadId(AdFormat.INTERSTITIAL, "shared-unit");
        preload.pushLoadId(AdFormat.REWARDED, "shared-unit");

        assertTrue(preload.isReady(AdFormat.INTERSTITIAL, "shared-unit"));
        assertFalse(preload.isReady(AdFormat.REWARDED, "shared-unit"));
        assertNull(preload.pollRewardedAd("shared-unit"));
        assertNotNull(preload.pollInterstitialAd("shared-unit"));
    }

    @Test
    public void anIdNeverPushedHereIsNotReadyEvenWhenPreloadedElsewhere() throws Exception {
        AdmobPreload other = newPreload();
        other.initContext(activity);
        other.pushLoadId(AdFormat.REWARDED, "other-unit");

        preload.initContext(activity);
        assertFalse(preload.isReady(AdFormat.REWARDED, "other-unit"));
        assertNull(preload.pollRewardedAd("other-unit"));
        assertNull(preload.pollInterstitialAd("never-unit"));
    }

    /**
     * Reflection lifts the private access, so each call gives a fresh instance.
     */
    private static AdmobPreload newPreload() throws Exception {
        Constructor<AdmobPreload> constructor = AdmobPreload.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
