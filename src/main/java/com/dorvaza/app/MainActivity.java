/*
 * Serves as the home screen: each tile opens another screen or the platform's application
 * settings, a ViewPager cycles five image pages on a timer, and the junk-clean tile first checks
 * three permissions. onCreate wires every listener and starts a Timer whose background task posts
 * a Runnable to the pager, so page changes run on the UI thread, and onDestroy cancels that timer.
 * The private preferences file "permissionStatus" records that the junk-clean tile has been tapped
 * without full permissions. That record decides between a rationale dialog, a redirect to the
 * app's settings page and a plain permission request. The options menu maps five item ids to
 * further screens.
 */
package com.dorvaza.app;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvaza.app.ui.AboutUs_Activity;
import com.dorvaza.app.ui.Browser_Activity;
import com.dorvaza.app.ui.Btsave;
import com.dorvaza.app.ui.CPU_CoolerActivity;
import com.dorvaza.app.ui.Cleaner_AntivirusActivity;
import com.dorvaza.app.ui.Discover_Activity;
import com.dorvaza.app.ui.InternetSpeedCalulator;
import com.dorvaza.app.ui.Junk_New;
import com.dorvaza.app.ui.MultiplePermissionsActivity;
import com.dorvaza.app.ui.ShareApp_Activity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    public RelativeLayout appManagementLayout, processCleanLayout, shareLayout, junkCleanLayout, antivirusLayout, rotateButtonLayout, cpuCoolerLayout;
    public Timer slideTimer;
    /**
     * Index of the next page the slide runnable shows; it is read and advanced only on the UI
     * thread, because the timer task posts the runnable instead of running it.
     */
    public int currentPage = 0;  
    public ImagePagerAdapter imagePagerAdapter;
    public RelativeLayout internetSpeedLayout;
    public RelativeLayout cpuCoolingLayout;
    /**
     * Holds one boolean under the key permissions[0], written true at the end of every junk-clean
     * click that is not already fully granted; once set, a click with no permission granted and no
     * rationale due opens the settings dialog instead of requesting again.
     */
    public SharedPreferences permissionPreferences;
    /**
     * The three permissions the junk-clean tile checks together; index 0 also serves as the
     * preferences key, so reordering the array changes which key is stored.
     */
    public String[] permissions = {Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};  
    /**
     * Holds the page count it is built with; the slide timer below moves through every page.
     */
    public class ImagePagerAdapter extends FragmentPagerAdapter {  
        public int pageCount;  

        /**
         * pageCount must not exceed ImagePageFragment.IMAGES.length, since getItem passes each
         * position straight into that array; onCreate passes 5 against five images.
         */
        public ImagePagerAdapter(FragmentManager fm, int pageCount) {  
            super(fm);  
            this.pageCount = pageCount;  
        }  

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet,
            // and reuses that fragment afterwards.
            return ImagePageFragment.newInstance(position);
        }
    }

    /** One page of the pager: the placeholder image of its own position. */
    public static class ImagePageFragment extends Fragment {
        /**
         * Indexed by pager position, so slide1 is page 0 and slide5 is page 4.
         */
        public static final int[] IMAGES = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3, R.drawable.slide4, R.drawable.slide5};

        public static ImagePageFragment newInstance(int position) {
            ImagePageFragment fragment = new ImagePageFragment();
            Bundle arguments = new Bundle();
            // The position is kept in arguments rather than a field because the framework restores
            // arguments when it recreates the fragment, and a field would be lost.
            arguments.putInt("position", position);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view itself; the cast
            // assumes the root of page_image is an ImageView.
            ImageView image = (ImageView) inflater.inflate(R.layout.page_image, container, false);
            // Any position of 5 or more would throw ArrayIndexOutOfBoundsException here.
            image.setImageResource(IMAGES[getArguments().getInt("position")]);
            return image;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The junk-clean listener below reads and writes this same file.
        permissionPreferences = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        junkCleanLayout = (RelativeLayout) findViewById(R.id.junk_clean);
        internetSpeedLayout = (RelativeLayout) findViewById(R.id.rl_internet_speed);
        cpuCoolingLayout = (RelativeLayout) findViewById(R.id.rl_cpu_cooling);
        processCleanLayout = (RelativeLayout) findViewById(R.id.process_clean);
        antivirusLayout = (RelativeLayout) findViewById(R.id.antivirus);
        appManagementLayout = (RelativeLayout) findViewById(R.id.appmanagementlayout);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
        shareLayout.setOnClickListener(new android.view.View.OnClickListener() {@Override public void onClick(View v) { startActivity(new Intent(MainActivity.this, ShareApp_Activity.class)); } });
        cpuCoolingLayout.setOnClickListener(new android.view.View.OnClickListener() {@Override public void onClick(View v) { startActivity(new Intent(MainActivity.this, CPU_CoolerActivity.class)); } });
        internetSpeedLayout.setOnClickListener(new android.view.View.OnClickListener() {@Override public void onClick(View v) { startActivity(new Intent(MainActivity.this, InternetSpeedCalulator.class)); } });
        appManagementLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Opens the platform's application settings screen rather than an activity of
                    // this app, so no package is named.
                    startActivity(new Intent(
                            Settings.ACTION_APPLICATION_SETTINGS));
            }
        });
        // PhoneBoost is the process-clean screen that shows memory and storage before the boost
        // animation.
        processCleanLayout.setOnClickListener(new android.view.View.OnClickListener() {@Override public void onClick(View v) { startActivity(new Intent(MainActivity.this, PhoneBoost.class)); } });
        antivirusLayout.setOnClickListener(new android.view.View.OnClickListener() {@Override public void onClick(View v) { startActivity(new Intent(MainActivity.this, Cleaner_AntivirusActivity.class)); } });
        rotateButtonLayout = (RelativeLayout) findViewById(R.id.btnRotate);
        rotateButtonLayout.setOnClickListener(new android.view.View.OnClickListener() {@Override public void onClick(View v) { startActivity(new Intent(MainActivity.this, Btsave.class)); } });
        junkCleanLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three permissions must be granted to go straight to Junk_New; the return
                // skips the preference write at the end of the listener.
                if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, permissions[1]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, permissions[2]) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(MainActivity.this, Junk_New.class));
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permissions[1]) || ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permissions[2])) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                    alertDialog.setTitle("Need Multiple Permissions");
                    alertDialog.setMessage("This app Storage permissions.");
                    alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Asks for all three permissions at once under request code 100; this
                            // click itself does not start Junk_New.
                            ActivityCompat.requestPermissions(MainActivity.this, permissions, 100);
                        }
                    });
                    alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                } else if (permissionPreferences.getBoolean(permissions[0], false)) {

                    // Reached when nothing is granted, no rationale applies and the flag shows an
                    // earlier click; on Android that combination usually means the prompt is
                    // blocked, so the user is sent to this app's details page to grant by hand.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                    alertDialog.setTitle("Need Multiple Permissions");
                    alertDialog.setMessage("This app needs permissions.");
                    alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" URI naming this app points the details screen at this
                            // app rather than a list.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            // Request code 101 identifies the return from the settings page.
                            startActivityForResult(intent, 101);
                            Toast.makeText(getBaseContext(), "Go to Permissions to Grant", Toast.LENGTH_LONG).show();

                        }
                    });
                    alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                } else {
                    // First ungranted click with no rationale due: the system prompt is requested
                    // directly.
                    ActivityCompat.requestPermissions(MainActivity.this, permissions, 100);
                }
                // Runs after every branch except the granted one, so from the first ungranted
                // click on, the flag is true.
                SharedPreferences.Editor editor = permissionPreferences.edit();
                editor.putBoolean(permissions[0], true);
                // commit writes synchronously, so the flag is stored before the next click reads
                // it.
                editor.commit();
            }
        });
        cpuCoolerLayout = (RelativeLayout) findViewById(R.id.cpucoolerlayout);
        // The CPU cooler tile opens Browser_Activity, the same screen as the R.id.ac menu item;
        // the CPU_CoolerActivity screen is reached through cpuCoolingLayout.
        cpuCoolerLayout.setOnClickListener(new android.view.View.OnClickListener() {@Override public void onClick(View v) { startActivity(new Intent(MainActivity.this, Browser_Activity.class)); } });
        final ViewPager viewPager = (ViewPager) findViewById(R.id.imageviewPager);  
        // The support fragment manager owns the page fragments, so they follow this activity's
        // lifecycle.
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), 5);
        viewPager.setAdapter(imagePagerAdapter);  
        final Runnable slideRunnable = new Runnable() {  
            @Override  
            public void run() {  
                // The page sequence runs through every page, then back to 0. The index wraps when
                // it reaches the page count, before setCurrentItem uses it.
                if (currentPage == imagePagerAdapter.pageCount) {  
                    currentPage = 0;  
                }  
                // Post-increment shows currentPage and then advances it: from 0 the pages go 0, 1,
                // 2, 3, 4; on the sixth tick currentPage is 5, reset to 0 above, so page 0 shows
                // again, and smooth scrolling animates each move, including 4 back to 0.
                viewPager.setCurrentItem(currentPage++, true);  
            }  
        };

        // java.util.Timer runs tasks on its own background thread, which is why the task only
        // posts work to the pager.
        slideTimer = new Timer();  
        // First slide after 500 ms, then one every 5000 ms measured from the previous run.
        slideTimer.schedule(new TimerTask() {  
            @Override
            public void run() {  
                // View.post queues slideRunnable on the UI thread, the only thread allowed to
                // change the pager.
                viewPager.post(slideRunnable);  
            }  
        }, 500, 5000);  
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks; without it the timer thread would keep posting to this
        // destroyed activity's pager and keep the activity reachable.
        slideTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id gets its own if; a matching branch starts one screen, and the superclass result
        // is returned for every item, handled or not.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The action_settings item opens the about screen.
            startActivity(new Intent(MainActivity.this, AboutUs_Activity.class));
        }
        if (id == R.id.action) {
            startActivity(new Intent(MainActivity.this, ShareApp_Activity.class));
        }
        if (id == R.id.act) {
            startActivity(new Intent(MainActivity.this, Discover_Activity.class));
        }

        if (id == R.id.ac) {
            startActivity(new Intent(MainActivity.this, Browser_Activity.class));
        }
		 if (id == R.id.permission) {
            startActivity(new Intent(MainActivity.this, MultiplePermissionsActivity.class));
        }
		
        return super.onOptionsItemSelected(item);
    }
}
