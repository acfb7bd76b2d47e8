package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): where a native ad puts its AdChoices mark; the
 * stand-in draws none.
 */
public class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;

    public static class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            // Ignored here; the SDK places AdChoices accordingly.
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
