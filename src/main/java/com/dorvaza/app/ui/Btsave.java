/*
 * Battery saver screen that lists installed apps and offers switches for Wi-Fi and Bluetooth, plus
 * an icon that opens the location settings. onCreate wires the views, registers
 * batteryLevelReceiver for battery broadcasts and starts LoadAppsTask, which builds an
 * AppListAdapter off the main thread and attaches it to appListView when it finishes. Tapping a
 * row opens the system details page for that app's package. onDestroy undoes the receiver
 * registration and dismisses the task's dialog, so it relies on onCreate having run both.
 */
package com.dorvaza.app.ui;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import app.cleaner.ui.helpers.batteryLevelReceiver;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.app.R;

import d.b.b.a.a.e;
import d.b.b.a.a.k;

import java.util.List;

public class Btsave extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public Switch wifiSwitch;
    public Intent enableBluetoothIntent;
    public Switch bluetoothSwitch;
    public TextView batteryLevelText;

    private static final int MY_REQUEST_CODE = 1;
    /**
     * Request code given to startActivityForResult when asking to turn Bluetooth on; it equals
     * MY_REQUEST_CODE, 1.
     */
    public int requestCode = MY_REQUEST_CODE;
    public WifiManager wifiManager;
    public BluetoothAdapter bluetoothAdapter;
    public ImageView locationIcon;
    public Intent locationIntent;
    /**
     * Written on the worker thread in LoadAppsTask.doInBackground and read on the main thread in
     * onPostExecute; null until then.
     */
    public AppListAdapter appListAdapter = null;
    public PackageManager packageManager = null;
    public ListView appListView;
    public LocationManager locationManager;

    public Context appContext;
    public k interstitialAd;
    public boolean gpsEnabled;
    public batteryLevelReceiver batteryLevelReceiver;
    public LoadAppsTask loadAppsTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batterysaverlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Battery Saver");
        // interstitialAd is built and set up here, then a() is checked at once; when it returns
        // false only a debug line is logged and the screen carries on.
        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.interstitial_ads));
        interstitialAd.b(new e(new e.a()));


        if(interstitialAd.a()) {
            interstitialAd.f();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);


        bluetoothSwitch = (Switch) findViewById(R.id.switch1);
        wifiSwitch = (Switch) findViewById(R.id.switch2);
        locationIcon = (ImageView) findViewById(R.id.switch3);

        bluetoothSwitch = (Switch) findViewById(R.id.switch1);
        TextView bluetooth = (TextView) findViewById(R.id.textView1);
        wifiSwitch = (Switch) findViewById(R.id.switch2);

        batteryLevelText = (TextView) findViewById(R.id.batteryLevel);
        String battery = batteryLevelText.getText().toString();

        batteryLevelReceiver = new batteryLevelReceiver(this);

        // Registered here and unregistered in onDestroy, so the two stay paired per activity
        // instance. ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
        // battery state right after registering.
        registerReceiver(batteryLevelReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        packageManager = getPackageManager();
        appListView = (ListView) findViewById(R.id.list);
        locationIcon = (ImageView) findViewById(R.id.switch3);

        appContext = getApplicationContext();
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        // Read once here; later changes to the GPS setting don't update gpsEnabled in this class.
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);


        // execute() runs onPreExecute right away on this thread, so progressDialog is set before
        // onCreate returns.
        loadAppsTask = new LoadAppsTask();

        loadAppsTask.execute();


        appListView.setOnItemClickListener(this);

        getBaseContext().getApplicationContext().sendBroadcast(new Intent("StartupReceiver_Manual_Start"));
       // The icon doesn't change location state itself; it opens the system location settings
       // screen for the user.
       locationIcon.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                               startActivity(locationIntent);


                                           }


                                       });



        // Checked turns Wi-Fi on and unchecked turns it off; the switch's start state comes from
        // the layout, not from the current Wi-Fi state.
        wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    wifiManager.setWifiEnabled(true);
                } else {

                    wifiManager.setWifiEnabled(false);
                }

            }
        });



        // Turning on goes through the system ACTION_REQUEST_ENABLE prompt, which the user may
        // refuse; turning off calls disable() on the adapter directly, with no prompt.
        bluetoothSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                     enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBluetoothIntent, requestCode);
                } else {
                    bluetoothAdapter.disable();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
       finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryLevelReceiver);
        // Dismissed here too because the screen may close while LoadAppsTask is still loading,
        // before onPostExecute runs.
        loadAppsTask.progressDialog.dismiss();
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_lock, menu);
        menu.findItem(R.id.action_bar_unlock).setVisible(false);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The package name is read back from the row's app_package view, which getView filled, not
        // from the adapter position. A row showing com.example.notes opens the details page for
        // package:com.example.notes.
        String appPackageName = ((TextView) view.findViewById(R.id.app_package)).getText().toString();
        String appName = ((TextView) view.findViewById(R.id.app_name)).getText().toString();

        startActivity(new Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + appPackageName)
        ));

    }



    /**
     * onPreExecute and onPostExecute run on the main thread; doInBackground runs on a worker
     * thread in between.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog = null;

        @Override
        protected void onPreExecute() {
            // Shown before the background work starts. It is dismissed in onPostExecute once the
            // adapter is attached, or in onDestroy if the screen closes first.
            progressDialog = ProgressDialog.show(Btsave.this, null, Btsave.this.getText(R.string.appLock_loading_apps));
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The installed-app query runs on the worker thread; the adapter is only built here,
            // because views may be touched only from the main thread.
            appListAdapter = new AppListAdapter(Btsave.this, R.layout.btrysaverlist, packageManager.getInstalledApplications(PackageManager.GET_META_DATA));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            appListView.setAdapter(appListAdapter);
            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }
    /**
     * Adapter over the ApplicationInfo list. Each row shows the label, package name and icon, and
     * binding a row also writes its label to shared preferences.
     */
    public class AppListAdapter extends ArrayAdapter {

        public Context context;
        public PackageManager packageManager;
        public List<ApplicationInfo> apps = null;

        public AppListAdapter(Context context, int textViewResourceId, List<ApplicationInfo> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            this.apps = objects;
            packageManager = context.getPackageManager();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows.
            return (null != apps ? apps.size() : 0);
        }

        @Override
        public Object getItem(int position) {
            return (null != apps ? apps.get(position) : null);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused; only new rows inflate btrysaverlist.
            View view = convertView;
            if (null == view) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.btrysaverlist, null);
            }

            ApplicationInfo applicationInfo = apps.get(position);
            if (null != applicationInfo) {
                SharedPreferences slideSwitchPref;
                SharedPreferences.Editor editorStatusSwitch;

                // On every bind, the app's label is written as a key with the value "no" into the
                // private AUTHENTICATION_FILE_NAME preferences, replacing any earlier value. Two
                // apps with the same label share one key. apply() saves in the background, so
                // scrolling doesn't wait on disk.
                slideSwitchPref = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
                editorStatusSwitch = slideSwitchPref.edit();


                String appLabel = applicationInfo.loadLabel(packageManager).toString();
                editorStatusSwitch.putString(appLabel, "no");
                Log.d("App name :", appLabel);
                editorStatusSwitch.apply();

                TextView appName = (TextView) view.findViewById(R.id.app_name);


                // When applicationInfo is not null, all three fields are set, so a recycled row
                // shows this app's label, package and icon rather than those of an earlier row.
                appName.setText(appLabel);
                ((TextView) view.findViewById(R.id.app_package)).setText(applicationInfo.packageName);
                ((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(applicationInfo.loadIcon(packageManager));


            }
            return view;
        }
    }
    /**
     * The toolbar Up arrow behaves like Back, and onBackPressed here just finishes the activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

}
