package com.dorvaza.app.ui;

import android.os.Bundle;

import c.b.c.h;
import c.b.c.u;

import com.google.android.gms.ads.AdView;
import com.dorvaza.app.R;

import d.b.b.a.a.e;

public class AboutUs_Activity extends h {

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById below. Otherwise adView is null and the
        // ad request throws.
        setContentView(R.layout.aboutus_activity);
        p().c(true);
        p().d(true);
        ((u) p()).e.setTitle("About Us");


        adView = (AdView) findViewById(R.id.adView);
        e.a adRequestBuilder = new e.a();

        e adRequest = new e(adRequestBuilder);
        adView.a(adRequest);

    }

    @Override
    public boolean t() {
        onBackPressed();
        return true;
    }
}
