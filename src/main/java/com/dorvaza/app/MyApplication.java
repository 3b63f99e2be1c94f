/*
 * Keeps the Application in a static field at startup and runs a one-time, synchronized
 * initialization of the hm2 singleton, registering a c_2 listener with an empty callback. The
 * flags d_4 and e on that singleton decide whether this call only queues the listener in a_4,
 * calls a(), or performs the whole setup sequence.
 */
package com.dorvaza.app;

import android.app.Application;
import android.os.RemoteException;

import d.b.b.a.a.w.a;
import d.b.b.a.a.x.b_2;
import d.b.b.a.a.x.c_2;
import d.b.b.a.e.a.c0;
import d.b.b.a.e.a.gm2;
import d.b.b.a.e.a.hm2;
import d.b.b.a.e.a.im2;
import d.b.b.a.e.a.jm2;
import d.b.b.a.e.a.ka;
import d.b.b.a.e.a.qa;
import d.b.b.a.e.a.sj2;
import d.b.b.a.e.a.yj;

public class MyApplication extends Application {


    /**
     * Assigned in onCreate, which runs before any activity is created, so other code can reach the
     * Application through it.
     */
    public static MyApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        c_2 initializationListener = new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        };
        // Mobile Ads SDK initialization
        hm2 settingManager = hm2.e();
        // Holding the lock on b makes the flag checks and the write to d_4 one step, so two
        // callers cannot both run the setup.
        synchronized (settingManager.b) {
            if (settingManager.d_4) {
                hm2.e().a_4.add(initializationListener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                // d_4 is set before the setup calls, so a caller arriving meanwhile only joins
                // a_4.
                settingManager.d_4 = true;
                hm2.e().a_4.add(initializationListener);
                try {
                    if (ka.b == null) {
                        ka.b = new ka();
                    }
                    ka.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.l1(settingManager.new a(null));
                    settingManager.c.s3(new qa());
                    settingManager.c.t0();
                    settingManager.c.r6(null, new d.b.b.a.c.b_2<>(new gm2(settingManager, this)));
                    c0.a(this);
                    if (!sj2.j.f.a(c0.M2) && !settingManager.b().endsWith("0")) {
                        a.z2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new im2(settingManager);
                        yj.b.post(new jm2(settingManager, initializationListener));
                    }
                } catch (RemoteException e) {
                    // The exception is logged and not rethrown, so app startup continues.
                    a.n2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

}
