/*
 * Declares the Custom Tabs callback interface and an abstract Binder stub that serves as its own
 * IInterface.
 */
package app.tabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
    /**
     * Binder side of a Custom Tabs callback, handed to the browser's service by
     * CustomTabsService.Proxy.newSession.
     */
    abstract public static class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
        public CustomTabsCallbackStub() {
            // Registering the descriptor makes getInterfaceDescriptor return it, which the proxy
            // test reads back.
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
