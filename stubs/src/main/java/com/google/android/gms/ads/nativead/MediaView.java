package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): the view of a native ad's media, shown as a plain
 * colour.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Only paints a colour here; the SDK shows the ad's media.
        setBackgroundColor(Color.rgb(33, 150, 243));
    }
}
