// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public class yj {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
