// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.a.x;

/** Told when initialization is complete. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
