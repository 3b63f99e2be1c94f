/*
 * Shows the Play Store apps page in a WebView with JavaScript turned on. WebClient keeps link
 * navigation inside the WebView and shows progressBar when a link is followed. It hides the bar
 * again when the page finishes loading. The Back key steps back through WebView history before
 * closing the screen.
 */
package com.dorvaza.app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.app.R;

public class Discover_Activity extends AppCompatActivity {


	public WebView webView;
	public ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_layout);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		webView = (WebView) findViewById(R.id.webview01);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);


		webView.setWebViewClient(new WebClient());
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		String url = "https://play.google.com/store/apps";
		webView.loadUrl(url);
	}


	public class WebClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}


		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Returning true after loadUrl tells the WebView this method handled the URL, so the
			// page opens here and not in an outside app.
			progressBar.setVisibility(View.VISIBLE);

			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while there is history; on the first page it falls through to the
		// default handling, which closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
