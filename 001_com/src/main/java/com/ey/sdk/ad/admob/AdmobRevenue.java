/*
 * Holds, through two setters, the ad unit id and the AdMob ResponseInfo that belong to one paid
 * event.
 */
package com.ey.sdk.ad.admob;

import com.google.android.gms.ads.ResponseInfo;

/**
 * The ad unit and response that a paid event of an AdMob ad belongs to.
 */
public class AdmobRevenue {
    private String adUnitId;
    private ResponseInfo responseInfo;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setResponseInfo(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }
}
