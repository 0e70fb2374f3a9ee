package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: the listener an ad loader reports to.
 */
public abstract class AdListener {
}
