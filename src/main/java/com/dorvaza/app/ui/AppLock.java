/*
 * Lists the installed applications that PackageManager reports, showing each one's label, package
 * name and icon, and launches an app when its row is tapped. onCreate starts AppLoadTask, which
 * shows a progress dialog, queries the PackageManager and builds the AppAdapter on a background
 * thread, then attaches the adapter and dismisses the dialog on the UI thread. As rows are drawn,
 * the adapter also stores each app label in a private preferences file with the value "no".
 * Creating the screen also sends a broadcast, and the options menu hides its unlock-all item.
 */
package com.dorvaza.app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.dorvaza.app.R;

import d.b.b.a.a.e;

import java.util.List;

public class AppLock extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Assigned in onCreate before AppLoadTask starts, since doInBackground reads it.
     */
    public PackageManager packageManager = null;
    /**
     * Built on the worker thread and read on the UI thread in onPostExecute; null until loading
     * finishes.
     */
    public AppAdapter adapter = null;
    public ListView listView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock);

        adView = (AdView) findViewById(R.id.adView);
        e.a adRequestBuilder = new e.a();

        e adRequest = new e(adRequestBuilder);
        adView.a(adRequest);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setTitle("Safe Application");


        packageManager = getPackageManager();

        listView = (ListView) findViewById(R.id.list);

        // The list stays empty and the dialog stays up until onPostExecute attaches the adapter.
        new AppLoadTask().execute();
        listView.setOnItemClickListener(this);

        Context mCt = getBaseContext();
        mCt = mCt.getApplicationContext();
        // Implicit broadcast with a custom action, sent through the application context; receivers
        // registered for that action handle it.
        Intent i = new Intent("StartupReceiver_Manual_Start");
        mCt.sendBroadcast(i);

    }

    // this method for inflate view
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_app_lock, menu);

        // Hidden every time the menu is created; findItem returns null if menu_app_lock lacks this
        // id.
        MenuItem unlock_all = menu.findItem(R.id.action_bar_unlock);

        unlock_all.setVisible(false);

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    //this is click callback when item is click
    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        TextView tv = (TextView) v.findViewById(R.id.app_name);

        TextView packageTv = (TextView) v.findViewById(R.id.app_package);
        // The package name comes from the row's own view, filled by getView, rather than from the
        // adapter.
        String packageName = packageTv.getText().toString();

        // Null for packages without a launchable activity, so tapping such rows does nothing.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {  // we found the activity now start the activity
            startActivity(intent);
        }
    }


    /**
     * List adapter class for installed applications
     */
    public class AppAdapter extends ArrayAdapter {

        public List<ApplicationInfo> apps = null;
        public Context context;
        public PackageManager packageManager;

        public AppAdapter(Context context, int textViewResourceId, List<ApplicationInfo> apps) {
            super(context, textViewResourceId, apps);

            this.context = context;
            this.apps = apps;

            packageManager = context.getPackageManager();
        }

        @Override
        public int getCount() {
            return((null != apps) ? apps.size() : 0);
        }

        @Override
        public Object getItem(int position) {
            return((null != apps) ? apps.get(position) : null);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // Reuses convertView when offered and inflates list_row only for new rows; every view
            // is refilled below so recycled rows show the current app.
            if(null == view) {
                LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.list_row, null);
            }

            ApplicationInfo data = apps.get(position);
            if(null != data) {

                // Every time a row is drawn its label is written as a key with value "no"; redraws
                // on scroll rewrite the same key, and apps sharing a label share one key.
                SharedPreferences sharedPreferences = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", context.MODE_PRIVATE);
               SharedPreferences.Editor sharedEditor = sharedPreferences.edit();

                StringBuilder s = new StringBuilder(data.loadLabel(packageManager).length());
                s.append(data.loadLabel(packageManager));

                sharedEditor.putString(s.toString(), "no");

                Log.d("App name :", s.toString());
                // apply() writes to disk asynchronously, so drawing a row does not block on the
                // preference write.
                sharedEditor.apply();

                TextView labelView = (TextView)view.findViewById(R.id.app_name);
                TextView packageView = (TextView)view.findViewById(R.id.app_package);
                ImageView iconView = (ImageView)view.findViewById(R.id.app_icon);

                labelView.setText(s.toString());
                packageView.setText(data.packageName);
                iconView.setImageDrawable(data.loadIcon(packageManager));
            }
            return view;
        }
    }

    /**
     * AsyncTask to load apps from a separate thread
     */
    public class AppLoadTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog = null;

        @Override
        public void onPreExecute() {
            progressDialog = ProgressDialog.show(AppLock.this, null, getText(R.string.appLock_loading_apps));

            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs off the UI thread; the adapter is only attached to the ListView later, in
            // onPostExecute.
            adapter = new AppAdapter(AppLock.this, R.layout.list_row, packageManager.getInstalledApplications(PackageManager.GET_META_DATA));

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            listView.setAdapter(adapter);

            progressDialog.dismiss();

            super.onPostExecute(result);
        }
    }
}
