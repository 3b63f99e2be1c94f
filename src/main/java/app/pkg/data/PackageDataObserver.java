/*
 * Acts as a Binder stub under the IPackageDataObserver descriptor and turns each incoming result
 * call into message 4352 on the cleaner's handler, so the work moves off the Binder thread onto
 * that handler's looper. It casts itself to CacheCleanerHost, so an instance that is not one
 * throws ClassCastException on its first result.
 */
package app.pkg.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import core.base.feature.junk.clean.CacheCleanerHost;

public interface PackageDataObserver extends IInterface {
    abstract public static class PackageDataObserverStub extends Binder implements PackageDataObserver {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the first call code carries a result; any code other than that and the
            // interface query falls through to Binder's default handling.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                // the interface transaction: answer with the descriptor
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.content.pm.IPackageDataObserver");
                return true;
            }
            data.enforceInterface("android.content.pm.IPackageDataObserver");
            // The package name and success flag are read and dropped, so success and failure post
            // the same message.
            data.readString();
            data.readInt();
            // hand the result over to the cleaner's handler
            ((CacheCleanerHost) this).handler.obtainMessage(4352).sendToTarget();
            return true;
        }

        public PackageDataObserverStub() {
            attachInterface(this, "android.content.pm.IPackageDataObserver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
