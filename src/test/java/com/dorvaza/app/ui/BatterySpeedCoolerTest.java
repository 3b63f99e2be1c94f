/*
 * Exercises three screens against faked system services. The battery saver part covers the level,
 * the switches and the app list, including closing the screen while apps still load. The internet
 * speed part counts up to a faked Wi-Fi link speed. The CPU cooler part checks the timed hand-off
 * to ProcessManager, which stops every running process but this app's own.
 */
package com.dorvaza.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorvaza.app.R;
import com.dorvaza.app.TestSupport;
import com.dorvaza.app.startup.utils.ProcessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatterySpeedCoolerTest {
    /**
     * The Robolectric application, whose system services the shadows configure.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void batterySaverShowsTheLevelAndWorksItsControls() throws InterruptedException {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off and Bluetooth on, so each switch later flips from a known state.
        wifi.setWifiEnabled(false);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        Btsave saver = TestSupport.fromTile(R.id.btnRotate, Btsave.class);

        // The screen's receiver gets level 45 of scale 100, and idling the looper delivers it: 45
        // * 100 / 100 gives 45%.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("45%", saver.batteryLevelText.getText().toString());

        saver.wifiSwitch.setChecked(true);
        // Checking the switch toggles the Wi-Fi radio directly and at once.
        assertTrue(wifi.isWifiEnabled());
        saver.wifiSwitch.setChecked(false);
        assertFalse(wifi.isWifiEnabled());

        saver.bluetoothSwitch.setChecked(true);
        // Turning Bluetooth on goes through the system's enable request instead of switching it
        // directly, while turning it off disables it at once.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(saver).getNextStartedActivity().getAction());
        saver.bluetoothSwitch.setChecked(false);
        assertFalse(bluetooth.isEnabled());

        saver.locationIcon.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(saver).getNextStartedActivity().getAction());

        // The app list loads off the main thread, and the adapter appears only when the load's
        // result is delivered.
        TestSupport.waitUntil(() -> saver.appListView.getAdapter() != null);
        // Tapping the first row opens that app's details page, addressed by a package: URI.
        saver.appListView.performItemClick(saver.appListAdapter.getView(0, null, saver.appListView), 0, 0);
        Intent details = shadowOf(saver).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:" + saver.appListAdapter.apps.get(0).packageName), details.getData());

        // closed while the apps still load: the loading dialog goes with the screen
        List<Runnable> loads = new ArrayList<>();
        // Holding the task's work in loads keeps the load from running until the screen is gone.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<Btsave> closed = Robolectric.buildActivity(Btsave.class).setup();
        closed.pause().stop().destroy();
        // Destroying the screen must dismiss its loading dialog.
        assertFalse(closed.get().loadAppsTask.progressDialog.isShowing());
        // Running the held load after destruction and delivering its result must not throw.
        loads.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void internetSpeedCountsUpToTheLinkSpeed() throws InterruptedException {
        WifiInfo link = ShadowWifiInfo.newInstance();
        // A 72 Mbps link, where the counter should stop.
        shadowOf(link).setLinkSpeed(72);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(link);

        InternetSpeedCalulator speed = TestSupport.fromTile(R.id.rl_internet_speed, InternetSpeedCalulator.class);
        // The text reaches "72 Mbps" after 72 steps of 20 ms, about 1.4 s, well within waitUntil's
        // ten seconds.
        TestSupport.waitUntil(() -> speed.speedText.getText().toString().equals("72 Mbps"));
        // At the link speed the bar is full: 72 * 100 / 72 = 100.
        assertEquals(speed.progressBar.getMax(), speed.progressBar.getProgress());
    }

    @Test
    public void cpuCoolerStopsTheOtherRunningApps() throws InterruptedException {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This app plus two others, so two are expected to be stopped.
        shadowOf(activityManager).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, new String[] {context.getPackageName()}),
                new ActivityManager.RunningAppProcessInfo("com.example.music", 2, new String[] {"com.example.music"}),
                new ActivityManager.RunningAppProcessInfo("com.example.mail", 3, new String[] {"com.example.mail"})));

        // left before the scan ends: nothing opens over what the user went to
        ActivityController<CPU_CoolerActivity> left = Robolectric.buildActivity(CPU_CoolerActivity.class).setup().pause();
        // Opened from home; its finishing marks the hand-off to ProcessManager.
        CPU_CoolerActivity cooler = TestSupport.fromTile(R.id.rl_cpu_cooling, CPU_CoolerActivity.class);
        long opened = System.currentTimeMillis();
        TestSupport.waitUntil(cooler::isFinishing);
        // The cooler must stay open for more than two seconds before it finishes.
        assertTrue(System.currentTimeMillis() - opened > 2000);
        ProcessManager manager = TestSupport.open(cooler, ProcessManager.class);
        // The paused cooler must not start ProcessManager.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        // This app's process is skipped, which leaves 2.
        assertEquals("2 apps stopped", ((TextView) manager.findViewById(R.id.processCount)).getText().toString());
        ListAdapter stopped = ((android.widget.ListView) manager.findViewById(R.id.processList)).getAdapter();
        // Listed in the order the processes were reported.
        assertEquals("com.example.music", stopped.getItem(0));
        assertEquals("com.example.mail", stopped.getItem(1));
        // The shadow keeps the last package passed to killBackgroundProcesses: mail, killed after
        // music.
        assertEquals("com.example.mail", shadowOf(activityManager).getBackgroundPackage());

        // with only this app running, nothing is stopped
        shadowOf(activityManager).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, new String[] {context.getPackageName()})));
        // Built directly, without the cooler, since ProcessManager does all its work in onCreate.
        manager = Robolectric.buildActivity(ProcessManager.class).setup().get();
        assertEquals("No running apps to stop", ((TextView) manager.findViewById(R.id.processCount)).getText().toString());
    }
}
