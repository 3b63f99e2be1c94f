/*
 * Checks the junk cleaner: the scan of installed apps' cache sizes, the clean step, and the
 * permission request behind the junk tile. SystemFreesCaches replaces the package manager's
 * freeStorageAndNotify so the call at once reports success to its observer, which lets cleaning
 * finish. scanFromTheJunkTile grants MainActivity's permissions, installs four apps with different
 * cache figures, opens the screen and waits for the clean button. The scan and clean tests both
 * start from it.
 */
package com.dorvaza.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ApplicationPackageManager;
import android.content.DialogInterface;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorvaza.app.MainActivity;
import com.dorvaza.app.R;
import com.dorvaza.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Config applies the shadow to every test in the class, so any package manager call goes through
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JunkCleanerTest.SystemFreesCaches.class)
public class JunkCleanerTest {
    /** Plays the system's part: it frees the caches and answers the observer. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class SystemFreesCaches extends ShadowApplicationPackageManager {
        /**
         * Frees nothing; it only reports completion to the observer, on the calling thread.
         */
        @Implementation
        protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
            try {
                // The observer is given a null package name and true for success. A
                // RemoteException is wrapped because this method cannot throw a checked exception.
                observer.onRemoveCompleted(null, true);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * External cache is half the internal cache, so an app's total is 1.5 times cacheSize: 2048
     * gives 3072, and 8192 gives 12288.
     */
    private static PackageStats stats(String packageName, long cacheSize) {
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheSize;
        stats.externalCacheSize = cacheSize / 2;
        return stats;
    }

    private static Junk_New scanFromTheJunkTile() throws InterruptedException {
        // Granting the permissions first lets the junk tile go straight to the scan instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new MainActivity().permissions);
        TestSupport.install("com.example.small", "Small", stats("com.example.small", 2048));
        TestSupport.install("com.example.big", "Big", stats("com.example.big", 8192));
        // One app has a zero cache and one has no stats at all; neither should get a row.
        TestSupport.install("com.example.empty", "Empty", stats("com.example.empty", 0));
        TestSupport.install("com.example.nostats", "No Stats", null);
        Junk_New junk = TestSupport.fromTile(R.id.junk_clean, Junk_New.class);
        // The clean button only turns visible once the scan is done, so its visibility marks the
        // end of scanning.
        TestSupport.waitUntil(() -> junk.cleanButton.getVisibility() == View.VISIBLE);
        return junk;
    }

    @Test
    public void scanListsTheAppsCachesLargestFirstUnderTheSystemCache() throws InterruptedException {
        Junk_New junk = scanFromTheJunkTile();
        assertEquals("System Cache", junk.systemCacheName.getText().toString());
        // The system cache total is the sum of both apps, 12288 + 3072 = 15360 bytes. It is
        // formatted with this screen as the context, so the units and locale match.
        assertEquals(Formatter.formatFileSize(junk, 12288 + 3072), junk.systemCacheSize.getText().toString());
        ListAdapter rows = junk.junkList.getAdapter();
        // Only the two apps with a nonzero cache are listed.
        assertEquals(2, rows.getCount());
        // Each row is the name, two spaces, then the size, largest first: Big (12288) comes ahead
        // of Small (3072).
        assertEquals("Big  " + Formatter.formatFileSize(junk, 12288), rows.getItem(0));
        assertEquals("Small  " + Formatter.formatFileSize(junk, 3072), rows.getItem(1));
    }

    @Test
    public void cleanFreesTheCachesAndShowsHowMuchWasCleaned() throws InterruptedException {
        Junk_New junk = scanFromTheJunkTile();
        junk.cleanButton.performClick();
        // The junk screen finishes only once cleaning completes; the shadow above is what reports
        // it complete.
        TestSupport.waitUntil(junk::isFinishing);
        JunkCleanAnimation cleaned = TestSupport.open(junk, JunkCleanAnimation.class);
        // The message must report the same 15360 bytes that the scan found.
        assertEquals(Formatter.formatFileSize(junk, 12288 + 3072) + " cleaned", cleaned.messageText.getText().toString());
        TestSupport.waitUntil(cleaned::isFinishing);
    }

    @Test
    public void junkTileAsksForItsPermissionsFirst() {
        // A new MainActivity is made only to read its permissions array; it is never started.
        String[] permissions = new MainActivity().permissions;
        // never asked: the system is asked at once
        MainActivity home = TestSupport.home();
        home.findViewById(R.id.junk_clean).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // The request must use code 100 and carry the whole array, in order.
        assertArrayEquals(permissions, request.requestedPermissions);

        // refused once: a dialog says why, and its Grant asks again
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[1], true);
        // A second home screen is used, so the checks below see only its own requests.
        home = TestSupport.home();
        home.findViewById(R.id.junk_clean).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Need Multiple Permissions", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // No request may be made until the dialog is answered.
        assertNull(shadowOf(home).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work from the click run before the test checks that the request was made
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
    }
}
