/*
 * onCreate starts a CacheScanner with this activity as listener, and each listener call is moved
 * onto the UI thread. When the scan ends, the list is filled from the first entry's children and
 * Clean is shown. Clean starts a CacheCleanerHost that answers through handler; handler then opens
 * JunkCleanAnimation with the scanned size and closes this screen. totalCacheSize carries that
 * size from the scan result to the clean message.
 */
package com.dorvaza.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.app.R;

import core.base.feature.junk.clean.CacheCleanerHost;
import core.base.feature.junk.model.AppCacheInfo;
import core.base.feature.junk.scan.CacheScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Junk cleaner: scans every app's cache on opening, lists it under the system-cache entry, and
 * frees it with Clean.
 */
public class Junk_New extends AppCompatActivity implements CacheScanner.Listener {

    public TextView scanningText, systemCacheName, systemCacheSize;
    public ListView junkList;
    public Button cleanButton;
    /**
     * Zero until onScanFinished runs; the clean message reports this scanned total, not a size
     * measured after cleaning.
     */
    public long totalCacheSize;

    /** Signalled by CacheCleanerHost with 4352 once the system has freed the caches. */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Returning false for other codes leaves them to the Handler's own handleMessage.
            if (message.what != 4352) {
                return false;
            }
            Intent intent = new Intent(Junk_New.this, JunkCleanAnimation.class);
            // The animation screen receives a formatted size followed by " cleaned", built from
            // the scanned total.
            intent.putExtra("message", Formatter.formatFileSize(Junk_New.this, totalCacheSize) + " cleaned");
            startActivity(intent);
            // Closing here keeps Back from returning to a list of caches that were just freed.
            finish();
            return true;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Junk Cleaner");
        scanningText = (TextView) findViewById(R.id.scanningText);
        systemCacheName = (TextView) findViewById(R.id.systemCacheName);
        systemCacheSize = (TextView) findViewById(R.id.systemCacheSize);
        junkList = (ListView) findViewById(R.id.junkList);
        cleanButton = (Button) findViewById(R.id.clean);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click starts a new request; the answer arrives as message 4352 on handler,
                // which runs on the main looper.
                new CacheCleanerHost(Junk_New.this, handler).start();
            }
        });
        // Scanning starts as soon as the screen is created; the list stays empty until
        // onScanFinished.
        new CacheScanner(this, this).scan();
    }

    // The scanner's calls may come on a binder thread: views are touched on the UI thread.
    @Override
    public void onItemScanned(final AppCacheInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each answer overwrites the label, so it shows the last app reported.
                scanningText.setText("Scanning " + info.appName);
            }
        });
    }

    @Override
    public void onScanFinished(final List<AppCacheInfo> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first entry is taken as the system-cache total, and its children supply the
                // per-app rows.
                AppCacheInfo systemCache = list.get(0);
                totalCacheSize = systemCache.cacheSize;
                scanningText.setText("Scan complete");
                systemCacheName.setText(systemCache.appName);
                systemCacheSize.setText(Formatter.formatFileSize(Junk_New.this, systemCache.cacheSize));
                List<String> rows = new ArrayList<>();
                for (AppCacheInfo child : systemCache.children) {
                    // A row reads as the app's name, two spaces, then its formatted cache size.
                    rows.add(child.appName + "  " + Formatter.formatFileSize(Junk_New.this, child.cacheSize));
                }
                junkList.setAdapter(new ArrayAdapter<>(Junk_New.this, android.R.layout.simple_list_item_1, rows));
                // Clean becomes visible here, after the total it will report has been set.
                cleanButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
