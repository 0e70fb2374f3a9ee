package browser.tabs.session;

import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsService$a;

/**
 * When a session's client dies, its entry leaves the service's map and the death link is dropped.
 */
public class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final CustomTabsService$a binder;
    public final SessionToken token;

    public SessionDeathRecipient(CustomTabsService$a binder, SessionToken token) {
        this.binder = binder;
        this.token = token;
    }

    @Override
    public void binderDied() {
        IBinder client = token.callback.asBinder();
        synchronized (binder.this$0.a) {
            client.unlinkToDeath(this, 0);
            binder.this$0.a.remove(client);
        }
    }
}
