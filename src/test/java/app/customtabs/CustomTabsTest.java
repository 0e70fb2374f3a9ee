/*
 * Drives CustomTabsService and the post-message stub with raw parcels, as an AIDL client in
 * another process would, and records what the implementations receive. Svc and Cb append each call
 * to got through hit. hit turns tokens into their client binder and bundles into "B:" plus their
 * "k" value, so calls compare with equals. The first test walks transaction codes 2 to 9 and
 * checks both the decoded arguments and the reply. The others check session cleanup on client
 * death, and the local and remote callback paths.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import browser.tabs.session.SessionToken;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {
    /**
     * Interface descriptors that each transaction to the matching service must begin with; call
     * writes them as the interface token.
     */
    private static final String TABS = "android.support.customtabs.ICustomTabsService";
    private static final String POST = "android.support.customtabs.IPostMessageService";
    private static final Uri URI = Uri.parse("https://example.com/a");

    /** Each call as a list: its name, then its arguments (a token as its client binder, a bundle as its "k"). */
    private final List<Object> got = new ArrayList<>();

    /**
     * Example: a bundle with k="x" becomes "B:x", and a list of bundles y and z becomes ["B:y",
     * "B:z"]. Other values pass unchanged.
     */
    private Object norm(Object o) {
        if (o instanceof SessionToken) return ((SessionToken) o).callback.asBinder();
        if (o instanceof Bundle) return "B:" + ((Bundle) o).getString("k");
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : (List<?>) o) l.add(norm(e));
            return l;
        }
        return o;
    }

    private boolean hit(Object... args) {
        // Arguments are turned into comparable values before being stored, so later changes to a
        // bundle cannot alter what was recorded.
        for (int k = 0; k < args.length; k++) args[k] = norm(args[k]);
        got.add(Arrays.asList(args));
        // Always true, so every boolean service method replies 1 over the wire.
        return true;
    }

    private Object last() {
        return got.get(got.size() - 1);
    }

    private static Bundle bundle(String v) {
        Bundle b = new Bundle();
        b.putString("k", v);
        return b;
    }

    private class Svc extends CustomTabsService {
        /**
         * Returns a bundle with k="answer" so the test can read the reply bundle back.
         */
        @Override public Bundle extraCommand(String n, Bundle a) { hit("extraCommand", n, a); return bundle("answer"); }
        @Override public boolean mayLaunchUrl(SessionToken t, Uri u, Bundle e, List<Bundle> o) { return hit("mayLaunchUrl", t, u, e, o); }
        @Override public boolean newSession(SessionToken t) { return hit("newSession", t); }
        /**
         * 42 shows that an int result is written back as it is, not as a boolean flag.
         */
        @Override public int postMessage(SessionToken t, String m, Bundle x) { hit("postMessage", t, m, x); return 42; }
        @Override public boolean requestPostMessageChannel(SessionToken t, Uri o) { return hit("requestPostMessageChannel", t, o); }
        @Override public boolean updateVisuals(SessionToken t, Bundle b) { return hit("updateVisuals", t, b); }
        @Override public boolean validateRelationship(SessionToken t, int r, Uri o, Bundle x) { return hit("validateRelationship", t, r, o, x); }
        @Override public boolean warmup(long flags) { return hit("warmup", flags); }
    }

    private class Cb extends SessionCallback.Stub {
        @Override public void onMessageChannelReady(Bundle x) { hit("ready", x); }
        @Override public void onPostMessage(String m, Bundle x) { hit("post", m, x); }
    }

    /** Sends one transaction as an AIDL client would and returns the reply, past the exception header. */
    private static Parcel call(IBinder to, String token, int code, Consumer<Parcel> fields) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // A null token skips both the interface header and the exception header. This suits system
        // transactions such as INTERFACE_TRANSACTION, whose reply is just the descriptor string.
        if (token != null) data.writeInterfaceToken(token);
        fields.accept(data);
        // transact returns false for a code the stub does not handle, which fails the test here.
        assertTrue(to.transact(code, data, reply, 0));
        // Consumes the exception header, rethrowing a remote exception, so the returned parcel is
        // positioned at the result.
        if (token != null) reply.readException();
        return reply;
    }

    /**
     * Nullable parcelables go as a presence flag of 1 and then their contents.
     */
    private static void put(Parcel p, Bundle b) {
        p.writeInt(1);
        b.writeToParcel(p, 0);
    }

    private static void put(Parcel p, Uri u) {
        p.writeInt(1);
        u.writeToParcel(p, 0);
    }

    @Test
    public void eachTransactionReachesTheServiceAndAnswers() throws Exception {
        IBinder s = new Svc().onBind(new Intent());
        IBinder cb = new Cb();
        // The descriptor in the reply shows that the stub registered itself under TABS.
        assertEquals(TABS, call(s, null, IBinder.INTERFACE_TRANSACTION, p -> { }).readString());

        // Codes run 2 warmup, 3 newSession, 4 mayLaunchUrl, 5 extraCommand, 6 updateVisuals, 7
        // requestPostMessageChannel, 8 postMessage and 9 validateRelationship, each with the
        // fields written in the order shown.
        assertEquals(1, call(s, TABS, 2, p -> p.writeLong(5L)).readInt());
        assertEquals(Arrays.asList("warmup", 5L), last());
        assertEquals(1, call(s, TABS, 3, p -> p.writeStrongBinder(cb)).readInt());
        assertEquals(Arrays.asList("newSession", cb), last());
        assertEquals(1, call(s, TABS, 4, p -> {
            p.writeStrongBinder(cb); put(p, URI); put(p, bundle("x"));
            // writeTypedList carries the other likely bundles, which arrive as separate bundles,
            // recorded as B:y and B:z.
            p.writeTypedList(Arrays.asList(bundle("y"), bundle("z")));
        }).readInt());
        assertEquals(Arrays.asList("mayLaunchUrl", cb, URI, "B:x", Arrays.asList("B:y", "B:z")), last());
        // A bundle reply is a presence int of 1 followed by the bundle.
        Parcel r = call(s, TABS, 5, p -> { p.writeString("cmd"); put(p, bundle("x")); });
        assertEquals(1, r.readInt());
        assertEquals("answer", Bundle.CREATOR.createFromParcel(r).getString("k"));
        assertEquals(Arrays.asList("extraCommand", "cmd", "B:x"), last());
        assertEquals(1, call(s, TABS, 6, p -> { p.writeStrongBinder(cb); put(p, bundle("x")); }).readInt());
        assertEquals(Arrays.asList("updateVisuals", cb, "B:x"), last());
        assertEquals(1, call(s, TABS, 7, p -> { p.writeStrongBinder(cb); put(p, URI); }).readInt());
        assertEquals(Arrays.asList("requestPostMessageChannel", cb, URI), last());
        assertEquals(42, call(s, TABS, 8, p -> {
            p.writeStrongBinder(cb); p.writeString("msg"); put(p, bundle("x"));
        }).readInt());
        assertEquals(Arrays.asList("postMessage", cb, "msg", "B:x"), last());
        assertEquals(1, call(s, TABS, 9, p -> {
            p.writeStrongBinder(cb); p.writeInt(2); put(p, URI); put(p, bundle("x"));
        }).readInt());
        assertEquals(Arrays.asList("validateRelationship", cb, 2, URI, "B:x"), last());
        // Exactly eight records means each transaction reached one method, and none reached two or
        // none.
        assertEquals(8, got.size());
    }

    @Test
    public void aDeadClientLeavesTheSessionMap() throws Exception {
        Svc svc = new Svc();
        IBinder s = svc.onBind(new Intent());
        IBinder dying = new Cb();
        IBinder living = new Cb();
        // Each newSession adds one entry keyed by its callback binder, so two clients give two
        // entries.
        call(s, TABS, 3, p -> p.writeStrongBinder(dying));
        call(s, TABS, 3, p -> p.writeStrongBinder(living));
        assertEquals(2, svc.deathRecipientMap.size());

        // binderDied is called directly, as the system would call it when the client dies. Only
        // that client's entry must go.
        svc.deathRecipientMap.get(dying).binderDied();
        assertEquals(Arrays.asList(living), new ArrayList<>(svc.deathRecipientMap.keySet()));
    }

    @Test
    public void postMessagesReachALocalCallbackOrGoOverARemoteOne() throws Exception {
        // An anonymous subclass is enough. The test shows code 2 reaching onMessageChannelReady
        // and code 3 reaching onPostMessage of the callback sent with the transaction.
        IBinder ps = new PostMessageServiceStub() { };
        // A plain Binder has no local SessionCallback, so asInterface wraps it in Proxy. Its
        // onTransact then sees exactly what Proxy sends.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(SessionCallback.DESCRIPTOR);
                String m = code == 5 ? data.readString() : null;
                // Reads in Proxy's order: the message only for code 5, then the presence flag and
                // bundle.
                hit("remote", code, m, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                // Needed because Proxy calls readException on the reply.
                reply.writeNoException();
                return true;
            }
        };
        // Sends the same two transactions to a local Cb and to the remote binder. The local one is
        // called directly; the remote one receives codes 4 and 5.
        for (IBinder cb : Arrays.asList(new Cb(), remote)) {
            call(ps, POST, 2, p -> { p.writeStrongBinder(cb); put(p, bundle("x")); });
            call(ps, POST, 3, p -> { p.writeStrongBinder(cb); p.writeString("msg"); put(p, bundle("y")); });
        }
        // The order of got shows the local calls complete before the remote ones, each call in the
        // order sent.
        assertEquals(Arrays.asList(Arrays.asList("ready", "B:x"), Arrays.asList("post", "msg", "B:y"),
                Arrays.asList("remote", 4, null, "B:x"), Arrays.asList("remote", 5, "msg", "B:y")), got);
    }
}
