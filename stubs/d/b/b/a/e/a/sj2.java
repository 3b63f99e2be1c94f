// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

/** Reads flags through j.f. */
public class sj2 {
    public static final sj2 j = new sj2();
    public final FlagReader f = new FlagReader();

    public static class FlagReader {
        public <T> T a(r<T> flag) {
            return flag.a;
        }
    }
}
