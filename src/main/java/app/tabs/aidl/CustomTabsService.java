/*
 * Declares a client-side Binder interface for a custom tabs service. Proxy wraps a remote IBinder
 * and turns warmup and newSession into synchronous transactions under the ICustomTabsService
 * descriptor. Each call writes its arguments, waits for the reply, rethrows any remote exception,
 * and reads an int result as a boolean.
 */
package app.tabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    boolean warmup(long flags) throws RemoteException;
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    public static abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
        public static final int TRANSACTION_base = 0;

        public static class Proxy implements CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 is paired with warmup on the remote side, and flags 0 makes the call
                    // block until the reply arrives.
                    remote.transact(2, data, reply, 0);
                    // Rethrows an exception written by the remote side before the result int is
                    // read; the finally block still recycles both parcels.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback must be a CustomTabsCallbackStub, or this cast throws
                    // ClassCastException before any transaction is sent.
                    data.writeStrongBinder((CustomTabsCallback.CustomTabsCallbackStub) callback);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
