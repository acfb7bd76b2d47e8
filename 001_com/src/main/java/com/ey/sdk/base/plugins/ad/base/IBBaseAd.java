/*
 * Base of every ad plug-in. init stores the activity and the listener that subclasses use in load
 * and show, so init must come first. isReady reads the ready flag unless a subclass overrides it,
 * getAdInfo returns an empty JSON object, and hide, onResume and onDestroy do nothing unless
 * overridden.
 */
package com.ey.sdk.base.plugins.ad.base;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * An ad plug-in for one ad type. The platform hands it the activity and its listener through
 * init, then loads, shows and hides it.
 */
public abstract class IBBaseAd {
    protected Activity mActivity;
    protected ViewGroup mContainer;
    protected IBAdListener targetListener;
    protected String adPosId;
    protected double revenue;
    protected boolean ready;
    protected boolean loading;

    public void init(Activity activity, IBAdListener listener) {
        this.mActivity = activity;
        this.targetListener = listener;
    }

    public abstract void load(String posId);

    public abstract void show();

    public void hide() {
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdInfo() {
        return "{}";
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
