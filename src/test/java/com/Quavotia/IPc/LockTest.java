/*
 * Drives the lock-screen service and the screens that start it inside Robolectric, and reads the
 * outcome from preferences, shadowed window managers and started intents. Each test begins with
 * the helper singletons cleared. It then sets the LOCKSCREEN/ISLOCK flag and the overlay grant,
 * and starts LockscreenViewService either by hand or through the activity or boot broadcast
 * expected to start it. Main-looper idling stands in for time: a short idle lets posted attach
 * work run, and a longer one lets the edge light's animator end. startLock, touch and swipe are
 * the shared steps, and RefusedEdgeWindow swaps in a window manager that refuses the edge view.
 */
package com.Quavotia.IPc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.service.SensorController;
import base.edge.lighting.view.EdgeHelper;
import base.edge.lighting.view.EdgeLightingView;

import com.Quavotia.IPc.loveedge.BorderlightWallpaperService;
import com.Quavotia.IPc.loveedge.First_Activity;
import com.Quavotia.IPc.loveedge.LightingActivity;
import com.Quavotia.IPc.loveedge_lockscreen.LockscreenViewService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** Jobs 11 and 12, and the overlay grant of job 2: the lock-screen edge lighting. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    @Before
    public void freshProcess() {
        // One app process per test: the singletons start empty.
        EdgeHelper.instance = null;
        SensorController.instance = null;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * An absent key reads as false, so a fresh test sees the light off until something stores the
     * flag.
     */
    static boolean lockOn() {
        return app().getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE).getBoolean("ISLOCK", false);
    }

    /**
     * The flag is written before the service exists, so it already holds when create and start
     * command 1 run. The 20 ms idle then runs whatever the service posted, so the caller finds the
     * view in its settled state.
     */
    static LockscreenViewService startLock() {
        app().getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE).edit().putBoolean("ISLOCK", true).commit();
        LockscreenViewService service = Robolectric.buildService(LockscreenViewService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return service;
    }

    /**
     * Setting up LightingActivity alone must turn the flag on and start the service; back is then
     * expected to lead to First_Activity.
     */
    @Test
    public void lightingScreenSwitchesLockLightOnAndStartsService() {
        LightingActivity activity = Robolectric.buildActivity(LightingActivity.class).setup().get();
        assertTrue(lockOn());
        assertEquals(LockscreenViewService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(First_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lockViewShowsDateTimeShimmerImageAndEdgeLight() {
        // Without the grant the lock view stays unattached, as the overlay-grant test shows, so it
        // is granted first.
        ShadowSettings.setCanDrawOverlays(true);
        // An 8 by 8 PNG, Base64 text under the default-preferences key bmp, becomes the lock
        // image; its width 8 is checked below.
        Bitmap lock = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        lock.compress(Bitmap.CompressFormat.PNG, 100, png);
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("bmp", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).commit();
        // All four colour slots, keys .color.1 to .color.4, hold red, so any lit edge pixel must
        // read exactly Color.RED.
        SharedPreferences.Editor colours = app().getSharedPreferences("com.Quavotia.IPc", Context.MODE_PRIVATE).edit();
        for (int slot = 1; slot <= 4; ++slot) {
            colours.putInt("com.Quavotia.IPc.color." + slot, Color.RED);
        }
        colours.commit();
        app().getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE).edit().putBoolean("ISLOCK", true).commit();
        // Created without startCommand and without idling, so onStartCommand sees a null intent
        // and the edge light is checked before its animator has run.
        LockscreenViewService service = Robolectric.buildService(LockscreenViewService.class).create().get();
        service.onStartCommand(null, 0, 1);

        // The edge light, drawn in the stored colours while its animator runs.
        EdgeLightingView edge = service.edgeLightingView;
        // The shadow records every view added to and removed from the service's window manager.
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        assertTrue(windows.getViews().contains(edge));
        // Nothing lays the view out in the test, so it is sized by hand to 200 by 400; pixel (6,
        // 200) is near the left edge at mid-height, (100, 200) the centre.
        edge.layout(0, 0, 200, 400);
        Bitmap frame = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        edge.draw(new Canvas(frame));
        assertEquals(Color.RED, frame.getPixel(6, 200));
        assertEquals(Color.TRANSPARENT, frame.getPixel(100, 200));

        // After 20 ms of looper time the root view is attached and date, time and image are filled
        // in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(service.rootView.isAttachedToWindow());
        assertEquals(DateFormat.format("MMMM dd, EEEE", Calendar.getInstance().getTime()).toString(), service.dateText.getText().toString());
        assertEquals(DateFormat.getTimeFormat(service).format(new Date()), service.timeText.getText().toString());
        assertEquals(8, ((BitmapDrawable) service.lockImage.getDrawable()).getBitmap().getWidth());
        // Once laid out, the shimmer swept its band across the text (Robolectric cuts the endless
        // repeat short).
        assertTrue(service.shimmerText.isSetUp());
        assertTrue(service.shimmerText.getWidth() > 0);
        // A gradient position equal to the width means the band reached the far end of the text.
        assertEquals(service.shimmerText.getWidth(), service.shimmerText.getGradientX(), 0);

        // The light goes at the animator's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(service.edgeLightingView);
        assertFalse(windows.getViews().contains(edge));

        // Stopping the service takes the lock view down with it.
        View root = service.rootView;
        // Called directly, so no start or bind state is involved; the root view must leave the
        // window.
        service.onDestroy();
        assertFalse(windows.getViews().contains(root));
    }

    /**
     * A single-pointer event at (x, 100) with down and event time both now and meta state 0; only
     * x matters for the horizontal swipe.
     */
    static MotionEvent touch(int action, float x) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 100, 0);
    }

    /**
     * A three-event drag from x 20 to the target, dispatched to foregroundLayout as a real touch
     * would arrive.
     */
    static void swipe(LockscreenViewService service, float to) {
        service.foregroundLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20));
        service.foregroundLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, to));
        service.foregroundLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, to));
    }

    @Test
    public void swipePastMiddleUnlocksAndShortSwipeDoesNot() {
        ShadowSettings.setCanDrawOverlays(true);
        LockscreenViewService service = startLock();
        // For example, with halfWidth 540 the finger stops at 270, short of the middle, so the
        // layout must snap back to x 0 and stay locked.
        swipe(service, service.halfWidth / 2f);
        assertEquals(0f, service.foregroundLayout.getX(), 0);
        assertTrue(service.rootView.isAttachedToWindow());

        // halfWidth plus 40 ends past the middle, which starts the slide animation read below.
        swipe(service, service.halfWidth + 40);
        Animation slide = service.foregroundLayout.getAnimation();
        // Runs the slide to its end.
        slide.getTransformation(0, new Transformation());
        // The calls at 0 and 1000 ms are meant to cover the slide's whole run; the idle then runs
        // what its end posted, after which rootView is null.
        slide.getTransformation(1000, new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.rootView);
    }

    @Test
    public void lockViewWaitsForOverlayGrantFromMainScreen() {
        // With the grant off, the view is created but not added to the window.
        ShadowSettings.setCanDrawOverlays(false);
        LockscreenViewService service = startLock();
        assertFalse(service.rootView.isAttachedToWindow());
        // Started again while still waiting: the unattached view is let go.
        service.onStartCommand(null, 0, 2);
        assertFalse(service.rootView.isAttachedToWindow());

        First_Activity main = Robolectric.buildActivity(First_Activity.class).setup().get();
        // First_Activity is expected to ask for the grant with startActivityForResult, and that
        // intent is what gets answered.
        Intent overlay = shadowOf(main).getNextStartedActivityForResult().intent;
        ShadowSettings.setCanDrawOverlays(true);
        // The code 0 equals Activity.RESULT_CANCELED; it is sent with the grant already on, and
        // after idling the waiting view is attached.
        shadowOf(main).receiveResult(overlay, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.rootView.isAttachedToWindow());
    }

    /** The system refuses the edge light's window, as it does without the overlay grant. */
    @Implements(WindowManagerImpl.class)
    public static class RefusedEdgeWindow extends ShadowWindowManagerImpl {
        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Only EdgeLightingView is refused, with the exception the window manager raises for a
            // rejected window; other views go through the parent shadow and are recorded.
            if (view instanceof EdgeLightingView) {
                throw new WindowManager.BadTokenException("permission denied");
            }
            super.addView(view, params);
        }
    }

    @Test
    @Config(shadows = RefusedEdgeWindow.class)
    public void refusedEdgeLightIsDroppedAndRotationGoesOn() {
        ShadowSettings.setCanDrawOverlays(true);
        LockscreenViewService service = startLock();
        // Even with the grant on, the edge window fails here: the start must not throw, and the
        // field is left null.
        assertNull(service.edgeLightingView);
        // A configuration change must still leave the root view attached without the edge light.
        service.onConfigurationChanged(new Configuration());
        assertTrue(service.rootView.isAttachedToWindow());
    }

    @Test
    public void bootOpensBorderChooserAndStartsLockAgain() {
        // The broadcast reaches whatever receiver the manifest registers for boot; idling lets it
        // run.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        // The action equals WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, and the extra names
        // BorderlightWallpaperService in this app.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        assertEquals(new ComponentName(app(), BorderlightWallpaperService.class),
                chooser.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertTrue(lockOn());
        assertNotNull(shadowOf(app()).getNextStartedService());
    }
}
