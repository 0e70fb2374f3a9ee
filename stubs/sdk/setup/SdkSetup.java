package sdk.setup;

import android.content.Context;

/**
 * Stand-in for the outside SDK that the app starts with SdkSetup.init (not served here).
 */
public class SdkSetup {

    public static void init(Context context) {
    }
}
