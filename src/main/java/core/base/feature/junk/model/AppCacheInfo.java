/*
 * A plain mutable holder with public fields, compared by cacheSize alone so that entries can be
 * sorted by size.
 */
package core.base.feature.junk.model;

import java.util.List;

/**
 * One app's cache, or the system-cache entry whose children are the apps. The natural order is
 * by cache size, smallest first.
 */
public class AppCacheInfo implements Comparable<AppCacheInfo> {
    public String packageName;
    public String appName;
    public long cacheSize;
    public List<AppCacheInfo> children;
    public boolean checked;
    public boolean expanded;

    @Override
    public int compareTo(AppCacheInfo other) {
        // Long.compare avoids the overflow that subtracting two longs could give; 10 against 200
        // gives a negative result.
        return Long.compare(cacheSize, other.cacheSize);
    }
}
