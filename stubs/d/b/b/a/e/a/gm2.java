// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

import android.content.Context;

/** The service's initialization callback. */
public class gm2 {
    public gm2(hm2 manager, Context context) {
    }
}
