/*
 * A background service that, while the stored "ISLOCK" flag is true, covers the screen with a lock
 * window and a separate edge-lighting window. onStartCommand picks the lock window's type and
 * flags from the keyguard state and API level, inflates the layout, and then either shows it at
 * once through showLockView or, when the overlay permission is missing on API 26+, subscribes a
 * SubscribeObserver to the helper's subject. showLockView wires the views, loads a Base64 image
 * from the default preferences and attaches swipeTouchListener, whose drag messages reach onTick
 * through MessageHandler. windowManager, rootView and edgeLightingView are shared by these paths,
 * and the remove methods clear them, so the order of the remove calls matters.
 */
package com.Quavotia.IPc.loveedge_lockscreen;

import app.resources.settings.SettingsHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import base.edge.lighting.view.EdgeLightingView;
import base.edge.lighting.view.EdgeHelper;
import base.edge.lighting.view.SubscribeObserver;
import base.edge.lighting.view.DelayedRunnable;
import base.edge.lighting.view.SwipeAnimationListener;

import app.shimmer.AnimationSetupCallback;
import app.shimmer.ShimmerConfig;
import app.shimmer.ShimmerStarter;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import com.Quavotia.IPc.R;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Calendar;

public class LockscreenViewService extends Service {

    public RainbowTextView timeText,dateText;

    public ShimmerTextView shimmerText=null;

    public RelativeLayout backgroundLayout;

    public ImageView backgroundImage = null;

    /**
     * Half the screen width in pixels, set in showLockView. It is both the release threshold of
     * the swipe and the starting offset of backgroundImage: on a 1080-pixel-wide screen it is 540,
     * and the image starts at x = -540.
     */
    public int halfWidth = 0;

    public RelativeLayout foregroundLayout = null;

    /**
     * Receives lastX on each move event before lastX is updated, so it holds the foreground X from
     * the previous move.
     */
    public float backgroundStartX = 0;

    /**
     * Fades from full to 0.1 alpha. onStartCommand sets its duration to 300 ms, its offset to 50
     * ms and its fill-after. animationEndListener plays it on the edge-lighting view.
     */
    public AlphaAnimation fadeOut = new AlphaAnimation(1f, 0.1f);

    public View rootView;

    public RelativeLayout backgroundInLayout = null;

    /**
     * Set to the service itself in onCreate. The static helpers and the window code read it, and
     * setEdgeLightingView returns early while it is null.
     */
    public Context context = null;

    public int screenWidth = 0;

    public LayoutInflater inflater = null;

    public WindowManager windowManager;

    public SharedPreferences prefs;

    /**
     * Base64 text read from the "bmp" key of the default preferences; it stays null when the key
     * is absent.
     */
    public String bitmapString;

    public Bitmap lockBitmap;

    public ImageView lockImage;

    /**
     * A 0-to-1 animator that onStartCommand recreates on each lock start and hands to every new
     * EdgeLightingView.
     */
    public ValueAnimator animator;

    /**
     * Read from EdgeHelper on each lock start. It selects the lock window's type and flags, and in
     * showLockView it selects the opaque or the transparent background.
     */
    public boolean keyguardLocked = false;

    /**
     * Only read in onStartCommand: with the keyguard locked on API 21+, true selects
     * FLAG_TRANSLUCENT_STATUS instead of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
     */
    public boolean fullLockFlag = false;

    /**
     * Returns the framework's navigation_bar_height dimension in pixels, but only when that
     * resource exists and hasNavigationBar reports true; otherwise it returns 0.
     * createOverlayParams uses it as the x offset.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();

        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, so a positive id is the only sign that
        // the dimension can be read.
        if (resourceId > 0) {
            if (hasNavigationBar(resources)) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Returns {width, height} for the current orientation. On API 17+ it uses the real size, which
     * includes the system bars; older devices report the app-usable size. onConfigurationChanged
     * calls it again after rotation.
     */
    public static int[] getScreenSize(Context context) {
        int[] arrScreen = new int[2];
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point size = new Point();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealSize(size);
            arrScreen[0] = size.x;
            arrScreen[1] = size.y;
        } else {
            defaultDisplay.getSize(size);
            arrScreen[0] = size.x;
            arrScreen[1] = size.y;
        }

        return arrScreen;
    }

    public static boolean hasNavigationBar(Resources resources) {
        boolean result = false;
        // Reads the framework bool config_showNavigationBar; when that resource is absent the
        // result stays false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0)
            result = resources.getBoolean(id);
        return result;
    }

    /**
     * Returns true only when a navigation bar is configured, the API is above N, and the display
     * reports ROTATION_270. Every other rotation, including ROTATION_90, and all older APIs give
     * false.
     */
    public static boolean isNavigationBarOnSide(Context context) {

        Resources res = context.getResources();
        if (hasNavigationBar(res)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int rotation = windowManager.getDefaultDisplay().getRotation();
                switch (rotation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_90:
                        return false;
                    case Surface.ROTATION_180:
                        return false;
                    case Surface.ROTATION_270:
                        return true;
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing unless windowManager, rootView and viewParams are all set. onStartCommand calls
     * it directly, or leaves it to the observer when the overlay grant is still missing.
     */
    public void showLockView() {
        if (windowManager != null && rootView != null && viewParams != null) {

            // Returning false means the root window consumes no touch itself.
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            windowManager.addView(rootView, viewParams);

            backgroundLayout = (RelativeLayout) rootView.findViewById(R.id.lockscreen_background_layout);
            backgroundInLayout = (RelativeLayout) rootView.findViewById(R.id.lockscreen_background_in_layout);
            backgroundImage = (ImageView) rootView.findViewById(R.id.lockscreen_background_image);
            foregroundLayout = (RelativeLayout) rootView.findViewById(R.id.lockscreen_forground_layout);
            shimmerText = (ShimmerTextView) rootView.findViewById(R.id.shimmer_tv);
            timeText = (RainbowTextView) rootView.findViewById(R.id.txt_time);
            dateText=(RainbowTextView)rootView.findViewById(R.id.txt_date);

            // Posts a DelayedRunnable, built with this service and the same main-thread handler,
            // to run 10 ms later.
            Handler handler=new Handler(getMainLooper());
            handler.postDelayed(new DelayedRunnable(LockscreenViewService.this,handler),10);


            {
                ShimmerConfig config = new ShimmerConfig();

                ShimmerTextView view = shimmerText;

                boolean isAnimationRunning = (config.animator != null && config.animator.isRunning());

                if (!isAnimationRunning) {
                    ShimmerStarter starter = new ShimmerStarter(config, view);

                    // When the shimmer view is not set up yet, starting is left to the
                    // AnimationSetupCallback; otherwise the starter runs at once.
                    if (!view.isSetUp()) {
                        view.setAnimationSetupCallback(new AnimationSetupCallback(config, starter));

                    } else {
                        starter.run();
                    }
                }
            }
            // The pattern gives the full month name, a two-digit day and the full weekday name.
            // The date is read once per show, and nothing here refreshes it.
            dateText.setText(DateFormat.format("MMMM dd, EEEE", Calendar.getInstance().getTime()));

            lockImage = (ImageView) rootView.findViewById(R.id.lock_img);
            // When "bmp" is missing, the lock image keeps whatever the layout gives it. Data that
            // BitmapFactory cannot decode yields a null bitmap, which clears the image.
            bitmapString = PreferenceManager.getDefaultSharedPreferences(this).getString("bmp", null);
            if (bitmapString != null) {
                byte[] decodedString = Base64.decode(bitmapString, Base64.DEFAULT);
                lockBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                lockImage.setImageBitmap(lockBitmap);
            }
            foregroundLayout.setOnTouchListener(swipeTouchListener);
            statusBarDummyLayout = (RelativeLayout) rootView.findViewById(R.id.lockscreen_background_status_dummy);
            statusForegroundDummyLayout = (RelativeLayout) rootView.findViewById(R.id.lockscreen_forground_status_dummy);

            // With the keyguard locked, the lock background colour and the image are shown;
            // otherwise the background is transparent and the image is hidden, so the content
            // behind shows through.
            if (keyguardLocked) {
                backgroundInLayout.setBackgroundColor(getResources().getColor(R.color.lock_background_color));
                backgroundImage.setVisibility(View.VISIBLE);
            } else {
                backgroundInLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                backgroundImage.setVisibility(View.GONE);
            }
            // Integer division drops the odd pixel: 1081 wide gives a halfWidth of 540.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            halfWidth = screenWidth / 2;
            backgroundImage.setX(halfWidth * -1);


            // On KitKat+ both dummy layouts are sized to the framework status_bar_height
            // dimension, which is 0 when that resource is missing, so the layout clears the status
            // bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                EdgeHelper edgeHelper = EdgeHelper.getInstance(context);
                int statusbarHeight = 0;
                int resourceId = edgeHelper.context
                        .getResources()
                        .getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusbarHeight = edgeHelper.context
                            .getResources()
                            .getDimensionPixelSize(resourceId);
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusForegroundDummyLayout.getLayoutParams();
                params.height = statusbarHeight;
                statusForegroundDummyLayout.setLayoutParams(params);
                // A zero-length 0.5-to-0.5 animation with fill-after keeps the foreground dummy at
                // half opacity without changing its alpha property.
                AlphaAnimation fadeIn = new AlphaAnimation(.5f, .5f);
                fadeIn.setDuration(0);
                fadeIn.setFillAfter(true);
                statusForegroundDummyLayout.startAnimation(fadeIn);

                params = (RelativeLayout.LayoutParams) statusBarDummyLayout.getLayoutParams();
                params.height = statusbarHeight;
                statusBarDummyLayout.setLayoutParams(params);
            }

        }
    }

    /**
     * Detaches only an attached rootView. It then clears rootView and windowManager and returns
     * true; otherwise it returns false. Once windowManager is null, removeEdgeLightingView does
     * nothing, so the edge view must be removed first.
     */
    public boolean removeLockView() {
        if (windowManager != null && rootView != null && rootView.isAttachedToWindow()) {
            windowManager.removeView(rootView);
            rootView = null;
            windowManager = null;
            return true;
        }
        return false;
    }

    public RelativeLayout statusBarDummyLayout = null;

    public RelativeLayout statusForegroundDummyLayout = null;

    /**
     * Given to each EdgeLightingView. On animation end it starts fadeOut on the current edge view
     * and then removes that view right away, which clears edgeLightingView.
     */
    public AnimatorListenerAdapter animationEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (fadeOut != null && edgeLightingView!=null) {
                edgeLightingView.startAnimation(fadeOut);
            }
            removeEdgeLightingView();
            super.onAnimationEnd(animation);
        }
    };

    /**
     * Per-gesture state lives in the fields of this anonymous listener and is reset on every
     * ACTION_UP. The listener returns true for each event, so the foreground consumes the whole
     * gesture.
     */
    public View.OnTouchListener swipeTouchListener = new View.OnTouchListener() {
        float downX = 0;
        boolean swiping = false;
        float lastX = 0;
        float startBackgroundX = 0;
        float startForegroundX = 0;
        int deltaX = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking strips the pointer index, so down, move and up compare equal whatever finger
            // raised them.
            int action = event.getAction() & MotionEvent.ACTION_MASK;

            if (MotionEvent.ACTION_DOWN == action) {
                // Both start values are shifted by -500, and a swipe starts only when getX() - 500
                // <= 50, which is a touch at x <= 550 in the foreground. For example, a touch at
                // 300 gives downX = -200 and starts a swipe; a touch at 700 gives 200 and is
                // ignored.
                downX = event.getX()-500;
                startForegroundX = foregroundLayout.getX()-500;
                startBackgroundX = backgroundImage.getX();
                if (downX <= 50) {
                    swiping = true;
                }
            } else if (MotionEvent.ACTION_MOVE == action) {
                if (!swiping) {
                    return false;
                }

                // Raw screen X minus the shifted local downX. A raw X of 400 with downX = -200
                // gives deltaX = 600, so a foreground that started at 0 moves to -500 + 600 = 100
                // and the background moves by 600 / 1.8, about 333.
                deltaX = (int) (event.getRawX() - downX);
                // Moves apply only while the foreground is at x >= 0, and any result below 0 is
                // clamped back to 0, so the layer never stays left of the screen edge.
                if (foregroundLayout.getX()>=0) {
                    foregroundLayout.setX((int) (startForegroundX + deltaX));
                    backgroundImage.setX((int) (startBackgroundX + (deltaX /1.8)));
                    backgroundStartX=lastX;
                    // Each applied move sends message 0 to the MessageHandler, which calls onTick.
                    // The handler is created in onStartCommand before showLockView attaches this
                    // listener.
                    handler.sendEmptyMessage(0);
                    if(foregroundLayout.getX()<0){
                        foregroundLayout.setX(0);
                    }
                    lastX = foregroundLayout.getX();
                }
            } else if (MotionEvent.ACTION_UP == action) {
                if (swiping) {
                    foregroundLayout.setX(lastX);
                    foregroundLayout.setY(0);
                    // Below the halfway mark, the loop sets X from halfWidth down to 0 within this
                    // one event, so the layer ends at 0. Past halfway, the edge lighting is
                    // removed and a 300 ms slide of halfWidth runs with a SwipeAnimationListener
                    // for this service.
                    if (lastX < (halfWidth)) {
                        for(int i=halfWidth;i>=0;i--){
                            foregroundLayout.setX(i);
                        }
                    } else {
                        TranslateAnimation anim = new TranslateAnimation(0, halfWidth, 0, 0);
                        anim.setDuration(300);
                        removeEdgeLightingView();
                        anim.setAnimationListener(new SwipeAnimationListener(LockscreenViewService.this));
                        foregroundLayout.startAnimation(anim);
                    }

                }
                swiping = false;
                downX = 0;
                startForegroundX = 0;
                startBackgroundX = 0;
                deltaX = 0;
                lastX = 0;
            }
            return true;
        }
    };

    /**
     * Called once for each message MessageHandler handles, that is, once per applied swipe move;
     * the body does nothing.
     */
    public void onTick() {

    }

    /**
     * Replaced with a new instance on every start command.
     */
    public MessageHandler handler = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Runs before any start command, so context and SettingsHolder's lockPrefs, the private
     * "LOCKSCREEN" file, are ready when onStartCommand reads them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = LockscreenViewService.this;
        SettingsHolder.instance.lockPrefs = getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE);
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's looper. onStartCommand
     * runs on the main thread, so messages and onTick run there too.
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(final Message message) {
            super.handleMessage(message);
            onTick();
        }
    }

    public WindowManager.LayoutParams viewParams;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Passes START_STICKY in place of the real flags. The returned START_STICKY asks the
        // system to restart the service after it is killed, possibly with a null intent, which
        // this method never reads.
        super.onStartCommand(intent, Service.START_STICKY, startId);

        handler = new MessageHandler();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Writes ISLOCK = false when the key is missing, so a first start shows nothing until the
        // flag is set elsewhere.
        if (SettingsHolder.instance.lockPrefs == null || !SettingsHolder.instance.lockPrefs.contains("ISLOCK")) {
            SharedPreferences.Editor prefsEdit = SettingsHolder.instance.lockPrefs.edit();
            prefsEdit.putBoolean("ISLOCK", false);
            prefsEdit.commit();
        }

        // All lock setup runs only while ISLOCK is true; otherwise the command just returns
        // START_STICKY.
        if (SettingsHolder.instance.lockPrefs.getBoolean("ISLOCK",false)) {

            // Detaches any previous lock view before building a new one, so repeated start
            // commands do not stack windows. A view still waiting for the overlay grant was
            // never attached.
            if (windowManager != null) {
                if (rootView != null && rootView.isAttachedToWindow()) {
                    windowManager.removeView(rootView);
                }
                windowManager = null;
                viewParams = null;
                inflater = null;
                rootView = null;
            }

            // A locked keyguard gives an overlay window without keyguard flags (TYPE_SYSTEM_ERROR
            // before O). An unlocked one adds FLAG_SHOW_WHEN_LOCKED and FLAG_DISMISS_KEYGUARD
            // (TYPE_PHONE before O).
            keyguardLocked = EdgeHelper.getInstance(context).isKeyguardLocked();
            if (keyguardLocked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    viewParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
                } else {
                    viewParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    viewParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                            PixelFormat.TRANSLUCENT);
                } else {
                    viewParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                            PixelFormat.TRANSLUCENT);
                }
            }
            // Plain assignment replaces the flags passed to the constructors above rather than
            // adding to them, so the window ends with only this single flag.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                viewParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                if (keyguardLocked) {
                    if (fullLockFlag) {
                        viewParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    } else {
                        viewParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
                    }
                } else {
                    viewParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
                }
            }
            // Always true after the reset above or after removeLockView, so the manager is fetched
            // again for each build.
            if (windowManager == null) {
                windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
            }
            if (inflater == null) {
                inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            if (rootView == null) {
                // Inflated with no parent, so the window LayoutParams given to addView in
                // showLockView decide the size.
                rootView = inflater.inflate(R.layout.loveedge_view_locokscreen, null);
            }

            boolean waitForOverlayGrant= false;
            // On API 26+ an overlay window needs the draw-over-apps grant, so without it the view
            // is built but not added.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O && !Settings.canDrawOverlays(context)){
                waitForOverlayGrant=true;
            }

            if(!waitForOverlayGrant) {
                showLockView();
            }else{
                // the lock view is shown later by the observer of the helper's subject
                EdgeHelper edgeHelper = EdgeHelper.getInstance(context);
                if (edgeHelper.subject == null) {
                    edgeHelper.subject = PublishSubject.create();
                }
                // Each start command in this state adds one more subscriber to the shared subject.
                edgeHelper.subject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubscribeObserver(LockscreenViewService.this));
            }

            animator = ValueAnimator.ofFloat(0f, 1f);
            fadeOut.setDuration(300);
            fadeOut.setStartOffset(50);
            fadeOut.setFillAfter(true);
            // Removing before adding keeps a single edge-lighting window per service.
            // setEdgeLightingView relies on windowManager, which was assigned just above.
            removeEdgeLightingView();
            setEdgeLightingView();
        }

        return Service.START_STICKY;
    }

    public EdgeLightingView edgeLightingView;

    public WindowManager.LayoutParams overlayParams;

    /**
     * Builds a full-screen, non-focusable, non-touchable window at the top left, stores it in
     * overlayParams and returns it. The x offset is set to the navigation bar height when the bar
     * is on the side, and the size is the full screen size from getScreenSize.
     */
    public final WindowManager.LayoutParams createOverlayParams() {
        overlayParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);
        overlayParams.gravity = Gravity.TOP | Gravity.LEFT;
        if (isNavigationBarOnSide(context)) {
            overlayParams.x = getNavigationBarHeight(context);
        }
        boolean hasExtraPackage = false;
        try {
            // Looks up this app's own package, which normally succeeds. The flag is false only if
            // the lookup throws.
            context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            hasExtraPackage = true;
        } catch (Exception e) {

        }
        // Before O, a keyguard in restricted input mode switches the window to TYPE_SYSTEM_ERROR;
        // from O onward the type is always TYPE_APPLICATION_OVERLAY.
        if (hasExtraPackage && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                overlayParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            overlayParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        int[] arrScreen = getScreenSize(context);
        overlayParams.width = arrScreen[0];
        overlayParams.height = arrScreen[1];
        return overlayParams;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int[] arrScreen = getScreenSize(context);

        if (edgeLightingView != null && windowManager != null) {
            WindowManager.LayoutParams params = createOverlayParams();
            overlayParams.width = arrScreen[0];
            overlayParams.height = arrScreen[1];
            if (isNavigationBarOnSide(context)) {
                params.x = getNavigationBarHeight(context);
            } else {
                params.x = 0;
            }
            windowManager.updateViewLayout(edgeLightingView, params);
        }

    }

    public void removeEdgeLightingView() {
        if (edgeLightingView != null && windowManager != null) {
            try {
                // If removeView throws, the error is printed and edgeLightingView stays set; the
                // clearing lines below run only on success.
                windowManager.removeView(edgeLightingView);
                edgeLightingView.setVisibility(View.GONE);
                edgeLightingView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Requires an acquired windowManager. An addView failure leaves edgeLightingView null.
     */
    protected void setEdgeLightingView() {
        if (windowManager == null || context == null) {
            return;
        }

        Log.i("onConfigurationChanged", "setEdgeLightingView: ");

        // A new view on each call, sharing animationEndListener and the animator created by the
        // latest start command.
        edgeLightingView = new EdgeLightingView(context, animationEndListener, animator,true);

        try {
            windowManager.addView(edgeLightingView, createOverlayParams());
        } catch (Exception e) {
            edgeLightingView = null;
        }
    }

    @Override
    public void onDestroy() {
        // The edge view is removed first because removeLockView clears windowManager, after which
        // removeEdgeLightingView would skip.
        removeEdgeLightingView();
        removeLockView();
        super.onDestroy();
    }

}
