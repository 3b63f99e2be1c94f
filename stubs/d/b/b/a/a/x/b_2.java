// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.a.x;

/** The initialization status handed to the listener. */
public class b_2 {
}
