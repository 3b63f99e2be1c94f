/*
 * A single JUnit test drives the whole start. The launcher class is resolved by name and built
 * through Robolectric's lifecycle. Its decor view is then walked for text and rendered off screen;
 * native graphics mode makes the rendered pixels real.
 */
package com.dorvaza.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start here: Robolectric creates the application that the manifest names, then this
 * opens the launcher activity, prints the texts on its screen and draws it to target/home.png.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity is found from the manifest rather than named here, so the test
        // follows any change of launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume and makes the window visible, so the decor view is
        // laid out before its size is read.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The decor view includes the action bar, so its title is printed and drawn too.
        View screen = home.getWindow().getDecorView();
        System.out.println("Started " + app.getClass().getName() + ", then " + home.getClass().getName() + ":");
        printTexts(screen);
        // Sized from the laid-out decor view; ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, the module root under Maven;
        // try-with-resources closes the file even if compress fails.
        try (FileOutputStream png = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen drawn to target/home.png");
    }

    /**
     * Depth-first, children in layout order. A view that is not VISIBLE is skipped along with its
     * whole subtree, and Buttons print too, since they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
