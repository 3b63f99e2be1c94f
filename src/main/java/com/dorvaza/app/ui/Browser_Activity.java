package com.dorvaza.app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.app.R;

public class Browser_Activity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Mob Browser");

        webView = (WebView) findViewById(R.id.webview01);  // Find the WebView by its layout id
        progressBar = (ProgressBar) findViewById(R.id.progressBar1); // find progress bar by its id

        // This client drives the progress bar and keeps link taps inside this WebView.
        webView.setWebViewClient(new BrowserClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.google.co.in/?gfe_rd=cr&ei=zjInWMPNBYTj8wf0pIgI");

    }

    // BrowserClient is used for setting the progressbar.

    public class BrowserClient extends WebViewClient{

        public void onPageFinished(WebView view, String url){
            super.onPageFinished(view, url);
            // Hidden after every finished page, including the first load.
            progressBar.setVisibility(View.GONE);
        }
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            super.onPageStarted(view, url, favIcon);

        }

        /**
         * Loading the URL here and returning true keeps navigation in this view. The bar shows
         * until onPageFinished hides it.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Check if the key event was the Back button and if there's history
       if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
          // Consumes the back key while the page history allows going back, so the activity stays
          // open.
          webView.goBack();
          return true;
       }
       // If it wasn't the Back key or there's no web page history, bubble up to the default
       // system behavior (probably exit the activity)
       return super.onKeyDown(keyCode, event);
   }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
