/*
 * Builds a plain-text ACTION_SEND intent, wraps it in a chooser and finishes at once, so it shows
 * no screen of its own.
 */
package com.dorvaza.app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the system's share chooser with this app's store link, then closes.
 */
public class ShareApp_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The link ends in getPackageName(), so it follows the installed package id.
        share.putExtra(Intent.EXTRA_TEXT, "Clean and speed up your phone: https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share via"));
        // Finishing straight away leaves the chooser over the screen that opened this one.
        finish();
    }
}
