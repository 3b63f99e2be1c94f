/*
 * Helpers that drive the app under Robolectric. home builds the launcher screen, and open follows
 * the last intent an activity started and builds its target. fromTile and fromMenu combine those
 * two steps. waitUntil pumps the main looper for work posted from other threads, and install
 * registers fake packages with the shadow PackageManager.
 */
package com.dorvaza.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Shared steps of the screen tests. */
public final class TestSupport {
    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline, counted from the call.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs everything already posted to the main looper before checking, so that results
            // posted by worker threads can land.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds on the last
            // pass still succeeds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeps so that worker threads can make progress between pumps.
            Thread.sleep(20);
        }
    }

    public static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen that the activity started last, as the system would. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's record, so each intent is
        // opened once; it is null if nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(type.getName()));
        // Built with the received intent so that its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T fromTile(int tile, Class<T> screen) {
        MainActivity home = home();
        // The click must start its activity before returning, or open finds no intent.
        home.findViewById(tile).performClick();
        return open(home, screen);
    }

    public static <T extends Activity> T fromMenu(int item, Class<T> screen) {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(item);
        return open(home, screen);
    }

    /** Installs an app, with the package stats that the system reports for it, if any. */
    public static void install(String packageName, String label, PackageStats stats) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is what loadLabel returns for this app.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        // Without stats the package is only installed; with stats, addPackage also records them as
        // the size the system reports.
        if (stats == null) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        } else {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
        }
    }
}
