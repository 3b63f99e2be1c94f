// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.a;

import android.content.Context;

/** An interstitial: loaded once asked to load; showing it shows nothing and closes it at once. */
public class k {
    public boolean loaded;
    public c_2 listener;

    public k(Context context) {
    }

    /** Takes the ad unit; nothing is fetched for it. */
    public void d(String adUnitId) {
    }

    public void b(e request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void f() {
        loaded = false;
        if (listener != null) {
            listener.m();
        }
    }
}
