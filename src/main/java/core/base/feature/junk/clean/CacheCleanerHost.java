/*
 * The host is itself the binder stub. start looks up the hidden observer interface and the
 * PackageManager method by reflection, wraps this object as the observer and asks for the caches
 * to be freed. Context and handler are fixed at construction, before start can run.
 */
package core.base.feature.junk.clean;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

import app.pkg.data.PackageDataObserver;

/**
 * Asks the system to free every app's cache. The system's answer arrives in
 * PackageDataObserver.PackageDataObserverStub.onTransact, which signals handler with 4352.
 */
public class CacheCleanerHost extends PackageDataObserver.PackageDataObserverStub {
    public Context context;
    public Handler handler;

    public CacheCleanerHost(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void start() {
        PackageManager packageManager = context.getPackageManager();
        try {
            // freeStorageAndNotify and IPackageDataObserver are hidden from apps; asking for more
            // than the device holds frees all caches
            Class<?> observerType = Class.forName("android.content.pm.IPackageDataObserver");
            // asInterface turns this binder into an IPackageDataObserver, the type the hidden
            // method's signature requires.
            Object observer = Class.forName("android.content.pm.IPackageDataObserver$Stub")
                    .getMethod("asInterface", IBinder.class).invoke(null, this);
            PackageManager.class.getMethod("freeStorageAndNotify", long.class, observerType)
                    .invoke(packageManager, Long.MAX_VALUE, observer);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside the invoked method,
            // becomes an unchecked exception on the caller's thread, such as Junk_New's Clean
            // click.
            throw new IllegalStateException("freeing the caches is not available", e);
        }
    }
}
