/*
 * Binder interface for a Custom Tabs client's callback, in the AIDL layout. Stub is the receiving
 * side for a local implementation. asInterface returns that local object, or wraps a remote binder
 * in Proxy. Proxy writes each call as a transaction under DESCRIPTOR: code 4 for
 * onMessageChannelReady and 5 for onPostMessage. A receiver must read the fields in the order
 * Proxy writes them.
 */
package app.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Custom Tabs client's callback.
 */
public interface SessionCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements SessionCallback {
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it and asInterface skips the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local callback behind the binder, or a proxy that sends each call over it. */
        public static SessionCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // An in-process callback is called directly, with no parceling.
            if (local instanceof SessionCallback) return (SessionCallback) local;
            return new Proxy(binder);
        }
    }

    class Proxy implements SessionCallback {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onMessageChannelReady(Bundle extras) throws RemoteException {
            // No message string precedes the extras for this code.
            send(4, false, null, extras);
        }

        @Override
        public void onPostMessage(String message, Bundle extras) throws RemoteException {
            send(5, true, message, extras);
        }

        private void send(int code, boolean withMessage, String message, Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // The message goes before the extras. Nullable extras are written as a 1 or 0
                // presence flag, with the bundle only after a 1.
                if (withMessage) data.writeString(message);
                if (extras != null) {
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Flags 0 makes a blocking two-way call. readException then rethrows any exception
                // the remote side wrote into the reply.
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
