/*
 * Wraps a session's client callback. CustomTabsTest identifies a token by callback.asBinder(), the
 * client binder the transaction carried.
 */
package browser.tabs.session;

import app.customtabs.SessionCallback;

/**
 * One Custom Tabs session: the client's callback.
 */
public class SessionToken {
    public final SessionCallback callback;

    public SessionToken(SessionCallback callback) {
        this.callback = callback;
    }
}
