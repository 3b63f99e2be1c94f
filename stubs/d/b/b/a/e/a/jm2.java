// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

import d.b.b.a.a.x.b_2;
import d.b.b.a.a.x.c_2;

/** Tells the listener that initialization is complete. */
public class jm2 implements Runnable {
    public final c_2 listener;

    public jm2(hm2 manager, c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new b_2());
    }
}
