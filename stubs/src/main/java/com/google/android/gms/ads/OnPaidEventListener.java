package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): told what each impression paid.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
