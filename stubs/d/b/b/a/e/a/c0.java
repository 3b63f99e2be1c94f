// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

import android.content.Context;

/** The SDK's flags; M2 turns on full initialization, off here. */
public class c0 {
    public static final r<Boolean> M2 = new r<>(false);

    public static void a(Context context) {
    }
}
