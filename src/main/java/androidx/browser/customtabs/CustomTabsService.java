package androidx.browser.customtabs;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import browser.tabs.session.SessionToken;

/**
 * A Custom Tabs service: binding hands out the binder that decodes each transaction and calls the
 * method below that a library caller implements.
 */
public abstract class CustomTabsService extends Service {
    /** Each live session's callback binder and the death recipient linked to it. */
    public final Map<IBinder, IBinder.DeathRecipient> a = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new CustomTabsService$a(this);
    }

    /** Extra command. */
    public abstract Bundle b(String commandName, Bundle args);

    /** May launch url. */
    public abstract boolean c(SessionToken sessionToken, Uri url, Bundle extras, List<Bundle> otherLikelyBundles);

    /** New session. */
    public abstract boolean d(SessionToken sessionToken);

    /** Post message. */
    public abstract int e(SessionToken sessionToken, String message, Bundle extras);

    /** Request post-message channel. */
    public abstract boolean f(SessionToken sessionToken, Uri postMessageOrigin);

    /** Update visuals. */
    public abstract boolean g(SessionToken sessionToken, Bundle bundle);

    /** Validate relationship. */
    public abstract boolean h(SessionToken sessionToken, int relation, Uri origin, Bundle extras);

    /** Warm up. */
    public abstract boolean i(long flags);
}
