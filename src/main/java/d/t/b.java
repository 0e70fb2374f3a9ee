package d.t;

import android.content.Context;

import app.util.Utils;

/**
 * The short names ListAdapter calls: screen width and height, and int preferences.
 */
public class b {

    public static int O(Context context) {
        return Utils.getScreenWidth(context);
    }

    public static int N(Context context) {
        return Utils.getScreenHeight(context);
    }

    public static void s0(Context context, String key, int value) {
        Utils.putInt(context, key, value);
    }

    public static int t0(Context context, String key) {
        return Utils.getInt(context, key);
    }
}
