/*
 * Decodes Binder transactions for the post-message service interface and passes each one to a
 * SessionCallback obtained from the binder the caller sent. Code 2 delivers a channel-ready notice
 * with an optional Bundle, and code 3 delivers a message string with an optional Bundle. Each
 * optional value is preceded by a nonzero flag int, and other codes go to Binder's own handling.
 */
package app.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PostMessageServiceStub extends Binder implements IInterface {
    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("android.support.customtabs.IPostMessageService");
            return true;
        } else if (code == 2) {
            data.enforceInterface("android.support.customtabs.IPostMessageService");
            // The call goes to the remote callback read from the parcel, not to this object, and
            // its result is not written back beyond the no-exception marker.
            SessionCallback.Stub.asInterface(data.readStrongBinder()).onMessageChannelReady(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        } else if (code != 3) {
            return super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface("android.support.customtabs.IPostMessageService");
            SessionCallback.Stub.asInterface(data.readStrongBinder()).onPostMessage(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        }
    }

    public PostMessageServiceStub() {
        attachInterface(this, "android.support.customtabs.IPostMessageService");
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }
}
