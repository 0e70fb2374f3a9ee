package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads: told when the ad service has started.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
