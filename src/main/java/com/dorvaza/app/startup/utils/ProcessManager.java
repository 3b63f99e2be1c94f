/*
 * Everything happens once, in onCreate: it asks ActivityManager for the running app processes and
 * skips the one named after this package. It requests a background kill for every package in each
 * remaining process, then lists the process names under a count line.
 */
package com.dorvaza.app.startup.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by the CPU cooler: stops the running app processes other than this app's own and lists
 * them.
 */
public class ProcessManager extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.process_manager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("CPU Cooler");

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<String> stopped = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null answer is handled as no processes, which leads to the empty-list message.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matching is by process name against the package name, so only a process named
                // exactly after this package is spared.
                if (getPackageName().equals(process.processName)) {
                    continue;
                }
                // A process can hold several packages; each is passed on, but the process is
                // listed once, by its name.
                for (String packageName : process.pkgList) {
                    activityManager.killBackgroundProcesses(packageName);
                }
                stopped.add(process.processName);
            }
        }
        TextView countText = (TextView) findViewById(R.id.processCount);
        // Two stopped processes give "2 apps stopped"; none gives the fallback text.
        countText.setText(stopped.isEmpty() ? "No running apps to stop" : stopped.size() + " apps stopped");
        ((ListView) findViewById(R.id.processList)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, stopped));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves as Back, returning to the screen that opened this one.
        onBackPressed();
        return true;
    }
}
