// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package d.b.b.a.e.a;

import android.content.Context;

import d.b.b.a.a.x.c_2;

import java.util.ArrayList;

/** The settings manager that MyApplication.onCreate initializes; nothing is fetched. */
public class hm2 {
    private static hm2 instance;

    public final Object b = new Object();
    /** Initialization has begun. */
    public boolean d_4;
    /** Initialization has ended. */
    public boolean e;
    public final ArrayList<c_2> a_4 = new ArrayList<>();
    public zk2 c;
    public im2 h;

    public static synchronized hm2 e() {
        if (instance == null) {
            instance = new hm2();
        }
        return instance;
    }

    /** The status once initialization has ended: nothing to report here. */
    public void a() {
    }

    public void d(Context context) {
        if (c == null) {
            c = new zk2();
        }
    }

    public String b() {
        return "stand-in";
    }

    /** The service's listener for initialization. */
    public class a {
        public a(Object unused) {
        }
    }
}
