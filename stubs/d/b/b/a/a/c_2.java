// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.a;

/** An interstitial's listener; m() is told when the ad is closed. */
public abstract class c_2 {
    public void s(l error) {
    }

    public void A() {
    }

    public void w() {
    }

    public void g() {
    }

    public void m() {
    }

    public void x() {
    }
}
