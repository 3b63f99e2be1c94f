/*
 * Has no layout of its own: onCreate only fires the request. The result callback folds the grant
 * codes into one flag, shows a toast and finishes.
 */
package com.dorvaza.app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks for the junk cleaner's three permissions, says whether all were granted, then closes.
 */
public class MultiplePermissionsActivity extends AppCompatActivity {
    public String[] permissions = {Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result handler ignores the request code, so 100 serves only as a label for the
        // request.
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android returns empty arrays when the request is interrupted; starting the flag false
        // makes that case report not granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            // Any single denied permission clears the flag for good.
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Toast.makeText(this, allGranted ? "All permissions granted" : "Permissions not granted", Toast.LENGTH_SHORT).show();
        // Finishes whatever the outcome, returning to the screen that opened it.
        finish();
    }
}
