// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.a.w;

import android.util.Log;

/** The SDK's log. */
public class a {
    public static void z2(String message) {
        Log.i("Ads", message);
    }

    public static void n2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
