/*
 * Reads the current Wi-Fi link speed once in onCreate. It hands that value, the unit label "Mbps"
 * and this activity to a LinkSpeedRunnable on a new thread. It also finds adView and passes it a
 * freshly built request.
 */
package com.dorvaza.app.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.cleaner.ui.helpers.LinkSpeedRunnable;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.dorvaza.app.R;

import d.b.b.a.a.e;

public class InternetSpeedCalulator extends AppCompatActivity {

    public TextView speedText;
    public Handler handler = new Handler();
    public int displayedSpeed = 0;
    public ProgressBar progressBar;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_speed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle( "Internet Speed Calculator" );

        adView = (AdView) findViewById(R.id.adView);
        e.a builder = new e.a();
        e adRequest = new e(builder);
        adView.a(adRequest);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        speedText = findViewById(R.id.tv_internet_speed);

        // The label is fixed because WifiInfo.getLinkSpeed reports in Mbps.
        String units = "Mbps";

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo myWifiInfo = wifiManager.getConnectionInfo();
        // getLinkSpeed returns -1 when the speed is unknown, for example when Wi-Fi isn't
        // connected. That value is passed on as is.
        if (myWifiInfo != null) {
            Integer linkSpeed = myWifiInfo.getLinkSpeed(); //measured using WifiInfo.LINK_SPEED_UNITS
            Log.e("TAG", "onCreate:linkSpeed " + linkSpeed);
            Log.e("TAG", "onCreate:units "+ units);


            // A new thread starts on each onCreate, so recreating the activity, for example on
            // rotation, starts another one.
            new Thread(new LinkSpeedRunnable(this , linkSpeed, units)).start();
        }


    }


    /**
     * The toolbar Up arrow behaves like Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

}
