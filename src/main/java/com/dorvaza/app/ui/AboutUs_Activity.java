/*
 * Shows the About Us screen, whose action-bar up arrow behaves like the back key, and starts
 * loading the layout's AdView banner once when the screen is created.
 */
package com.dorvaza.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.dorvaza.app.R;

import d.b.b.a.a.e;

public class AboutUs_Activity extends AppCompatActivity {

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_activity);
        // Requires a theme that supplies an action bar; otherwise getSupportActionBar() returns
        // null and these calls throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("About Us");


        adView = (AdView) findViewById(R.id.adView);
        e.a adRequestBuilder = new e.a();

        e adRequest = new e(adRequestBuilder);
        adView.a(adRequest);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
