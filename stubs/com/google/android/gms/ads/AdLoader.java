package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for Google Mobile Ads: a loader of native ads that serves none, so no ad ever reaches
 * the loaded-ad listener.
 */
public class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub's loadAd is empty, so neither listener is ever called; the library's loadAd
     * requests an ad and reports the result to the builder's listeners.
     */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public final Context context;
        public final String adUnitId;
        public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        public AdListener adListener;
        public NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
