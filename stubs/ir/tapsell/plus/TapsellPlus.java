package ir.tapsell.plus;

import android.content.Context;

/**
 * Stand-in for the Tapsell Plus ad SDK (not served here): it starts and serves no ad.
 */
public class TapsellPlus {

    /**
     * Empty, unlike the real SDK's start-up.
     */
    public static void initialize(Context context, String appKey) {
    }
}
