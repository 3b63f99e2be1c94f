/*
 * Each broadcast's level and scale extras become a whole percentage, written to the
 * batteryLevelText of the Btsave screen given at construction.
 */
package app.cleaner.ui.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.dorvaza.app.ui.Btsave;

/**
 * Writes the battery level, as a percentage, into the Battery Saver screen.
 */
public class batteryLevelReceiver extends BroadcastReceiver {
    public Btsave activity;

    public batteryLevelReceiver(Btsave activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras read as -1, and a zero scale would divide by zero, so such broadcasts
        // leave the text as it was.
        if (level >= 0 && scale > 0) {
            // Integer division truncates: level 45 of scale 100 gives 45%, level 2 of scale 3
            // gives 66%.
            activity.batteryLevelText.setText(level * 100 / scale + "%");
        }
    }
}
