package app.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PostMessageServiceStub extends Binder implements IInterface {
    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1598968902) {
            parcel2.writeString("android.support.customtabs.IPostMessageService");
            return true;
        } else if (i == 2) {
            parcel.enforceInterface("android.support.customtabs.IPostMessageService");
            SessionCallback.Stub.asInterface(parcel.readStrongBinder()).onMessageChannelReady(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
            parcel2.writeNoException();
            return true;
        } else if (i != 3) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel.enforceInterface("android.support.customtabs.IPostMessageService");
            SessionCallback.Stub.asInterface(parcel.readStrongBinder()).onPostMessage(parcel.readString(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
            parcel2.writeNoException();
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
