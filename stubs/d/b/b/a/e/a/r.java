// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

/** A flag with its default value. */
public class r<T> {
    public final T a;

    public r(T a) {
        this.a = a;
    }
}
