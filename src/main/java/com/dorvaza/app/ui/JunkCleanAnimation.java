/*
 * Shows the message passed in the intent while rotate and blink animations play for four seconds,
 * then finishes itself. A worker thread starts the animations through runOnUiThread and sleeps;
 * its finally block ends the screen even if the sleep is interrupted. onPause also finishes the
 * activity, so leaving early ends it at once.
 */
package com.dorvaza.app.ui;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.app.R;

public class JunkCleanAnimation extends AppCompatActivity {
    public TextView messageText;
    public TextView titleText;
    public ImageView launcherImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allcleanlayout);


        // getExtras returns null when the starting intent has no extras, so callers must add
        // extras. A missing "message" key gives null, and setText(null) shows empty text.
        Bundle bundle = getIntent().getExtras();
        String message = bundle.getString("message");

        messageText = (TextView) findViewById(R.id.textView);
        titleText = (TextView) findViewById(R.id.textView);

        messageText.setText(message);

        launcherImage = (ImageView) findViewById(R.id.launcherimg);

        new Thread() {
            @Override
            public void run() {
                try {

                    final Animation animRotate = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.rotate);
                    final Animation animBlink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleText.startAnimation(animRotate);
                            messageText.startAnimation(animBlink);
                            launcherImage.startAnimation(animRotate);
                        }
                    });


                    // The sleep runs on the worker thread, so the animations keep playing on the
                    // main thread.
                    sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    finish();
                }

            }
        }.start();



    }


    /**
     * Leaving the screen finishes it, so it never resumes. The worker's finish() call later on has
     * no further effect.
     */
    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

}
