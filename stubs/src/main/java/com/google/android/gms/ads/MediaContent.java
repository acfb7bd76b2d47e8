package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): a native ad's image media, with no video.
 */
public class MediaContent {
    private final float aspectRatio;
    private final VideoController videoController = new VideoController();

    public MediaContent(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** Width over height, 0 when unknown. */
    public float getAspectRatio() {
        return aspectRatio;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
