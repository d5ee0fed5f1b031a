/*
 * Runs as a test but asserts nothing. It follows the splash screen to the main activity using the
 * intent the splash starts. It then prints the toolbar title, the text of every tab and the shown
 * text of the Images page, and draws the window to a PNG.
 */
package com.telrevo.statussaver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.status.ImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app as the launcher does, prints what the main screen shows and saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Two seconds of main-looper time are given for the splash screen to start the next
        // activity, whose intent is then used to build WhatsActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WhatsActivity activity = Robolectric.buildActivity(WhatsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + ((TextView) activity.toolbar.getChildAt(1)).getText());
        for (int i = 0; i < activity.binding.tabLayout.getTabCount(); i++) {
            System.out.println("Tab: " + ((TextView) activity.binding.tabLayout.e(i).e).getText());
        }
        ImageFragment images = (ImageFragment) activity.binding.viewPager.getAdapter().getItem(0);
        printShown((ViewGroup) images.binding.root);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class makes this call draw real pixels into the bitmap.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    /**
     * Walks depth first and skips any view that is not shown, along with its subtree; a TextView,
     * including a Button, is printed and not descended into.
     */
    private static void printShown(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!child.isShown()) {
                continue;
            }
            if (child instanceof TextView) {
                System.out.println("Images page shows: " + ((TextView) child).getText());
            } else if (child instanceof ViewGroup) {
                printShown((ViewGroup) child);
            }
        }
    }
}
