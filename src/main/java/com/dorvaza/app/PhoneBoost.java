/*
 * Measures RAM through ActivityManager and external storage through StatFs in onCreate, formats
 * both as GB text, and one second later fills two circular progress bars with the free percentages
 * and reveals the boost button. The interstitialAd object is built and set up with d() and b() at
 * start, and its c_2 listener is attached at the end of onCreate. Computed values are kept in
 * fields so the delayed runnable can read them.
 */
package com.dorvaza.app;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.dorvaza.app.startup.library.CircularProgressBar;

import d.b.b.a.a.c_2;
import d.b.b.a.a.e;
import d.b.b.a.a.k;
import d.b.b.a.a.l;

import java.text.DecimalFormat;

/**
 * Shows free and total RAM and storage, then opens the animation screen once the interstitial
 * reports back through m(), or at once when no interstitial is loaded.
 */
public class PhoneBoost extends AppCompatActivity {
    public Button boostButton;
    public TextView storageTextView;
    public TextView memoryTextView;
    public k interstitialAd;

    public CircularProgressBar memoryProgressBar;
    public CircularProgressBar storageProgressBar;

    public AdView adView;


    public double totalStorage;
    public double availableStorage;
    /**
     * Divisor that turns block sizes into KiB, so totalStorage and availableStorage hold KiB.
     */
    public int kilobyte = 1024;// 1 KB = 1024 Bytes

    public String availableStorageText;
    public String totalStorageText;

    public int memoryPercent;
    public int storagePercent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);

        // getSupportActionBar() is assumed non-null, so this screen's theme must provide an action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setTitle("Phone Boost");

        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.interstitial_ads));
        interstitialAd.b(new e(new e.a()));

      

        /*BANNER ADD */
        adView = (AdView) findViewById(R.id.adView);

        e.a builder1 = new e.a();
        e adRequest = new e(builder1);
        adView.a(adRequest);




        boostButton = (Button) findViewById(R.id.boost);

        // Stays hidden until the delayed runnable below shows it, so it cannot be tapped during
        // the first second.
        boostButton.setVisibility(View.GONE);

        memoryProgressBar = (CircularProgressBar) findViewById(R.id.progressbar);
        storageProgressBar = (CircularProgressBar) findViewById(R.id.storagebar);


        // Up to two decimals with no trailing zeros: 3.5 prints as 3.5 and 3.456 as 3.46.
        DecimalFormat df = new DecimalFormat("#.##");

        MemoryInfo mi = new MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(
                ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        // The long division by 1048576 (bytes per MiB) happens before conversion to double, so
        // fractions of a MiB drop: 3,670,016,000 bytes gives 3500.0.
        double availableMegs = mi.availMem / 1048576L;
        // Continuing the example, 3500 / 1024 gives about 3.418, shown as 3.42.
        double availableGigs = availableMegs / 1024;

        double totalMegs = mi.totalMem / 1048576L;
        double totalgigs = totalMegs / 1024;

        String totalGigsStr = "";
        // A total of 1 GB or less leaves this string empty.
        if (totalgigs > 1.0)
            totalGigsStr = df.format(totalgigs);

        storageTextView = (TextView) findViewById(R.id.tv1);
        memoryTextView = (TextView) findViewById(R.id.tv);

        memoryTextView.setText(df.format(availableGigs) + "/" + totalGigsStr + " GB");



        /* STORAGE BAR*/

        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Get the Block size and  total number of Blocks
        int blockSize = stat.getBlockSize();
        int totalBlocks = stat.getBlockCount();
        // Calculate total disk space
        totalStorage = (blockSize / kilobyte) * totalBlocks;
        // Calculate available disk space
        int availableBlocks = stat.getAvailableBlocks();
        // With 4096-byte blocks, blockSize / kilobyte is 4, so 15,000,000 available blocks give
        // 60,000,000 KiB; both products are computed in int before being stored as double.
        availableStorage = (blockSize / kilobyte) * availableBlocks;

        // Percentage of available RAM
        memoryPercent = (int) (availableMegs / totalMegs * 100);


        // 1048576 KiB per GiB: 60,000,000 KiB becomes about 57.22.
        double storageInGB = availableStorage / 1048576;
        availableStorageText = df.format(storageInGB);

        double totalStorageInGB = totalStorage / 1048576;
        totalStorageText = df.format(totalStorageInGB);


        // Percentage of available storage
        storagePercent = (int) ((availableStorage / totalStorage) * 100);
        // The storage percentage above is free over total times 100, truncated: 60,000,000 of
        // 120,000,000 KiB gives 50.
        storageTextView.setText(availableStorageText + "/" + totalStorageText + " GB");

 
        // new Handler() binds to the looper of the calling thread, the UI thread here, so the
        // runnable may touch views.
        new Handler().postDelayed(new Runnable() {
          
            @Override
            public void run() {
                memoryProgressBar.setProgress(memoryPercent);
                storageProgressBar.setProgress(storagePercent);
                //SHOW THE BUTTON
                boostButton.setVisibility(View.VISIBLE);
            }
        }, 1000);

        boostButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // PhoneBoosterAni is started from m(), or directly when a() returns false.
                if (interstitialAd.a()) {
                    interstitialAd.f();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    startActivity(new Intent(PhoneBoost.this, PhoneBoosterAni.class));
                }

            }
        });

        // Of the six callbacks only m() has a body; the other five are empty.
        interstitialAd.c(new c_2() {

            @Override
            public void g() {
            }

            @Override
            public void x() {
            }

            @Override
            public void A() {
            }

            @Override
            public void m() {
                startActivity(new Intent(PhoneBoost.this, PhoneBoosterAni.class));
            }

            @Override
            public void w() {
            }

            @Override
            public void s(l error) {
            }
        });


    }




    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow acts like Back and returns to the screen that started this one.
        onBackPressed();
        return true;
    }
}
