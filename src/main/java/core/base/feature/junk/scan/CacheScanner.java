/*
 * scan lists the installed apps, records each label in appNames and queries the hidden
 * getPackageSizeInfo for each app. Every query goes through one StatsObserver that wraps this
 * scanner. The answers accumulate in the public fields, and the Listener hears about each item and
 * about the finished list. totalCount is set before the first query, so it is in place when
 * answers begin to arrive.
 */
package core.base.feature.junk.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import app.pkg.data.PackageStatsObserver;

import core.base.feature.junk.model.AppCacheInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the system for the package stats of every installed app. Each answer arrives in
 * PackageStatsObserver.PackageStatsObserverStub.onTransact, which fills the fields below and tells
 * the listener.
 */
public class CacheScanner {

    /**
     * Calls may arrive off the main thread; Junk_New moves them onto the UI thread.
     */
    public interface Listener {
        void onItemScanned(AppCacheInfo info);

        void onScanFinished(List<AppCacheInfo> list);
    }

    /** The binder that the system answers; the stub reaches its scanner through this field. */
    public static class StatsObserver extends PackageStatsObserver.PackageStatsObserverStub {
        /**
         * Final, so every answer reaches the scanner that issued the queries.
         */
        public final CacheScanner scanner;

        public StatsObserver(CacheScanner scanner) {
            this.scanner = scanner;
        }
    }

    public Context context;
    public Listener listener;
    public int scannedCount;
    /**
     * Set to the number of installed apps before any query is made, one query per app.
     */
    public int totalCount;
    /**
     * Keyed by package name and filled before each query, so a label is in place when that app's
     * answer arrives.
     */
    public Map<String, String> appNames = new HashMap<>();
    public ArrayList<AppCacheInfo> cacheList = new ArrayList<>();
    public long totalCacheSize;

    public CacheScanner(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void scan() {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for no extra ApplicationInfo data.
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(0);
        totalCount = apps.size();
        try {
            // getPackageSizeInfo and IPackageStatsObserver are hidden from apps
            Class<?> observerType = Class.forName("android.content.pm.IPackageStatsObserver");
            Method getPackageSizeInfo = PackageManager.class.getMethod("getPackageSizeInfo", String.class, observerType);
            // One observer is created here and passed with every query.
            Object observer = Class.forName("android.content.pm.IPackageStatsObserver$Stub")
                    .getMethod("asInterface", IBinder.class).invoke(null, new StatsObserver(this));
            for (ApplicationInfo app : apps) {
                appNames.put(app.packageName, app.loadLabel(packageManager).toString());
                getPackageSizeInfo.invoke(packageManager, app.packageName, observer);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures, or an exception thrown by a query, surface as an unchecked
            // exception from scan.
            throw new IllegalStateException("package stats are not available", e);
        }
    }
}
