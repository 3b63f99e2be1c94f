/*
 * Checks the Custom Tabs service proxy's wire format. A fake service Binder records the
 * transaction codes and arguments it receives and replies with fixed answers. The proxy's return
 * values and the recorded callback binder are then compared with what was sent.
 */
package app.tabs.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {
    @Test
    public void proxySendsWarmupAndNewSessionToTheService() throws Exception {
        List<Object> received = new ArrayList<>();
        // the browser's service: warms up, and refuses the session
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Fails the transaction unless the proxy wrote the service descriptor first.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                received.add(code);
                // Code 2, warmup, carries a long; any other code, here newSession, carries the
                // callback binder.
                received.add(code == 2 ? data.readLong() : data.readStrongBinder());
                reply.writeNoException();
                // Replies true for warmup and false for the session, so each return value is known
                // in advance.
                reply.writeInt(code == 2 ? 1 : 0);
                return true;
            }
        };
        // The Proxy wraps the Binder and treats it as the remote service.
        CustomTabsService client = new CustomTabsService.CustomTabsServiceStub.Proxy(service);
        // The stub is abstract, so an empty anonymous subclass is made.
        CustomTabsCallback.CustomTabsCallbackStub callback = new CustomTabsCallback.CustomTabsCallbackStub() {
        };

        assertTrue(client.warmup(7L));
        assertFalse(client.newSession(callback));
        assertEquals(4, received.size());
        assertEquals(2, received.get(0));
        assertEquals(7L, received.get(1));
        assertEquals(3, received.get(2));
        // Within one process the binder read back is the very object that was written.
        assertSame(callback, received.get(3));
        // The descriptor registered by CustomTabsCallbackStub's constructor travels with the
        // binder.
        assertEquals("android.support.customtabs.ICustomTabsCallback", ((IBinder) received.get(3)).getInterfaceDescriptor());
    }
}
