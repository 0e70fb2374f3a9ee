package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads: options for native ads.
 */
public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            // Takes no options, unlike the real builder.
            return new NativeAdOptions();
        }
    }
}
