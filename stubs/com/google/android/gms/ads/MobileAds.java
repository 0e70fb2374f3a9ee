package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads (not served in a form that runs here): a plain ad service that
 * starts at once and serves no ad.
 */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, but the real SDK calls back after starting.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
