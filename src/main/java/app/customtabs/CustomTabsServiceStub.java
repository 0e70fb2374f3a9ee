package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsService$a;

import browser.tabs.session.SessionDeathRecipient;
import browser.tabs.session.SessionToken;

public abstract class CustomTabsServiceStub extends Binder implements IInterface {
    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Bundle bundle;
        Uri uri;
        Uri uri2;
        Uri uri3;
        Bundle bundle2;

        if (i == 1598968902) {
            parcel2.writeString("android.support.customtabs.ICustomTabsService");
            return true;
        }
        boolean z = false;
        Bundle bundle3 = null;
        switch (i) {
            case 2:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                boolean i3 = ((CustomTabsService$a) this).this$0.i(parcel.readLong());
                parcel2.writeNoException();
                parcel2.writeInt(i3 ? 1 : 0);
                return true;
            case 3:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                SessionCallback d0 = SessionCallback.Stub.asInterface(parcel.readStrongBinder());
                CustomTabsService$a customTabsService$a = (CustomTabsService$a) this;
                SessionToken token = new SessionToken(d0);
                boolean d = false;
                try {
                    SessionDeathRecipient deathRecipient = new SessionDeathRecipient(customTabsService$a, token);
                    // register the death recipient and the session under the same lock
                    synchronized (customTabsService$a.this$0.a) {
                        d0.asBinder().linkToDeath(deathRecipient, 0);
                        customTabsService$a.this$0.a.put(d0.asBinder(), deathRecipient);
                    }
                    d = customTabsService$a.this$0.d(token);
                } catch (RemoteException remoteException) {
                }
                parcel2.writeNoException();
                parcel2.writeInt(d ? 1 : 0);
                return true;
            case 4:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                SessionCallback d02 = SessionCallback.Stub.asInterface(parcel.readStrongBinder());
                if (parcel.readInt() != 0) {
                    uri = Uri.CREATOR.createFromParcel(parcel);
                } else {
                    uri = null;
                }
                if (parcel.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(parcel);
                } else {
                    bundle = null;
                }
                boolean c = ((CustomTabsService$a) this).this$0.c(new SessionToken(d02), uri, bundle, parcel.createTypedArrayList(Bundle.CREATOR));
                parcel2.writeNoException();
                parcel2.writeInt(c ? 1 : 0);
                return true;
            case 5:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                String readString = parcel.readString();
                if (parcel.readInt() != 0) {
                    bundle3 = Bundle.CREATOR.createFromParcel(parcel);
                }
                Bundle b = ((CustomTabsService$a) this).this$0.b(readString, bundle3);
                parcel2.writeNoException();
                if (b != null) {
                    parcel2.writeInt(1);
                    b.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            case 6:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                SessionCallback d03 = SessionCallback.Stub.asInterface(parcel.readStrongBinder());
                if (parcel.readInt() != 0) {
                    bundle2 = Bundle.CREATOR.createFromParcel(parcel);
                } else {
                    bundle2 = null;
                }
                boolean g = ((CustomTabsService$a) this).this$0.g(new SessionToken(d03), bundle2);
                parcel2.writeNoException();
                parcel2.writeInt(g ? 1 : 0);
                return true;
            case 7:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                SessionCallback d04 = SessionCallback.Stub.asInterface(parcel.readStrongBinder());
                if (parcel.readInt() != 0) {
                    uri2 = Uri.CREATOR.createFromParcel(parcel);
                } else {
                    uri2 = null;
                }
                boolean f = ((CustomTabsService$a) this).this$0.f(new SessionToken(d04), uri2);
                parcel2.writeNoException();
                parcel2.writeInt(f ? 1 : 0);
                return true;
            case 8:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                SessionCallback d05 = SessionCallback.Stub.asInterface(parcel.readStrongBinder());
                String readString2 = parcel.readString();
                if (parcel.readInt() != 0) {
                    bundle3 = Bundle.CREATOR.createFromParcel(parcel);
                }
                int e = ((CustomTabsService$a) this).this$0.e(new SessionToken(d05), readString2, bundle3);
                parcel2.writeNoException();
                parcel2.writeInt(e);
                return true;
            case 9:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                SessionCallback d06 = SessionCallback.Stub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                if (parcel.readInt() != 0) {
                    uri3 = Uri.CREATOR.createFromParcel(parcel);
                } else {
                    uri3 = null;
                }
                if (parcel.readInt() != 0) {
                    bundle3 = Bundle.CREATOR.createFromParcel(parcel);
                }
                boolean h = ((CustomTabsService$a) this).this$0.h(new SessionToken(d06), readInt, uri3, bundle3);
                parcel2.writeNoException();
                if (h) {
                    z = true;
                }
                parcel2.writeInt(z ? 1 : 0);
                return true;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }

    public CustomTabsServiceStub() {
        attachInterface(this, "android.support.customtabs.ICustomTabsService");
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }
}
