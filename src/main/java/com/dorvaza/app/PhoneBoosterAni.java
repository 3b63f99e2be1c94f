/*
 * Plays a short boost animation and then closes itself: a background thread loads three
 * animations, starts two on the UI thread, requests garbage collection, sleeps 1800 ms and
 * finishes the activity. onPause also finishes it, so leaving the screen ends it early.
 */
package com.dorvaza.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhoneBoosterAni extends Activity{

	public ImageView fireImage;
	public RelativeLayout containerLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phoneboosterani);

		ImageView iv_phoneicon = (ImageView)findViewById(R.id.launcherimg);
		fireImage = (ImageView)findViewById(R.id.fire);
		containerLayout = (RelativeLayout)findViewById(R.id.container);


		Thread logoTimer = new Thread(){
			public void run() {
				try {
					
					final Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fastblink);
					final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up);
					Animation animation3 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);

					// Animations must start on the UI thread, so the thread hands them over here
					// and keeps only the wait for itself.
					runOnUiThread(new Runnable() {
						public void run() {
							fireImage.startAnimation(animation1);
							containerLayout.startAnimation(animation2);
						}
					});
					 System.runFinalization();  
					    Runtime.getRuntime().gc();  
					    System.gc();
						Thread.sleep(1800);
						
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				finally{
					// Being in finally, finish() runs after a full sleep or after an interrupt
					// alike.
					finish();
				}
			};
		};
		logoTimer.start();
	}
	@Override
    public void onDestroy() {
		System.gc();
        super.onDestroy();  
    }
	@Override
	public void onPause() {
		super.onPause();
		finish();
	}

}
