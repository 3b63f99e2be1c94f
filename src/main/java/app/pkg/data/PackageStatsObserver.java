/*
 * Receives per-package size results as a Binder stub under the IPackageStatsObserver descriptor
 * and folds them into the owning CacheScanner. Each call bumps its scannedCount, adds packages
 * with a nonzero cache to cacheList and totalCacheSize, and reports the item to its listener. When
 * scannedCount reaches totalCount, the collected list is wrapped in one checked, collapsed parent
 * entry and delivered through onScanFinished. The scanner fields are updated directly here, with
 * no locking.
 */
package app.pkg.data;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorvaza.app.MyApplication;
import com.dorvaza.app.R;

import core.base.feature.junk.model.AppCacheInfo;
import core.base.feature.junk.scan.CacheScanner;

import java.util.ArrayList;
import java.util.Collections;

public interface PackageStatsObserver extends IInterface {
    /**
     * Gets one stats callback per queried package. Totals go to the scanner reached through
     * its scanner field, so the instance must be a CacheScanner.StatsObserver or the cast fails.
     */
    abstract public static class PackageStatsObserverStub extends Binder implements PackageStatsObserver {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                // the interface transaction: answer with the descriptor
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.content.pm.IPackageStatsObserver");
                return true;
            }
            data.enforceInterface("android.content.pm.IPackageStatsObserver");
            PackageStats stats;
            // A leading nonzero int marks a PackageStats parcel that follows and zero means null;
            // this must be read before the success flag, which follows it in the parcel.
            if (data.readInt() != 0) {
                stats = PackageStats.CREATOR.createFromParcel(data);
            } else {
                stats = null;
            }
            boolean succeeded = data.readInt() != 0;
            CacheScanner.StatsObserver observer = (CacheScanner.StatsObserver) this;
            CacheScanner scanner = observer.scanner;
            // Counted before the checks, so failed or null results still advance toward
            // totalCount; without that, the finish branch below would never run.
            scanner.scannedCount++;
            if (stats != null && succeeded) {
                AppCacheInfo info = new AppCacheInfo();
                String packageName = info.packageName = stats.packageName;
                info.appName = scanner.appNames.get(packageName);
                // The cache figure is internal plus external, for example 3000 + 500 = 3500 bytes,
                // which is listed and added to the total. A package at 0 is left out of both but
                // is still reported to onItemScanned below.
                if ((info.cacheSize = stats.cacheSize + stats.externalCacheSize) > 0L) {
                    scanner.cacheList.add(info);
                    scanner.totalCacheSize += info.cacheSize;
                }
                scanner.listener.onItemScanned(info);
            }
            // once every package has reported, publish one combined system cache entry
            if (scanner.scannedCount == scanner.totalCount) {
                AppCacheInfo systemCache = new AppCacheInfo();
                systemCache.appName = MyApplication.instance.getString(R.string.system_cache);
                systemCache.cacheSize = scanner.totalCacheSize;
                // Sorting then reversing leaves the children in descending order of AppCacheInfo's
                // natural ordering.
                Collections.sort(scanner.cacheList);
                Collections.reverse(scanner.cacheList);
                systemCache.children = scanner.cacheList;
                systemCache.checked = true;
                systemCache.expanded = false;
                ArrayList<AppCacheInfo> list = new ArrayList<>();
                list.add(systemCache);
                scanner.listener.onScanFinished(list);
            }
            return true;
        }

        public PackageStatsObserverStub() {
            attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
