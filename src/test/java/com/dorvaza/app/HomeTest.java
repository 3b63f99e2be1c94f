/*
 * Robolectric tests of the home screen. They check that the app object is the manifest's
 * application, that the ViewPager's timer moves one page per tick and is cancelled when the screen
 * closes, and that each tile and menu item opens its screen. The timer test pulls the slide
 * Runnable out of the main looper's queue, because the timer thread posts it there.
 */
package com.dorvaza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import androidx.viewpager.widget.ViewPager;

import com.dorvaza.app.ui.AboutUs_Activity;
import com.dorvaza.app.ui.Browser_Activity;
import com.dorvaza.app.ui.Btsave;
import com.dorvaza.app.ui.CPU_CoolerActivity;
import com.dorvaza.app.ui.Cleaner_AntivirusActivity;
import com.dorvaza.app.ui.Discover_Activity;
import com.dorvaza.app.ui.InternetSpeedCalulator;
import com.dorvaza.app.ui.MultiplePermissionsActivity;
import com.dorvaza.app.ui.ShareApp_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void startsOnThePagerWhoseTimerShowsAllFivePagesUntilItCloses() throws InterruptedException {
        // MyApplication.instance must refer to the application that Robolectric created.
        assertEquals(MyApplication.instance, RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        ViewPager pager = home.findViewById(R.id.imageviewPager);
        // Five pages, so the index wraps back to its start after five ticks.
        assertEquals(5, pager.getAdapter().getCount());
        // the timer's first tick, after half a second, posts the slide to the main looper: take it
        // from the queue and run it as the looper would
        Runnable slide = null;
        // Polls up to 100 times at 50 ms, about five seconds, waiting for the first tick.
        for (int tries = 0; slide == null && tries < 100; tries++) {
            Thread.sleep(50);
            // mMessages is the queue's private head, and the walk follows each message's private
            // next link.
            Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
            for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
                // the timers of earlier tests' home screens still tick: take this one's
                if (message.getCallback() != null && message.getCallback().getClass().getName().startsWith(MainActivity.class.getName())
                        && ReflectionHelpers.getField(message.getCallback(), "this$0") == home) {
                    slide = message.getCallback();
                }
            }
        }
        // closing the home screen stops its timer
        controller.pause().stop().destroy();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, which
        // shows the close cancelled it.
        assertThrows(IllegalStateException.class, () -> home.slideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
        // each tick shows the next page, through all five and back to where it began
        slide.run();
        int page = pager.getCurrentItem();
        for (int tick = 0; tick < 5; tick++) {
            slide.run();
            // Each tick must move one page on and wrap from 4 to 0: from page 3 the pages read 4,
            // 0, 1, 2, 3.
            assertEquals((page + 1) % 5, page = pager.getCurrentItem());
        }
    }

    @Test
    public void eachTileOpensItsScreen() {
        // One home screen serves every tile, and each click's intent is taken in turn.
        MainActivity home = TestSupport.home();
        Object[][] tiles = {
                {R.id.process_clean, PhoneBoost.class}, {R.id.rl_cpu_cooling, CPU_CoolerActivity.class},
                {R.id.rl_internet_speed, InternetSpeedCalulator.class}, {R.id.antivirus, Cleaner_AntivirusActivity.class},
                {R.id.btnRotate, Btsave.class}, {R.id.cpucoolerlayout, Browser_Activity.class},
                {R.id.rl_share, ShareApp_Activity.class}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            // open takes the last started intent, fails unless it names this class, and builds
            // that screen.
            TestSupport.open(home, (Class) tile[1]);
        }
        home.findViewById(R.id.appmanagementlayout).performClick();
        // App management opens the system's application settings rather than a screen of this app.
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        Object[][] items = {
                {R.id.action_settings, AboutUs_Activity.class}, {R.id.action, ShareApp_Activity.class},
                {R.id.act, Discover_Activity.class}, {R.id.ac, Browser_Activity.class},
                {R.id.permission, MultiplePermissionsActivity.class}};
        for (Object[] item : items) {
            // fromMenu builds a fresh home screen for each item.
            assertNotNull(TestSupport.fromMenu((Integer) item[0], (Class) item[1]));
        }
    }
}
