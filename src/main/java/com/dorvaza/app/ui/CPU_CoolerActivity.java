/*
 * A worker thread starts the rotate and blink animations through runOnUiThread, sleeps for 3000 ms
 * and then decides whether to open ProcessManager. The activity never resumes: onPause finishes
 * it, and the worker checks isFinishing() before it starts the next screen.
 */
package com.dorvaza.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.app.R;
import com.dorvaza.app.startup.utils.ProcessManager;

/**
 * Shows a short scanning animation, then moves on to ProcessManager unless the user has left.
 */
public class CPU_CoolerActivity extends AppCompatActivity {

    public ImageView logoImage;
    public TextView scanText, scanningText, terminatingText, scanStatusText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cpu_cooler_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("CPU Cooler");
        Button startCooling = (Button) findViewById(R.id.btncpucooler);
        logoImage = (ImageView)findViewById(R.id.logo);
        scanText = (TextView)findViewById(R.id.scan);
        scanningText = (TextView)findViewById(R.id.scanning);
        terminatingText = (TextView)findViewById(R.id.terminating);
        RelativeLayout background = (RelativeLayout)findViewById(R.id.background);
        scanStatusText= (TextView)findViewById(R.id.txtscan);


        // The sleep runs on its own thread, so the main thread keeps drawing the animations. The
        // thread isn't stopped when the activity finishes; it still reaches its finally block
        // after the delay.
        new Thread() {
            @Override
            public void run() {
                try {

                    // The animations are loaded on the worker thread but started inside
                    // runOnUiThread, since views may only be touched from the main thread.
                    final Animation animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.blink);
                    final Animation animRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

                    // The same animRotate and animBlink objects are shared by several views, so
                    // those views move in step.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logoImage.startAnimation(animRotate);
                            scanStatusText.startAnimation(animBlink);
                            scanText.startAnimation(animRotate);
                            scanningText.startAnimation(animBlink);
                            terminatingText.setAnimation(animBlink);
                        }
                    });



                    sleep(3000); // Delay of 3 seconds
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    // This is in finally, so this screen closes even if the sleep is interrupted.
                    // ProcessManager opens unless the user has already left (onPause finished it).
                    Intent i = new Intent(CPU_CoolerActivity.this, ProcessManager.class);
                    if (!isFinishing()) {
                        startActivity(i);
                    }
                    finish();

                }

            }
        }.start();


    }

    /**
     * Any pause, such as leaving the app or another activity covering this one, ends this screen
     * for good.
     */
    @Override
    public void onPause() {
        super.onPause();
        finish();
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
