/*
 * Checks the screens reached from the home menu: sharing the app, asking for permissions, the two
 * in-app browsers and About Us. browse is shared by both browser tests. It plays the web engine's
 * part through the WebView shadow, pushing pages into the history and firing load callbacks. It
 * then checks that links stay inside the view, and that Back walks the history before it closes
 * the screen.
 */
package com.dorvaza.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dorvaza.app.MainActivity;
import com.dorvaza.app.R;
import com.dorvaza.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareBrowserAboutTest {
    @Test
    public void shareSendsTheStoreLinkThroughTheChooser() {
        ShareApp_Activity share = TestSupport.fromMenu(R.id.action, ShareApp_Activity.class);
        // The share screen starts the chooser and finishes at once, so the chooser is the next
        // activity started.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // contains, not equals, is used, so other text may surround the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.dorvaza.app"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void permissionsSaysWhetherAllWereGranted() {
        String[] permissions = new MainActivity().permissions;
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // There are two rounds: all permissions granted, then the middle one denied. A fresh
        // screen is opened for each.
        for (int[] answer : new int[][] {{granted, granted, granted}, {granted, denied, granted}}) {
            MultiplePermissionsActivity asking = TestSupport.fromMenu(R.id.permission, MultiplePermissionsActivity.class);
            assertEquals(100, shadowOf(asking).getLastRequestedPermission().requestCode);
            assertArrayEquals(permissions, shadowOf(asking).getLastRequestedPermission().requestedPermissions);
            // The answer is fed straight to the callback, as the system would do after its dialog.
            asking.onRequestPermissionsResult(100, permissions, answer);
            // answer[1] is the only value that differs between the rounds, so it decides which
            // toast is expected.
            assertEquals(answer[1] == granted ? "All permissions granted" : "Permissions not granted", ShadowToast.getTextOfLatestToast());
            assertTrue(asking.isFinishing());
        }
    }

    /** Opens the start page with JavaScript, follows a link inside the view, and goes Back. */
    private static void browse(Activity screen, WebView webView, ProgressBar progressBar, String startPage) {
        // The screen must already have loaded the start page when it opened.
        assertEquals(startPage, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // the web engine's part: pages load when the looper runs, and go into the history
        shadowOf(webView).pushEntryToHistory(startPage);
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        // A true return means the client keeps the link inside this WebView and loads it itself.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/next"));
        assertEquals("https://example.com/next", shadowOf(webView).getLastLoadedUrl());
        // The progress bar shows while the link loads, and must be hidden once the looper runs the
        // finish work.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progressBar.getVisibility());
        // The history now holds the start page and the next page, which gives one step back.
        shadowOf(webView).pushEntryToHistory("https://example.com/next");

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(webView.canGoBack());
        // With history left, Back must be consumed by going back in the view, and the screen stays
        // open.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        assertFalse(webView.canGoBack());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // With no history left, Back falls through to the activity. A tracked ACTION_UP, like the
        // one a real key press sends, is what lets the default handling close the screen.
        screen.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_TRACKING));
        // The count staying at 1 shows the second Back did not go back in the view.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mobBrowserBrowsesInsideItsView() {
        Browser_Activity browser = TestSupport.fromMenu(R.id.ac, Browser_Activity.class);
        assertEquals("Mob Browser", browser.getSupportActionBar().getTitle());
        browse(browser, browser.webView, browser.progressBar, "https://www.google.co.in/?gfe_rd=cr&ei=zjInWMPNBYTj8wf0pIgI");
    }

    @Test
    public void discoverOpensTheStoresAppsPage() {
        Discover_Activity discover = TestSupport.fromMenu(R.id.act, Discover_Activity.class);
        browse(discover, discover.webView, discover.progressBar, "https://play.google.com/store/apps");
    }

    @Test
    public void aboutUsShowsItsTitleAndBanner() {
        AboutUs_Activity about = TestSupport.fromMenu(R.id.action_settings, AboutUs_Activity.class);
        assertEquals("About Us", about.getSupportActionBar().getTitle());
        // Only the banner's presence is checked; the stub AdView fetches nothing into it.
        assertNotNull(about.adView);
    }
}
