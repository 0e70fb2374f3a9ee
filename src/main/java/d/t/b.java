/*
 * s0(context, key, value) forwards to Utils.putInt, writing the int into the default shared
 * preferences.
 */
package d.t;

import android.content.Context;

import app.util.Utils;

/**
 * The short name that ListAdapter's favourite switches call to store an int preference.
 */
public class b {

    public static void s0(Context context, String key, int value) {
        Utils.putInt(context, key, value);
    }
}
