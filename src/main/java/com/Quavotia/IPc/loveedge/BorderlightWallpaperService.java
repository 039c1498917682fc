/*
 * Runs a live wallpaper that draws an animated colored border around the screen edge, optionally
 * over a user image from the app's files directory. The engine loads its settings from a
 * preferences file in onCreate and keeps them current through a change listener. onSurfaceChanged
 * builds the paints, the sweep gradient and the border outline, and onVisibilityChanged starts or
 * stops a frame task that reposts itself on the engine's handler. Each frame blends border width
 * and image brightness and saturation between lock-screen and unlocked values by keyguard state.
 * BackgroundLoader replaces the image, and the frame task blurs it once after each load.
 */
package com.Quavotia.IPc.loveedge;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.os.Build;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import app.shared.prefs.util.ColorBorderFactory;

import com.Quavotia.IPc.R;

import java.io.File;
import java.io.IOException;

/**
 * Creates a BorderlightEngine for each onCreateEngine call; blurRadius lives on the service, so
 * every engine it creates reads and writes the same value.
 */
public class BorderlightWallpaperService extends WallpaperService
{
    /**
     * Radius handed to ScriptIntrinsicBlur; set from the .blur preference in onCreate and by the
     * preference listener, default 0.
     */
    public int blurRadius;

    /**
     * Clears the current wallpaper, then half a second later opens the system live-wallpaper
     * picker with this service preselected. A failing clear is only logged, and if no activity
     * handles the intent the exception is swallowed and nothing is shown.
     */
    public void resetWallpaper(final Context context) {
        try {
            context.clearWallpaper();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    final Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context.getPackageName(), BorderlightWallpaperService.class.getCanonicalName()));
                    context.startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {}
            }
        }, 500L);
    }
    
    @Override
    public Engine onCreateEngine() {
        return new BorderlightEngine();
    }
    
    /**
     * Draws the border on its surface. Sizes are stored crosswise, so surfaceHeight is the drawing
     * width and surfaceWidth the drawing height, and every coordinate below uses that convention.
     */
    public class BorderlightEngine extends WallpaperService.Engine
    {
        public BroadcastReceiver actionReceiver;
        public Paint fillPaint;
        public Paint strokePaint;
        public Paint imagePaint;
        public ColorMatrix colorMatrix;
        public ColorMatrix scaleMatrix;
        public ColorMatrixColorFilter colorFilter;
        public SweepGradient gradient;
        public Bitmap backgroundBitmap;
        /**
         * False after each load from bg.png; the frame task blurs once and then sets it true.
         */
        public boolean backgroundBlurred;
        public Runnable loadBackgroundTask;
        public Handler handler;
        public Runnable drawTask;
        /**
         * System.nanoTime() at the moment the wallpaper last became visible; the entry animation
         * and the unlock timing are measured from it.
         */
        public long visibleSince;
        public SurfaceHolder surfaceHolder;
        public Path maskPath;
        public Path borderPath;
        /**
         * isUnlocked is decided once per visibility change, while isKeyguardLocked is refreshed on
         * every frame by updateKeyguardState.
         */
        public boolean isVisible;
        public boolean isUnlocked;
        public boolean isKeyguardLocked;
        public int surfaceWidth;
        public int surfaceHeight;
        /**
         * nanoTime of the last locked-to-unlocked switch, or 0 when the wallpaper became visible
         * already unlocked.
         */
        public long unlockedAt;
        public int pendingIndex;
        public SharedPreferences prefs;
        public float borderSizeLockScreen;
        public float borderSize;
        public float imageVisibilityLocked;
        public float imageVisibilityUnlocked;
        public float imageDesaturationLocked;
        public float imageDesaturationUnlocked;
        public int gradientColor1;
        public int gradientColor2;
        public int gradientColor3;
        public int gradientColor4;
        public float cycleSpeed;
        public boolean isLandscape;
        /**
         * Kept in a field because SharedPreferences holds registered listeners only weakly;
         * without this reference the lambda could be collected and stop receiving changes.
         */
        public SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
        
        /**
         * The handler and both tasks exist before onCreate, so the later lifecycle callbacks can
         * post or remove them directly.
         */
        public BorderlightEngine() {
            super();
            this.loadBackgroundTask = new BackgroundLoader(this);
            this.handler = new Handler();
            this.visibleSince = 0L;
            this.unlockedAt = 0L;
            this.drawTask = new FrameDrawer(this);
        }
        
        /**
         * Builds the sweep gradient from the four colors and installs it on strokePaint, so
         * strokePaint must already exist. The center is the middle of the drawing space with
         * integer halves: 1080 by 2340 gives (540, 1170). Null positions spread the colors evenly
         * around the circle. The frame task rotates the gradient through its local matrix.
         */
        public void updateShader() {
            this.strokePaint.setShader(this.gradient = new SweepGradient(this.surfaceHeight / 2, this.surfaceWidth / 2, new int[] { this.gradientColor1, this.gradientColor2, this.gradientColor3, this.gradientColor4 }, null));
        }
        
        /**
         * Traces the outline from the top-right corner leftward along the top, down the left side,
         * across the bottom and up the right side, with quadratic curves as rounded corners. The
         * outline sits one pixel outside the surface. With a 1080 by 2340 drawing space and radius
         * 70 it starts at (1081, 69), reaches x = -1 on the left and y = 2341 at the bottom.
         * maskPath is the same outline with an inverse fill.
         */
        public void rebuildBorderPath() {
            final float radiusTop = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".radiustop", this.prefs, 70);
            final float radiusBottom = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".radiusbottom", this.prefs, 70);
            final float notchHeight = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".notchheight", this.prefs, 80);
            // notchwidth is read directly and doubled, so the default 140 gives a notch 280 wide.
            final float notchWidth = this.prefs.getInt(BorderlightWallpaperService.this.getPackageName() + ".notchwidth", 140) * 2;
            final float notchRadiusTop = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".notchradiustop", this.prefs, 20);
            final float notchRadiusBottom = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".notchradiusbottom", this.prefs, 0);
            final float pathWidth = this.surfaceHeight + 2;
            final float pathHeight = this.surfaceWidth + 2;
            // Straight part of the top edge between the two corner curves: 1082 - 140 = 942 in the
            // example above, leaving (942 - 280) / 2 = 331 on each side of a default notch.
            final float topEdgeLength = pathWidth - (radiusTop + radiusTop);
            // length of the top edge on each side of the notch
            final float notchSideLength = (topEdgeLength - notchWidth) / 2.0f;
            // Offset of the control point for the lower notch curves. Fullness 25 with a lower
            // notch radius of 20 gives 0.75 * 20 = 15, and fullness 100 gives 0. With the default
            // lower radius 0 the offset is 0 anyway.
            final float notchCurveOffset = (1.0f - ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".notchfullnessbottom", this.prefs, 25) / 100.0f) * notchRadiusBottom;
            (this.borderPath = new Path()).moveTo(pathWidth - 1.0f, -1.0f + radiusTop);
            this.borderPath.rQuadTo(0.0f, -radiusTop, -radiusTop, -radiusTop);
            // The notch is drawn only in portrait and only when enabled; landscape always takes
            // the plain outline below.
            if (!this.isLandscape && this.prefs.getBoolean(BorderlightWallpaperService.this.getPackageName() + ".enablenotch", false)) {
                // top edge with a notch cut into its middle
                // The horizontal moves of the notch add up to -(2 * notchSideLength + notchWidth)
                // = -topEdgeLength. The path therefore reaches the top-left corner at the same x
                // as it does without a notch.
                this.borderPath.rLineTo(-notchSideLength + notchRadiusTop, 0.0f);
                this.borderPath.rQuadTo(-notchRadiusTop, 0.0f, -notchRadiusTop, notchRadiusTop);
                // Down the notch's right wall: the straight part is the notch height less both
                // notch radii, 80 - 20 - 0 = 60 with the defaults.
                this.borderPath.rLineTo(0.0f, notchHeight - notchRadiusTop - notchRadiusBottom);
                this.borderPath.rQuadTo(-notchCurveOffset, notchRadiusBottom - notchCurveOffset, -notchRadiusBottom, notchRadiusBottom);
                // Across the notch floor; the straight run is the notch width less both lower
                // radii, 280 with the defaults.
                this.borderPath.rLineTo(-notchWidth + notchRadiusBottom + notchRadiusBottom, 0.0f);
                this.borderPath.rQuadTo(notchCurveOffset - notchRadiusBottom, -notchCurveOffset, -notchRadiusBottom, -notchRadiusBottom);
                this.borderPath.rLineTo(0.0f, -notchHeight + notchRadiusTop + notchRadiusBottom);
                this.borderPath.rQuadTo(0.0f, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop);
                this.borderPath.rLineTo(-notchSideLength + notchRadiusTop, 0.0f);
                this.borderPath.rQuadTo(-radiusTop, 0.0f, -radiusTop, radiusTop);
                // Left side: pathHeight less both corner radii, 2342 - 140 = 2202 in the example,
                // followed by the bottom-left curve.
                this.borderPath.rLineTo(0.0f, pathHeight - (radiusTop + radiusBottom));
                this.borderPath.rQuadTo(0.0f, radiusBottom, radiusBottom, radiusBottom);
                this.borderPath.rLineTo(pathWidth - (radiusBottom + radiusBottom), 0.0f);
                this.borderPath.rQuadTo(radiusBottom, 0.0f, radiusBottom, -radiusBottom);
                this.borderPath.rLineTo(0.0f, -(pathHeight - (radiusTop + radiusBottom)));
                this.borderPath.close();
                (this.maskPath = new Path(this.borderPath)).setFillType(Path.FillType.INVERSE_EVEN_ODD);
                // Returns here so the plain top edge below is not appended after the notched
                // outline.
                return;
            }
            // Without a notch the top edge is one straight run of topEdgeLength.
            this.borderPath.rLineTo(-topEdgeLength, 0.0f);
            this.borderPath.rQuadTo(-radiusTop, 0.0f, -radiusTop, radiusTop);
            this.borderPath.rLineTo(0.0f, pathHeight - (radiusTop + radiusBottom));
            this.borderPath.rQuadTo(0.0f, radiusBottom, radiusBottom, radiusBottom);
            // Bottom edge, then the bottom-right curve and the right side back up to the start,
            // where close() joins the outline.
            this.borderPath.rLineTo(pathWidth - (radiusBottom + radiusBottom), 0.0f);
            this.borderPath.rQuadTo(radiusBottom, 0.0f, radiusBottom, -radiusBottom);
            this.borderPath.rLineTo(0.0f, -(pathHeight - (radiusTop + radiusBottom)));
            this.borderPath.close();
            (this.maskPath = new Path(this.borderPath)).setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }
        
        // 0 while locked, 1 when unlocked, animated in between after an unlock
        public final float getTransitionProgress() {
            // Locked wins over everything, so locking the screen snaps every blended value back to
            // its lock-screen setting at once.
            if (this.isKeyguardLocked) {
                return 0.0f;
            }
            // isUnlocked is set only when the wallpaper became visible already unlocked; until the
            // next visibility change this returns 1 whenever the keyguard is not locked, with no
            // ramp.
            if (this.isUnlocked) {
                return 1.0f;
            }
            float elapsedMs;
            float duration;
            // An unlock within 200 ms of becoming visible uses a 120 ms ramp, a later one a 500 ms
            // ramp. For a late unlock 250 ms ago the result is 250 / 500 = 0.5. The division by
            // 1,000,000 is done on longs, so elapsedMs holds whole milliseconds.
            if (this.unlockedAt - this.visibleSince < 200000000L) {
                elapsedMs = (System.nanoTime() - this.unlockedAt) / 1000000L;
                duration = 120.0f;
            }
            else {
                elapsedMs = (System.nanoTime() - this.unlockedAt) / 1000000L;
                duration = 500.0f;
            }
            return Math.min(1.0f, elapsedMs / duration);
        }
        
        @SuppressLint("WrongConstant")
        public final void updateKeyguardState() {
            // While the keyguard restricts input the engine counts as locked.
            if (((KeyguardManager) BorderlightWallpaperService.this.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
                this.isKeyguardLocked = true;
                return;
            }
            // Only the locked-to-unlocked switch stamps unlockedAt, so repeated calls while
            // unlocked keep the ramp's start time.
            if (this.isKeyguardLocked) {
                this.isKeyguardLocked = false;
                this.unlockedAt = System.nanoTime();
            }
        }
        
        @Override
        @SuppressLint("NewApi")
        public final WallpaperColors onComputeColors() {
            // Colors come from a bundled drawable, not from the user image, so they do not follow
            // changes to bg.png.
            return WallpaperColors.fromBitmap(BitmapFactory.decodeResource(BorderlightWallpaperService.this.getResources(), R.drawable.img_tranperent_bg));
        }
        
        @Override
        public final void onCreate(final SurfaceHolder surfaceHolder) {
            // Registers the broadcast receiver and the preference listener and loads every setting
            // into fields before any surface exists; onDestroy undoes both registrations.
            super.onCreate(surfaceHolder);

            this.actionReceiver = new ActionReceiver();
            // The filter's action is the package name, so only broadcasts with that exact action
            // reach ActionReceiver.
            final IntentFilter intentFilter = new IntentFilter(BorderlightWallpaperService.this.getPackageName());
            BorderlightWallpaperService.this.registerReceiver(this.actionReceiver, intentFilter);
            this.surfaceHolder = surfaceHolder;
            // Settings come from a private preferences file named after the package, and each key
            // is the package name plus a suffix such as .bordersize.
            this.prefs = BorderlightWallpaperService.this.getSharedPreferences(BorderlightWallpaperService.this.getPackageName(), MODE_PRIVATE);

            // Runs on each preference change and refreshes only what that key affects: outline
            // keys rebuild the paths, color keys rebuild the shader, image and blur keys repost
            // the loader, and number keys update their field.
            this.prefsListener = (sharedPreferences, key) -> {
                if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".enablenotch", key) || ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".radiustop", key) || ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".radiusbottom", key) || ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".notchwidth", key) || ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".notchheight", key) || ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".notchradiustop", key) || ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".notchradiusbottom", key) || ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".notchfullnessbottom", key)) {
                    // Inside the lambda `this` is the engine, so the path rebuild holds the
                    // engine's monitor.
                    synchronized (this) {
                        BorderlightEngine.this.rebuildBorderPath();
                    }
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".hasnewimage", key) && BorderlightEngine.this.prefs.getBoolean(BorderlightWallpaperService.this.getPackageName() + ".hasnewimage", false)) {
                    // Resetting the flag first means the change it triggers arrives with false and
                    // skips this branch, so one new image causes one reload.
                    BorderlightEngine.this.prefs.edit().putBoolean(BorderlightWallpaperService.this.getPackageName() + ".hasnewimage", false).apply();

                    // Removing before posting keeps at most one load queued.
                    BorderlightEngine.this.handler.removeCallbacks(BorderlightEngine.this.loadBackgroundTask);
                    BorderlightEngine.this.handler.post(BorderlightEngine.this.loadBackgroundTask);
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".imagevisibilitylocked", key)) {
                    BorderlightEngine.this.imageVisibilityLocked = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".imagevisibilitylocked", sharedPreferences, 50);
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".imagevisibilityunlocked", key)) {
                    BorderlightEngine.this.imageVisibilityUnlocked = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".imagevisibilityunlocked", sharedPreferences, 50);
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".bordersize", key)) {
                    BorderlightEngine.this.borderSize = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".bordersize", sharedPreferences, 20);
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".bordersizelockscreen", key)) {
                    BorderlightEngine.this.borderSizeLockScreen = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".bordersizelockscreen", sharedPreferences, 20);
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".imagedesaturationlocked", key)) {
                    BorderlightEngine.this.imageDesaturationLocked = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".imagedesaturationlocked", sharedPreferences, 50);
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".imagedesaturationunlocked", key)) {
                    BorderlightEngine.this.imageDesaturationUnlocked = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".imagedesaturationunlocked", sharedPreferences, 50);
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".cyclespeed", key)) {
                    BorderlightEngine.this.cycleSpeed = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".cyclespeed", sharedPreferences, 10);
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".color.1", key)) {
                    BorderlightEngine.this.gradientColor1 = sharedPreferences.getInt(BorderlightWallpaperService.this.getPackageName() + ".color.1", Color.parseColor("#00000000"));
                    BorderlightEngine.this.updateShader();
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".color.2", key)) {
                    BorderlightEngine.this.gradientColor2 = sharedPreferences.getInt(BorderlightWallpaperService.this.getPackageName() + ".color.2", Color.parseColor("#ff7373"));
                    BorderlightEngine.this.updateShader();
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".color.3", key)) {
                    BorderlightEngine.this.gradientColor3 = sharedPreferences.getInt(BorderlightWallpaperService.this.getPackageName() + ".color.3", Color.parseColor("#4141d8"));
                    BorderlightEngine.this.updateShader();
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".color.4", key)) {
                    BorderlightEngine.this.gradientColor4 = sharedPreferences.getInt(BorderlightWallpaperService.this.getPackageName() + ".color.4", Color.parseColor("#ff4cff"));
                    BorderlightEngine.this.updateShader();
                }
                else if (ColorBorderFactory.isKey(BorderlightWallpaperService.this, new StringBuilder(), ".blur", key)) {
                    // A new radius reloads the image from file, so the next frame blurs the
                    // original picture with the new radius instead of blurring the already blurred
                    // bitmap again.
                    BorderlightWallpaperService.this.blurRadius = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".blur", sharedPreferences, 0);
                    BorderlightEngine.this.handler.removeCallbacks(BorderlightEngine.this.loadBackgroundTask);
                    BorderlightEngine.this.handler.post(BorderlightEngine.this.loadBackgroundTask);
                }
            };
            this.prefs.registerOnSharedPreferenceChangeListener(prefsListener);

            // Visibility and desaturation are percentages; the frame task divides them by 100.
            this.imageVisibilityLocked = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".imagevisibilitylocked", this.prefs, 50);
            this.imageVisibilityUnlocked = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".imagevisibilityunlocked", this.prefs, 50);
            this.borderSize = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".bordersize", this.prefs, 20);
            this.borderSizeLockScreen = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".bordersizelockscreen", this.prefs, 20);
            this.imageDesaturationLocked = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".imagedesaturationlocked", this.prefs, 0);
            this.imageDesaturationUnlocked = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".imagedesaturationunlocked", this.prefs, 0);
            this.cycleSpeed = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".cyclespeed", this.prefs, 10);
            this.gradientColor1 = this.prefs.getInt(BorderlightWallpaperService.this.getPackageName() + ".color.1", Color.parseColor("#00000000"));
            this.gradientColor2 = this.prefs.getInt(BorderlightWallpaperService.this.getPackageName() + ".color.2", Color.parseColor("#ff7373"));
            this.gradientColor3 = this.prefs.getInt(BorderlightWallpaperService.this.getPackageName() + ".color.3", Color.parseColor("#4141d8"));
            this.gradientColor4 = this.prefs.getInt(BorderlightWallpaperService.this.getPackageName() + ".color.4", Color.parseColor("#ff4cff"));
            // blurRadius is written on the service, so it is shared with any other engine of this
            // service.
            BorderlightWallpaperService.this.blurRadius = ColorBorderFactory.getIntPref(BorderlightWallpaperService.this, new StringBuilder(), ".blur", this.prefs, 0);

        }
        
        @Override
        public final void onDestroy() {
            // Releases exactly what onCreate registered, before the framework tears the engine
            // down.
            BorderlightWallpaperService.this.unregisterReceiver(this.actionReceiver);
            this.prefs.unregisterOnSharedPreferenceChangeListener(this.prefsListener);
            super.onDestroy();
        }
        
        @Override
        public final void onSurfaceChanged(final SurfaceHolder surfaceHolder, final int format, final int width, final int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            // In portrait the sizes are stored crosswise
            // (surfaceHeight gets the width), so the drawing space is surfaceHeight wide and
            // surfaceWidth tall in both orientations. Landscape reaches the same layout by
            // rotating the canvas.
            if (BorderlightWallpaperService.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.surfaceHeight = height;
                this.surfaceWidth = width;
                this.isLandscape = true;
            }
            else {
                this.surfaceHeight = width;
                this.surfaceWidth = height;
                this.isLandscape = false;
            }
            (this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.FILL);
            // Black fill for maskPath, painted over everything outside the outline.
            this.fillPaint.setColor(Color.parseColor("#000000"));
            (this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(Color.parseColor("#ff7373"));
            (this.imagePaint = new Paint()).setColor(Color.parseColor("#4141d8"));
            // colorMatrix starts as identity with the identity scaleMatrix concatenated. The frame
            // task installs a fresh filter on each image frame, so this one applies only until
            // then.
            this.colorMatrix = new ColorMatrix();
            this.scaleMatrix = new ColorMatrix();
            this.colorMatrix.postConcat(this.scaleMatrix);
            this.colorFilter = new ColorMatrixColorFilter(this.colorMatrix);
            this.imagePaint.setColorFilter(this.colorFilter);
            this.updateShader();
            this.rebuildBorderPath();
            // Loads bg.png after the sizes are known, since the frame task centers the image with
            // them.
            this.handler.post(this.loadBackgroundTask);
        }
        
        @Override
        public void onSurfaceCreated(final SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
        }
        
        @Override
        public void onSurfaceDestroyed(final SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
        }
        
        @Override
        public final void onVisibilityChanged(final boolean isVisible) {
            Log.d("BorderlightEngine", "onVisibilityChanged()+");
            // FrameDrawer checks this flag before drawing and reposting itself.
            this.isVisible = isVisible;
            if (isVisible) {
                // Restarting visibleSince replays the 300 ms hold and the border's grow-in each
                // time the wallpaper shows.
                this.visibleSince = System.nanoTime();
                this.updateKeyguardState();
                // Becoming visible while unlocked skips the unlock ramp; becoming visible while
                // locked leaves isUnlocked false, so a later unlock animates.
                this.isUnlocked = !this.isKeyguardLocked;
                if (this.isUnlocked) {
                    // Zero marks that no unlock has happened since becoming visible.
                    this.unlockedAt = 0L;
                }
                this.handler.post(this.drawTask);
                return;
            }
            // Removing the pending frame stops the self-reposting loop.
            this.handler.removeCallbacks(this.drawTask);
        }
        
        public class ActionReceiver extends BroadcastReceiver
        {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                intent.getIntExtra("action", -1);
            }
        }
        
        /**
         * Reloads the background from bg.png in the app's files directory on the handler's thread.
         * A missing file clears the image, and backgroundBlurred is reset so the next frame blurs
         * the fresh bitmap.
         */
        public class BackgroundLoader implements Runnable
        {
            public final BorderlightEngine engine;
            
            public BackgroundLoader(final BorderlightEngine engine) {
                super();
                this.engine = engine;
            }
            
            @Override
            public final void run() {
                final BorderlightEngine engine = this.engine;
                final Context applicationContext = BorderlightWallpaperService.this.getApplicationContext();
                Bitmap backgroundBitmap;
                // A missing file yields null without a decode attempt; decodeFile also returns
                // null for a file it cannot decode, and the frame task then draws no image.
                if (new File(ColorBorderFactory.concat(new StringBuilder().append(applicationContext.getFilesDir()), File.separator, "bg.png")).exists()) {
                    backgroundBitmap = BitmapFactory.decodeFile(applicationContext.getFilesDir() + File.separator + "bg.png");
                } else {
                    backgroundBitmap = null;
                }
                engine.backgroundBitmap = backgroundBitmap;
                engine.backgroundBlurred = false;
            }
        }
        
        /**
         * Draws one frame and posts itself again, so frames run back to back on the handler's
         * thread while isVisible stays true. Each frame clears, draws the image if enabled,
         * strokes the border with the rotated gradient, covers the outside with the mask and posts
         * the canvas.
         */
        public class FrameDrawer implements Runnable
        {
            public final BorderlightEngine engine;
            
            public FrameDrawer(final BorderlightEngine engine) {
                super();
                this.engine = engine;
            }
            
            @Override
            public final void run() {
                final BorderlightEngine engine = this.engine;
                if (engine.isVisible) {
                    engine.updateKeyguardState();
                    Canvas lockCanvas = null;
                    // lockHardwareCanvas is the hardware-accelerated canvas, available from API 23
                    // (M).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        lockCanvas = engine.surfaceHolder.getSurface().lockHardwareCanvas();
                    }
                    // Maps drawing point (x, y) to screen (y, surfaceHeight - x): rotating by -90
                    // gives (y, -x), and the translation adds surfaceHeight. The drawing's top
                    // edge therefore runs down the screen's left side, and the drawing width spans
                    // the screen height.
                    if (engine.isLandscape) {
                        final Matrix matrix = new Matrix();
                        matrix.preRotate(-90.0f);
                        matrix.postTranslate(0.0f, engine.surfaceHeight);
                        lockCanvas.setMatrix(matrix);
                    }
                    // Milliseconds since becoming visible, less a 300 ms hold; negative during the
                    // hold. 800 ms after becoming visible this gives 500.
                    final int elapsedMs = (int)((System.nanoTime() - (engine.visibleSince + 300000000L)) / 1000000L);
                    // Clamped to 0..1000 and scaled to 0..1 for the overshoot curve. The border
                    // stays at width 0 for 300 ms, then grows for one second, briefly exceeds its
                    // target and settles at full width.
                    final int max = Math.max(Math.min(elapsedMs, 1000), 0);
                    final float borderSizeLockScreen = engine.borderSizeLockScreen;
                    final float interpolation = new OvershootInterpolator().getInterpolation(max / 1000.0f);
                    // Blends the lock-screen and unlocked widths by the transition, then applies
                    // the entry curve: with 10 locked, 30 unlocked, progress 0.5 and the curve at
                    // 1, the width is 20.
                    final float strokeWidth = (engine.getTransitionProgress() * (engine.borderSize - borderSizeLockScreen) + borderSizeLockScreen) * interpolation;
                    // Clears to transparent first so nothing from the previous frame remains under
                    // the new one.
                    lockCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    if (engine.backgroundBitmap != null && engine.prefs.getBoolean(BorderlightWallpaperService.this.getPackageName() + ".enableimage", false)) {
                        // Desaturation 50 locked gives saturation 0.5. With desaturation 0
                        // unlocked the range is 1 - 0 - 0.5 = 0.5, so progress 0.5 yields 0.75.
                        // Visibility 50 locked and 100 unlocked likewise gives a scale of 0.75 at
                        // that progress.
                        final float saturationLocked = 1.0f - engine.imageDesaturationLocked / 100.0f;
                        final float visibilityLocked = engine.imageVisibilityLocked / 100.0f;
                        final float visibilityRange = engine.imageVisibilityUnlocked / 100.0f - visibilityLocked;
                        final float visibility = engine.getTransitionProgress() * visibilityRange + visibilityLocked;
                        final float saturationRange = 1.0f - engine.imageDesaturationUnlocked / 100.0f - saturationLocked;
                        // setSaturation resets colorMatrix before setting it, so the scale
                        // concatenated next applies to this frame's saturation only and nothing
                        // builds up across frames.
                        engine.colorMatrix.setSaturation(engine.getTransitionProgress() * saturationRange + saturationLocked);
                        // Scales red, green and blue by visibility and leaves alpha alone, which
                        // darkens the image toward black.
                        engine.scaleMatrix.setScale(visibility, visibility, visibility, 1.0f);
                        engine.colorMatrix.postConcat(new ColorMatrix(engine.scaleMatrix));
                        engine.imagePaint.setColorFilter(new ColorMatrixColorFilter(engine.colorMatrix));
                        // Centered in the drawing space with integer halves; an image larger than
                        // the space gets negative offsets and is cropped evenly on both sides.
                        lockCanvas.drawBitmap(engine.backgroundBitmap, (engine.surfaceHeight - engine.backgroundBitmap.getWidth()) / 2, (engine.surfaceWidth - engine.backgroundBitmap.getHeight()) / 2, engine.imagePaint);
                        Bitmap blurred = engine.backgroundBitmap;
                        // blurs the loaded image once with RenderScript; on failure the image
                        // stays as it is
                        RenderScript renderScript = null;
                        // Runs only on the first image frame after a load. This frame has already
                        // drawn the unblurred bitmap, so the blur shows from the next frame on.
                        if (!engine.backgroundBlurred) try {
                            renderScript = RenderScript.create(BorderlightWallpaperService.this.getApplicationContext());
                            final Allocation input = Allocation.createFromBitmap(renderScript, blurred);
                            // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap.
                            final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                            // setRadius accepts only values above 0 up to 25; any other value
                            // throws, and the catch keeps the unblurred image, as happens with the
                            // default 0.
                            blur.setRadius(BorderlightWallpaperService.this.blurRadius);
                            blur.setInput(input);
                            System.gc();
                            // A same-sized output bitmap receives the blur; copyTo moves the
                            // result from the allocation into it.
                            final Bitmap output = Bitmap.createBitmap(blurred.getWidth(), blurred.getHeight(), Bitmap.Config.ARGB_8888);
                            final Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
                            blur.forEach(outputAllocation);
                            outputAllocation.copyTo(output);
                            blurred = output;
                        } catch (Exception e) {
                        } finally {
                            // The RenderScript context is destroyed on every path, failures
                            // included.
                            if (renderScript != null) renderScript.destroy();
                        }
                        // The result replaces backgroundBitmap and later frames draw it as it
                        // is. A reload from bg.png blurs the unblurred file again.
                        engine.backgroundBitmap = blurred;
                        engine.backgroundBlurred = true;
                    }
                    // Gradient rotation in degrees is elapsedMs divided by (21 - cycleSpeed)^1.3.
                    // The default 10 gives 11^1.3, about 22.6, so roughly 44 degrees per second. A
                    // speed of 20 gives 1, a full turn in 0.36 s. During the hold elapsedMs is
                    // negative, so the angle is too.
                    final double pow = Math.pow(21.0f - engine.cycleSpeed, 1.3);
                    final Matrix gradientMatrix = new Matrix();
                    // Rotates around the same center the shader was built with, so the colors spin
                    // in place.
                    gradientMatrix.preRotate((float)(elapsedMs / pow), engine.surfaceHeight / 2, engine.surfaceWidth / 2);
                    engine.gradient.setLocalMatrix(gradientMatrix);
                    engine.strokePaint.setStrokeWidth(strokeWidth);
                    // A stroke width of 0 draws a one-pixel hairline on Android, so near-zero
                    // widths, such as at the start of the entry curve, are skipped.
                    if (strokeWidth > 0.001f) {
                        lockCanvas.drawPath(engine.borderPath, engine.strokePaint);
                    }
                    // The mask goes on after the stroke so black covers the stroke's outer half
                    // and every area outside the rounded outline.
                    lockCanvas.drawPath(engine.maskPath, engine.fillPaint);
                    // Posts the finished frame, then queues the next one with no delay.
                    engine.surfaceHolder.getSurface().unlockCanvasAndPost(lockCanvas);
                    engine.handler.post(engine.drawTask);
                }
            }
        }
    }
}
