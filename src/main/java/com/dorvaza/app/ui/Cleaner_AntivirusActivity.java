/*
 * Plays a scan animation when the button is tapped and then moves on to AppLock. The click handler
 * swaps the idle views for the scan views, starts the animations and posts a Runnable that runs
 * 4000 ms later. The AnimationListener methods on this class are empty, so the timing comes only
 * from that delay. Either the delayed Runnable or the m() callback of the listener set on
 * interstitialAd starts AppLock and finishes this screen.
 */
package com.dorvaza.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.app.R;

import d.b.b.a.a.c_2;
import d.b.b.a.a.e;
import d.b.b.a.a.k;
import d.b.b.a.a.l;

/**
 * Antivirus scan screen. The button starts the scan animation and, after a delay, the
 * interstitialAd check. AppLock opens from the interstitialAd listener, or at once when no ad is
 * loaded.
 */
public class Cleaner_AntivirusActivity extends AppCompatActivity implements Animation.AnimationListener {
	public ImageView animImage, blankAnimImage, dotsAnimImage, antivirusIcon, lineScanImage;
	public TextView scanText, scanForVirusText, pleaseWaitText;

	public Button scanButton;

	public Animation rotateAnim, blinkAnim, slideUpAnim;

	public k interstitialAd;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanapplayout);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle( "Antivirus" );

		// interstitialAd is set up in onCreate, some time before the delayed check that follows a
		// tap.
		interstitialAd = new k(this);
		interstitialAd.d(getString(R.string.interstitial_ads));
		interstitialAd.b(new e(new e.a()));

		animImage = (ImageView) findViewById(R.id.animimage);
		blankAnimImage = (ImageView) findViewById(R.id.animimageblank);
		dotsAnimImage = (ImageView) findViewById(R.id.animimagedots);
		antivirusIcon = (ImageView) findViewById(R.id.antivirus_icon);
		scanText = (TextView) findViewById(R.id.scantxt);
		scanForVirusText = (TextView) findViewById(R.id.scanforvirus);
		pleaseWaitText = (TextView) findViewById(R.id.pleasewait);
		scanButton = (Button) findViewById(R.id.btnanti);
		lineScanImage = (ImageView) findViewById(R.id.linescan);

		rotateAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotate);
		blinkAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);
		Animation bounceAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bounce);
		Animation slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_down);
		slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_up);
		Animation zoomInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_in);
		Animation zoomOutAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_out);
		// Both animations report to this activity's AnimationListener methods, which do nothing.
		rotateAnim.setAnimationListener(this);
		blinkAnim.setAnimationListener(this);
		// Each tap posts its own delayed Runnable, and the button stays enabled during the scan.
		// Two taps therefore run the check twice, each four seconds after its own tap.
		scanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The views are shown first and three are then hidden. Because scanForVirusText is
				// set both ways, it ends up GONE.
				blankAnimImage.setVisibility(View.VISIBLE);
				dotsAnimImage.setVisibility(View.VISIBLE);
				lineScanImage.setVisibility(View.VISIBLE);
				scanForVirusText.setVisibility(View.VISIBLE);
				pleaseWaitText.setVisibility(View.VISIBLE);
				scanText.setVisibility(View.VISIBLE);

				scanForVirusText.setVisibility(View.GONE);
				antivirusIcon.setVisibility(View.GONE);
				animImage.setVisibility(View.GONE);
				pleaseWaitText.startAnimation(blinkAnim);
				dotsAnimImage.startAnimation(blinkAnim);
				// setAnimation attaches blinkAnim and slideUpAnim to these views without calling
				// startAnimation on them.
				scanText.setAnimation(blinkAnim);
				lineScanImage.setAnimation(slideUpAnim);
				antivirusIcon.startAnimation(rotateAnim);

				// Show the interstitial once the scan animation has run
				new Handler().postDelayed(new Runnable() {


					@Override
					public void run() {

						// Runs on the main thread four seconds after the click, because the
						// Handler was created there. If the check fails, no ad is shown and AppLock
						// opens directly.
						if(interstitialAd.a()) {
							interstitialAd.f();
						} else {
							Log.d("TAG", "The interstitial wasn't loaded yet.");
							startActivity(new Intent(Cleaner_AntivirusActivity.this, AppLock.class));
							finish();
						}


					}
				}, 4000);

			}

		});


		// Of the six callbacks, only m() has a body. It opens AppLock and finishes, the same as
		// the branch where a() returns false. The l passed to s is not used.
		interstitialAd.c(new c_2() {
			@Override
			public void s(l loadError) {

			}

			@Override
			public void A() {

			}



			@Override
			public void w() {

			}

			@Override
			public void g() {

			}


			@Override
			public void m() {
				startActivity(new Intent(Cleaner_AntivirusActivity.this, AppLock.class));
				finish();
			}

			@Override
			public void x() {

			}


		});



	}

	/**
	 * The toolbar Up arrow behaves like Back.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		this.onBackPressed();
		return true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}


}
