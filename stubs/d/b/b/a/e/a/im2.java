// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

/** The status held once initialization is not offered. */
public class im2 {
    public im2(hm2 manager) {
    }
}
