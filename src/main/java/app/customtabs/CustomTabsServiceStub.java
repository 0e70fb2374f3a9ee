/*
 * Decodes incoming Binder transactions for the custom tabs service interface and forwards each one
 * to the service held by the CustomTabsServiceBinder subclass. onTransact answers the descriptor
 * query and checks the interface token. It then reads arguments in the exact order the caller
 * wrote them, calls the matching service method, and writes a no-exception marker followed by the
 * result. Optional Uri and Bundle arguments arrive as an int flag, where nonzero means a parcelled
 * object follows. Session methods wrap the caller's callback binder in a fresh SessionToken, and
 * session creation also registers a death recipient in the service's shared map.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsServiceBinder;

import browser.tabs.session.SessionDeathRecipient;
import browser.tabs.session.SessionToken;

public abstract class CustomTabsServiceStub extends Binder implements IInterface {
    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        SessionCallback callback;
        Bundle extras;
        Uri url;
        Uri postMessageOrigin;
        Uri origin;
        Bundle visuals;

        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("android.support.customtabs.ICustomTabsService");
            return true;
        }
        // Shared by cases 5, 8 and 9 for their trailing optional Bundle; it stays null when the
        // flag int is 0.
        Bundle optionalBundle = null;
        switch (code) {
            case 2:
                // enforceInterface throws SecurityException if the caller's token does not match
                // the descriptor, before any argument is read.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                boolean warmedUp = ((CustomTabsServiceBinder) this).service.warmup(data.readLong());
                reply.writeNoException();
                reply.writeInt(warmedUp ? 1 : 0);
                return true;
            case 3:
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                CustomTabsServiceBinder binder = (CustomTabsServiceBinder) this;
                SessionToken token = new SessionToken(callback);
                boolean created = false;
                // If linkToDeath throws RemoteException, for example because the client binder is
                // already dead, the map entry and newSession are both skipped and the reply
                // reports 0.
                try {
                    // The death recipient is linked to the callback binder and recorded in
                    // deathRecipientMap under that binder, both inside one lock so other users of
                    // the map never see a half-registered entry.
                    SessionDeathRecipient deathRecipient = new SessionDeathRecipient(binder, token);
                    // register the death recipient and the session under the same lock
                    synchronized (binder.service.deathRecipientMap) {
                        callback.asBinder().linkToDeath(deathRecipient, 0);
                        binder.service.deathRecipientMap.put(callback.asBinder(), deathRecipient);
                    }
                    created = binder.service.newSession(token);
                } catch (RemoteException remoteException) {
                }
                reply.writeNoException();
                reply.writeInt(created ? 1 : 0);
                return true;
            case 4:
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                if (data.readInt() != 0) {
                    url = Uri.CREATOR.createFromParcel(data);
                } else {
                    url = null;
                }
                if (data.readInt() != 0) {
                    extras = Bundle.CREATOR.createFromParcel(data);
                } else {
                    extras = null;
                }
                // The trailing list of Bundles is read without a flag; createTypedArrayList
                // returns null when the caller wrote a null list.
                boolean mayLaunch = ((CustomTabsServiceBinder) this).service.mayLaunchUrl(new SessionToken(callback), url, extras, data.createTypedArrayList(Bundle.CREATOR));
                reply.writeNoException();
                reply.writeInt(mayLaunch ? 1 : 0);
                return true;
            case 5:
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                String commandName = data.readString();
                if (data.readInt() != 0) {
                    optionalBundle = Bundle.CREATOR.createFromParcel(data);
                }
                Bundle answer = ((CustomTabsServiceBinder) this).service.extraCommand(commandName, optionalBundle);
                reply.writeNoException();
                // A non-null answer is sent as flag 1 plus the bundle written with flag 1,
                // Parcelable.PARCELABLE_WRITE_RETURN_VALUE; null is sent as a lone 0.
                if (answer != null) {
                    reply.writeInt(1);
                    answer.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 6:
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                if (data.readInt() != 0) {
                    visuals = Bundle.CREATOR.createFromParcel(data);
                } else {
                    visuals = null;
                }
                boolean updated = ((CustomTabsServiceBinder) this).service.updateVisuals(new SessionToken(callback), visuals);
                reply.writeNoException();
                reply.writeInt(updated ? 1 : 0);
                return true;
            case 7:
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                if (data.readInt() != 0) {
                    postMessageOrigin = Uri.CREATOR.createFromParcel(data);
                } else {
                    postMessageOrigin = null;
                }
                boolean channelRequested = ((CustomTabsServiceBinder) this).service.requestPostMessageChannel(new SessionToken(callback), postMessageOrigin);
                reply.writeNoException();
                reply.writeInt(channelRequested ? 1 : 0);
                return true;
            case 8:
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                String message = data.readString();
                if (data.readInt() != 0) {
                    optionalBundle = Bundle.CREATOR.createFromParcel(data);
                }
                // Unlike the other calls, the service's int result is written as is rather than as
                // a 1 or 0 boolean.
                int postResult = ((CustomTabsServiceBinder) this).service.postMessage(new SessionToken(callback), message, optionalBundle);
                reply.writeNoException();
                reply.writeInt(postResult);
                return true;
            case 9:
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                // The relation int precedes the origin's presence flag, so a caller writing them
                // in another order would misparse every later field.
                int relation = data.readInt();
                if (data.readInt() != 0) {
                    origin = Uri.CREATOR.createFromParcel(data);
                } else {
                    origin = null;
                }
                if (data.readInt() != 0) {
                    optionalBundle = Bundle.CREATOR.createFromParcel(data);
                }
                boolean validated = ((CustomTabsServiceBinder) this).service.validateRelationship(new SessionToken(callback), relation, origin, optionalBundle);
                reply.writeNoException();
                reply.writeInt(validated ? 1 : 0);
                return true;
            default:
                // Unknown codes fall back to Binder's own handling, which deals with system
                // transaction codes and returns false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * attachInterface makes queryLocalInterface with this descriptor return the stub itself, so
     * in-process callers skip parcelling.
     */
    public CustomTabsServiceStub() {
        attachInterface(this, "android.support.customtabs.ICustomTabsService");
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }
}
