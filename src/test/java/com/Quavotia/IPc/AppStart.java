/*
 * Robolectric smoke test that runs the real launch path with native graphics, so the saved images
 * show actual rendering. It builds the splash from a launcher intent, waits out its delay and
 * checks that the next started activity is First_Activity. It then builds that activity from the
 * same intent and renders both screens.
 */
package com.Quavotia.IPc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.Quavotia.IPc.loveedge.First_Activity;
import com.Quavotia.IPc.loveedge.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches Splash_Activity as the launcher does, lets its 2 s pass, lands on
 * First_Activity and writes a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launcher).setup().get();
        screenshot(splash, "target/splash.png");
        // Sleeps in real time past the 2 s delay; idling the main looper then runs the task that
        // starts the next screen.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(First_Activity.class.getName(), next.getComponent().getClassName());
        First_Activity main = Robolectric.buildActivity(First_Activity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(main, "target/first_activity.png");
    }

    static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // xhdpi is 2 px per dp, so the 360x640 dp screen gives a decor view of up to 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException and the test fails.
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}
