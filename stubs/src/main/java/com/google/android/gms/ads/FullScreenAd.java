package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): what interstitial and rewarded test ads share: the
 * preload buffer of each ad unit, refilled after each poll, and showing over the activity as a
 * full-screen view that the user taps ("Test ad") or closes ("Close").
 */
public abstract class FullScreenAd {
    private static final Map<String, PreloadConfiguration> configurations = new HashMap<>();
    private static final Map<String, Deque<FullScreenAd>> buffers = new HashMap<>();

    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    static void fill(PreloadConfiguration configuration) {
        String adUnitId = configuration.getAdUnitId();
        configurations.put(adUnitId, configuration);
        Deque<FullScreenAd> buffer = buffers.computeIfAbsent(adUnitId, id -> new ArrayDeque<>());
        while (buffer.size() < configuration.getBufferSize()) {
            buffer.add(configuration.getAdFormat() == AdFormat.INTERSTITIAL ? new InterstitialAd() : new RewardedAd());
        }
    }

    /** The next ad of the ad unit, without taking it; null when there is none. */
    protected static FullScreenAd peek(String adUnitId) {
        Deque<FullScreenAd> buffer = buffers.get(adUnitId);
        return buffer == null ? null : buffer.peek();
    }

    protected static FullScreenAd poll(String adUnitId) {
        FullScreenAd ad = buffers.get(adUnitId).poll();
        fill(configurations.get(adUnitId));
        return ad;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; onClose runs when the user closes it, before the dismiss callback. */
    protected void show(Activity activity, Runnable onClose) {
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(38, 50, 56));
        view.setClickable(true);

        TextView ad = new TextView(activity);
        ad.setText("Test ad");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(28);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> callback.onAdClicked());
        view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(117, 117, 117));
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            onClose.run();
            callback.onAdDismissedFullScreenContent();
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onAdShowedFullScreenContent();
    }
}
