// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

/** The adapter creator handed to the service. */
public class qa {
}
