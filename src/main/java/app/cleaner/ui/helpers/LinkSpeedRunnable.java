/*
 * Meant for a worker thread: each pass raises the screen's shared displayedSpeed by one, posts
 * that step to the screen's handler to update progressBar and speedText, then sleeps 20 ms, so a
 * link speed of 72 takes about 1.4 s. An interrupt stops the count where it is.
 */
package app.cleaner.ui.helpers;

import com.dorvaza.app.ui.InternetSpeedCalulator;

/**
 * Counts the speed screen's displayedSpeed up to the Wi-Fi link speed on its own thread, posting
 * each step's bar and text through the screen's handler; the bar is full at the link speed.
 */
public class LinkSpeedRunnable implements Runnable {
    public InternetSpeedCalulator activity;
    public int linkSpeed;
    public String units;

    public LinkSpeedRunnable(InternetSpeedCalulator activity, Integer linkSpeed, String units) {
        this.activity = activity;
        this.linkSpeed = linkSpeed;
        this.units = units;
    }

    @Override
    public void run() {
        while (activity.displayedSpeed < linkSpeed) {
            // The step is copied into a final local because the posted Runnable runs later, when
            // displayedSpeed may already have moved on.
            final int count = ++activity.displayedSpeed;
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Integer percentage of the link speed: at 72, step 36 gives 3600 / 72 = 50,
                    // and step 72 gives 100.
                    activity.progressBar.setProgress(count * 100 / linkSpeed);
                    activity.speedText.setText(count + " " + units);
                }
            });
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
