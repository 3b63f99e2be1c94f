// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.c;

/** Wraps one object to hand it to the ads service. */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
