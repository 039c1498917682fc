/*
 * Checks the two theme grids and the border-light wallpaper engine under Robolectric with native
 * graphics, so canvases draw real pixels. Theme taps are judged by three things: the four colour
 * slots written to the package's private preferences, the WallpaperManager.clear count kept by the
 * ClearedWallpaper shadow, and the chooser started afterwards. The engine tests build
 * BorderlightWallpaperService's engine by hand and give it a SurfaceHolder proxy whose surface
 * draws into a 1080 by 1920 bitmap. They then read pixels of one drawn frame. Preferences are
 * written before the first frame, and in the second engine test after the engine exists, which
 * shows the engine picks up edits while it runs.
 */
package com.Quavotia.IPc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.GridView;

import com.Quavotia.IPc.loveedge.BorderlightWallpaperService;
import com.Quavotia.IPc.loveedge.SettingActivity;
import com.Quavotia.IPc.loveedge.SettingActivity_notch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Jobs 4, 5 and 6: the two theme grids and the border-light wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ThemesTest.ClearedWallpaper.class)
public class ThemesTest {
    /**
     * Serves both as the package in component names and as the preference file name; colour keys
     * are PACKAGE plus .color.1 to .color.4.
     */
    static final String PACKAGE = "com.Quavotia.IPc";

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
    }

    /**
     * Counts wallpaper clears. It takes the place of Robolectric's own wallpaper shadow, which
     * names a class that SDK 35 lacks and so cannot load.
     */
    @Implements(WallpaperManager.class)
    public static class ClearedWallpaper {
        /**
         * Static and never reset, so each tap is checked against the count taken just before it,
         * not against zero.
         */
        static int clears;

        @Implementation
        protected void clear() {
            clears++;
        }
    }

    /** Taps the theme at the position as shown by the grid, then checks the colours and the reset. */
    static void tapTheme(Activity activity, int position, String[] colours) throws Exception {
        GridView grid = activity.findViewById(R.id.listvideo1);
        // Both theme screens share the grid id listvideo1 and hold fifty themes.
        assertEquals(50, grid.getAdapter().getCount());
        int clears = ClearedWallpaper.clears;
        // getView builds a fresh item for the position, so any theme can be tapped without
        // scrolling the grid.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.thumbnail1).performClick();
        assertEquals(clears + 1, ClearedWallpaper.clears);
        // Array index 0 maps to key .color.1, so index 3 is .color.4.
        for (int slot = 0; slot < 4; ++slot) {
            assertEquals(Color.parseColor(colours[slot]), prefs().getInt(PACKAGE + ".color." + (slot + 1), 0));
        }
        // The chooser is not looked for at once; 500 ms of main-looper time is let pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(PACKAGE, BorderlightWallpaperService.class.getName()),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void borderThemeTapStoresColoursAndResetsWallpaper() throws Exception {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Theme 0 stores one blue in slots 1 to 3 and black in slot 4, while theme 8 stores four
        // different colours.
        tapTheme(activity, 0, new String[]{"#0d9cf5", "#0d9cf5", "#0d9cf5", "#000000"});
        tapTheme(activity, 8, new String[]{"#ee4345", "#c8ae55", "#acdb20", "#c0c152"});
    }

    @Test
    public void notchThemeTapStoresColoursAndResetsWallpaper() throws Exception {
        Activity activity = Robolectric.buildActivity(SettingActivity_notch.class).setup().get();
        // Two taps on one screen also show that each tap clears the wallpaper again and starts
        // another chooser.
        tapTheme(activity, 1, new String[]{"#daf50d", "#daf50d", "#daf50d", "#000000"});
        tapTheme(activity, 46, new String[]{"#3c0039", "#c300ba", "#ff00f2", "#ffffff"});
    }

    /** A surface whose frames land on a bitmap, as the engine draws them. */
    static class BitmapSurface extends Surface {
        /**
         * The bitmap matches the size given to onSurfaceChanged, so frame pixels map one to one
         * onto engine coordinates.
         */
        final Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);

        @Override
        public Canvas lockHardwareCanvas() {
            // Every lock draws on the same bitmap, so later frames paint over earlier ones rather
            // than replacing them.
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    }

    /**
     * Only getSurface gets an answer from the proxy; every other SurfaceHolder method returns
     * null, and one returning a primitive would throw when unboxing it.
     */
    static BorderlightWallpaperService.BorderlightEngine engine(BitmapSurface surface) {
        BorderlightWallpaperService service = Robolectric.buildService(BorderlightWallpaperService.class).create().get();
        BorderlightWallpaperService.BorderlightEngine engine = (BorderlightWallpaperService.BorderlightEngine) service.onCreateEngine();
        SurfaceHolder holder = (SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(ThemesTest.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("getSurface") ? surface : null);
        engine.onCreate(holder);
        // Format 0 and 1080 by 1920 give the engine the size it draws to.
        engine.onSurfaceChanged(holder, 0, 1080, 1920);
        return engine;
    }

    /** Shows the engine, waits out its intro and draws one frame. */
    static Bitmap drawFrame(BorderlightWallpaperService.BorderlightEngine engine, BitmapSurface surface) throws Exception {
        engine.onVisibilityChanged(true);
        // The intro is waited out with a real 1.4 second sleep, not with looper time.
        Thread.sleep(1400);
        // The background load, then one frame.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        return surface.frame;
    }

    @Test
    public void borderEngineDrawsStoredColoursAndNotch() throws Exception {
        // Red in all four slots with the notch on, so the border, the clear centre and the black
        // notch can each be told apart.
        prefs().edit().putInt(PACKAGE + ".color.1", Color.RED).putInt(PACKAGE + ".color.2", Color.RED)
                .putInt(PACKAGE + ".color.3", Color.RED).putInt(PACKAGE + ".color.4", Color.RED)
                .putBoolean(PACKAGE + ".enablenotch", true).commit();
        BitmapSurface surface = new BitmapSurface();
        Bitmap frame = drawFrame(engine(surface), surface);
        // The frame is also saved as target/border-frame.png for inspection; FileOutputStream
        // throws if that folder does not exist.
        frame.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/border-frame.png"));
        // The border along the left edge, half a stroke wide, in the stored colour.
        assertEquals(Color.RED, frame.getPixel(3, 960));
        // Inside the screen nothing is drawn.
        assertEquals(Color.TRANSPARENT, frame.getPixel(540, 960));
        // The notch at the top centre is masked black.
        assertEquals(Color.BLACK, frame.getPixel(540, 40));
    }

    @Test
    public void borderEngineFollowsSettingsAndDrawsBackgroundImage() throws Exception {
        BitmapSurface surface = new BitmapSurface();
        // Built before the preferences change, so the two asserts after the commit show the engine
        // follows edits made while it runs.
        BorderlightWallpaperService.BorderlightEngine engine = engine(surface);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        // bg.png in the app's files directory, 200 by 200 and solid green, is the image the
        // enabled option is expected to read.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "bg.png"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs().edit().putInt(PACKAGE + ".color.1", Color.BLUE).putInt(PACKAGE + ".color.2", Color.BLUE)
                .putInt(PACKAGE + ".color.3", Color.BLUE).putInt(PACKAGE + ".color.4", Color.BLUE)
                .putInt(PACKAGE + ".bordersize", 40).putBoolean(PACKAGE + ".enableimage", true)
                .putBoolean(PACKAGE + ".hasnewimage", true).commit();
        assertEquals(Color.BLUE, engine.gradientColor4);
        assertEquals(40f, engine.borderSize, 0);
        Bitmap frame = drawFrame(engine, surface);
        // A stroke twice as wide reaches further in.
        assertEquals(Color.BLUE, frame.getPixel(15, 960));
        // The image, centred and dimmed to half by the default visibility.
        int centre = frame.getPixel(540, 960);
        assertEquals(0, Color.red(centre));
        // Half of green's 255 is about 127, hence a range rather than an exact value; red 0 shows
        // no border colour reaches the centre.
        assertTrue(Color.green(centre) > 100 && Color.green(centre) < 150);
        // Without the notch the top centre is left clear.
        assertEquals(Color.TRANSPARENT, frame.getPixel(540, 40));
    }
}
