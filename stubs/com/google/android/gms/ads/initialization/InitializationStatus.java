package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads: the status handed to the start-up listener.
 */
public class InitializationStatus {
}
