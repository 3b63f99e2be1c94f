// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.a;

/** A load error. */
public class l {
}
