// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.a;

/** An ad request; it holds nothing. */
public class e {
    public e(a builder) {
    }

    public static class a {
    }
}
