package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): a loaded test native ad. Its impression pays
 * 25,000 micros (0.025 USD); a click on one of its views reaches the load's AdListener.
 */
public class NativeAd {
    private final AdListener adListener;
    private final ResponseInfo responseInfo;
    private final Image icon;
    private final MediaContent mediaContent;
    private OnPaidEventListener paidEventListener;

    public NativeAd(AdListener adListener, String adSourceName, Image icon, float aspectRatio) {
        this.adListener = adListener;
        this.responseInfo = new ResponseInfo(new AdapterResponseInfo(adSourceName, "test-instance-1", "Test instance"));
        this.icon = icon;
        this.mediaContent = new MediaContent(aspectRatio);
    }

    public String getHeadline() {
        // Fixed text here; the SDK returns the served ad's own assets.
        return "Test Ad: Beat Racing";
    }

    public String getBody() {
        return "Race to the beat on twenty tracks.";
    }

    public String getCallToAction() {
        return "Install";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public void destroy() {
        // Only drops the paid listener here, unlike the SDK, which releases the ad.
        paidEventListener = null;
    }

    void recordImpression() {
        if (paidEventListener != null) {
            // A fixed value here; the SDK reports what the impression earned.
            paidEventListener.onPaidEvent(new AdValue(25000, "USD"));
        }
    }

    void recordClick() {
        adListener.onAdClicked();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
