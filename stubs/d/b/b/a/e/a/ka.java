// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

import android.content.Context;

/** The mediation adapters' holder. */
public class ka {
    public static ka b;

    public void a(Context context, String unused) {
    }
}
