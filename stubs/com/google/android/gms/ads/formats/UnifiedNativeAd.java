package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads: a native ad, and the listener that receives one.
 */
public abstract class UnifiedNativeAd {

    /**
     * The only getter here, unlike the real ad.
     */
    public abstract String getHeadline();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
