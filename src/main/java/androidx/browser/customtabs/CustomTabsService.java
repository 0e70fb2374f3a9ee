/*
 * Serves Custom Tabs clients: onBind gives each binding a new CustomTabsServiceBinder that points
 * back at this service. That binder's stub decodes incoming transactions into calls to the
 * abstract methods a subclass implements. deathRecipientMap is state shared by all bindings.
 * Session callback binders are entered there, and SessionDeathRecipient removes a dead client's
 * entry while holding the map's lock.
 */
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
    public final Map<IBinder, IBinder.DeathRecipient> deathRecipientMap = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        // A fresh binder per bind, but every binder reaches this same service and so the same
        // session map.
        return new CustomTabsServiceBinder(this);
    }

    public abstract Bundle extraCommand(String commandName, Bundle args);

    public abstract boolean mayLaunchUrl(SessionToken sessionToken, Uri url, Bundle extras, List<Bundle> otherLikelyBundles);

    public abstract boolean newSession(SessionToken sessionToken);

    public abstract int postMessage(SessionToken sessionToken, String message, Bundle extras);

    public abstract boolean requestPostMessageChannel(SessionToken sessionToken, Uri postMessageOrigin);

    public abstract boolean updateVisuals(SessionToken sessionToken, Bundle bundle);

    public abstract boolean validateRelationship(SessionToken sessionToken, int relation, Uri origin, Bundle extras);

    public abstract boolean warmup(long flags);
}
