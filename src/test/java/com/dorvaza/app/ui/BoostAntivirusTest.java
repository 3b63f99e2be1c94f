/*
 * Drives the Phone Boost and Antivirus screens from their home tiles under Robolectric, and checks
 * what each shows and which screen opens next. The boost test fakes 4 GB of RAM with 1 GB
 * available, plus a storage volume that is half free. It then steps the main looper so the bars
 * can fill before boosting. scanForViruses is shared by both antivirus tests: it sets whether the
 * interstitial loaded, runs the scan, advances four seconds and returns the AppLock screen that
 * follows.
 */
package com.dorvaza.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvaza.app.PhoneBoost;
import com.dorvaza.app.PhoneBoosterAni;
import com.dorvaza.app.R;
import com.dorvaza.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BoostAntivirusTest {
    @Test
    public void phoneBoostShowsEachFigureInItsOwnBarThenBoosts() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB and 1L << 30 is 1 GiB, so memory should read 1 of 4 GB; shifting a
        // long keeps the values from overflowing int.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        // The shadowed ActivityManager hands this MemoryInfo to any caller that asks it for memory
        // info, so the memory figures below come only from these two values.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 4 KB blocks: 3.81 GB in all, half of it available
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);

        PhoneBoost boost = TestSupport.fromTile(R.id.process_clean, PhoneBoost.class);
        // The texts are filled at once, before any looper time passes: 500000 free blocks of 4 KB
        // is 2,048,000,000 bytes, about 1.91 GB.
        assertEquals("1/4 GB", boost.memoryTextView.getText().toString());
        assertEquals("1.91/3.81 GB", boost.storageTextView.getText().toString());
        // The boost button stays hidden while the bars have not yet filled.
        assertEquals(View.GONE, boost.boostButton.getVisibility());

        // One second of main-looper time lets the delayed work run; the bars then read 1 of 4 = 25
        // and half = 50 percent, and only then does the button appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(25, boost.memoryProgressBar.progress);
        assertEquals(50, boost.storageProgressBar.progress);
        assertEquals(View.VISIBLE, boost.boostButton.getVisibility());

        boost.boostButton.performClick();
        // The click must have started PhoneBoosterAni; the helper returns that screen so its state
        // can be checked.
        PhoneBoosterAni animation = TestSupport.open(boost, PhoneBoosterAni.class);
        // This is wall-clock time, so the check below holds only if the animation screen stayed
        // open for over a second in real time before finishing.
        long opened = System.currentTimeMillis();
        TestSupport.waitUntil(animation::isFinishing);
        // the animation ran on screen for its time before the screen closed
        assertNotNull(animation.fireImage.getAnimation());
        assertTrue(System.currentTimeMillis() - opened > 1000);
        // back on this screen, the interstitial has been shown: boost goes on without it
        boost.boostButton.performClick();
        // The second click must still reach the animation screen, even though the ad was already
        // used up.
        TestSupport.open(boost, PhoneBoosterAni.class);
    }

    /** Scans from the antivirus tile; four seconds on, AppLock opens, after the interstitial if one loaded. */
    private static AppLock scanForViruses(boolean adLoaded) {
        Cleaner_AntivirusActivity antivirus = TestSupport.fromTile(R.id.antivirus, Cleaner_AntivirusActivity.class);
        // loaded is the stub interstitial's field; with false, the scan must still reach AppLock
        // without any ad.
        antivirus.interstitialAd.loaded = adLoaded;
        antivirus.scanButton.performClick();
        // While the scan runs, every animation layer and both texts must be visible, and the
        // resting image hidden.
        for (View shown : new View[] {antivirus.blankAnimImage, antivirus.dotsAnimImage, antivirus.lineScanImage, antivirus.pleaseWaitText, antivirus.scanText}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        assertEquals(View.GONE, antivirus.animImage.getVisibility());
        // Four seconds of looper time covers the scan's delay; by then the antivirus screen must
        // be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(antivirus.isFinishing());
        return TestSupport.open(antivirus, AppLock.class);
    }

    @Test
    public void antivirusScanEndsInSafeApplicationEvenWhenNoAdLoaded() {
        // Passing false checks the path where no interstitial loaded; the title is read from
        // AppLock's action bar.
        assertEquals("Safe Application", scanForViruses(false).getSupportActionBar().getTitle());
    }

    @Test
    public void safeApplicationListsTheAppsAndStartsTheTappedOne() throws InterruptedException {
        // Both apps are installed without package stats, since only their listing and launching
        // matter here.
        TestSupport.install("com.example.game", "Game", null);
        TestSupport.install("com.example.service", "Service", null);
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Only the game gets an activity with a MAIN/LAUNCHER filter, so only its row can start
        // something; the service has none.
        shadowOf(packageManager).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(game, launcher);

        AppLock safe = scanForViruses(true);
        // The adapter is set some time after the screen opens, so the test waits for it before
        // reading rows.
        TestSupport.waitUntil(() -> safe.listView.getAdapter() != null);
        int gameRow = -1, serviceRow = -1;
        for (int i = 0; i < safe.adapter.getCount(); i++) {
            // Each row is built fresh, with a null convertView, to read its package and name
            // texts; the list order is not assumed.
            View row = safe.adapter.getView(i, null, safe.listView);
            String packageName = ((TextView) row.findViewById(R.id.app_package)).getText().toString();
            if (packageName.equals("com.example.game")) {
                gameRow = i;
                assertEquals("Game", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
            } else if (packageName.equals("com.example.service")) {
                serviceRow = i;
            }
        }
        // Tapping the service row must start nothing, because the service has no launcher
        // activity.
        safe.listView.performItemClick(safe.adapter.getView(serviceRow, null, safe.listView), serviceRow, serviceRow);
        assertNull(shadowOf(safe).getNextStartedActivity());
        // Tapping the game row must start the game's launcher activity, Main.
        safe.listView.performItemClick(safe.adapter.getView(gameRow, null, safe.listView), gameRow, gameRow);
        assertEquals(game, shadowOf(safe).getNextStartedActivity().getComponent());
    }
}
