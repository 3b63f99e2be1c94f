// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

import android.os.RemoteException;

import d.b.b.a.c.b_2;

/** The ads service: it takes each call and does nothing. */
public class zk2 {
    public void l1(hm2.a listener) throws RemoteException {
    }

    public void s3(qa adapterCreator) throws RemoteException {
    }

    public void t0() throws RemoteException {
    }

    public void r6(String unused, b_2<?> callback) throws RemoteException {
    }
}
