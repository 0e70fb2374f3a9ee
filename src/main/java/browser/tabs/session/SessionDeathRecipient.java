/*
 * When a session client's callback binder dies, this unlinks itself and removes that binder's
 * entry from the service's deathRecipientMap. It holds the map's lock so this cannot interleave
 * with other changes to the map.
 */
package browser.tabs.session;

import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsServiceBinder;

/**
 * When a session's client dies, its entry leaves the service's map and the death link is dropped.
 */
public class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final CustomTabsServiceBinder binder;
    public final SessionToken token;

    public SessionDeathRecipient(CustomTabsServiceBinder binder, SessionToken token) {
        this.binder = binder;
        this.token = token;
    }

    @Override
    public void binderDied() {
        IBinder client = token.callback.asBinder();
        synchronized (binder.service.deathRecipientMap) {
            client.unlinkToDeath(this, 0);
            binder.service.deathRecipientMap.remove(client);
        }
    }
}
