/*
 * Runs the app's start screen. When a mobile or Wi-Fi connection is up, onCreate places a banner
 * and prepares an interstitial for the network that adNetwork names. It then offers a
 * vendor-specific auto start dialog, checks the runtime permissions and wires the notch, video,
 * magic and magic lock buttons. If drawing over other apps is not allowed, it opens the overlay
 * settings screen. A granted overlay permission is reported through EdgeHelper's subject, and
 * startActivityAndShowAd shows whichever static interstitial the latest onCreate created.
 */
package com.Quavotia.IPc.loveedge;

import a.b.k.h;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ads.AdmobInterstitialListener;
import app.ads.AutoStartDialogListener;
import app.ads.FacebookInterstitialListener;
import app.ads.MagicButtonListener;
import app.ads.MagicLockListener;
import app.ads.VideoButtonListener;
import app.config.AdConfig;
import app.helpers.AutoStartHelper;
import b.d.b.b.a.f;
import b.d.b.b.a.l;
import b.h.a.e;
import base.edge.lighting.view.EdgeHelper;
import rx.subjects.PublishSubject;

import com.Quavotia.IPc.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

public class First_Activity extends h {
    /**
     * The ad ids and the network name are read from AdConfig once, when this class is initialised,
     * and every instance shares them.
     */
    public static String admobAppId = AdConfig.admobAppId;
    public static String admobBannerId = AdConfig.admobBannerId;
    /**
     * admobInterstitial and interstitialAd are created only when onCreate finds a connection and
     * adNetwork names their network; otherwise they keep their previous value, which starts as
     * null.
     */
    public static l admobInterstitial = null;
    public static String admobInterstitialId = AdConfig.admobInterstitialId;
    public static String admobNativeId = AdConfig.admobNativeId;
    /**
     * Nothing in this class sets adShown, and while it is false startActivityAndShowAd always
     * falls back to a StartApp ad.
     */
    public static Boolean adShown = false;
    public static String adNetwork = AdConfig.adNetwork;
    public static String facebookBannerId = AdConfig.facebookBannerId;
    public static String facebookInterstitialId = AdConfig.facebookInterstitialId;
    public static String facebookNativeId = AdConfig.facebookNativeId;
    public static InterstitialAd interstitialAd = null;
    public static String startAppId = AdConfig.startAppId;
    /**
     * The vendor branch in onCreate sets these together with dialogTitle; they stay null on
     * devices that match no branch.
     */
    public String autoStartActivityName;
    public String autoStartPackage;
    public AutoStartHelper autoStartHelper;
    public String dialogTitle;
    public ImageView magicButton;
    public ImageView magicLockButton;
    public e progressDialog;

    /**
     * Private preferences file named after the package; a notch click stores the package name plus
     * .enablenotch here.
     */
    public SharedPreferences prefs;
    public String[] permissions = new String[]{"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.SET_WALLPAPER", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE", "android.permission.DISABLE_KEYGUARD", "android.permission.READ_PHONE_STATE", "android.permission.GET_TASKS", "android.permission.WAKE_LOCK", "android.permission.SYSTEM_OVERLAY_WINDOW", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.WRITE_SETTINGS"};
    public ImageView videoButton;
    public ImageView notchEdge;

    /**
     * Request code 123 pairs with the overlay settings launch in onCreate. The permission is
     * checked again because the user may come back without granting it, and only a granted result
     * pushes true into the subject of the EdgeHelper returned by getInstance.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && Settings.canDrawOverlays(this)) {
            EdgeHelper state = EdgeHelper.getInstance(this);
            // The subject is created on first use so the true value always has somewhere to go.
            if (state.subject == null) {
                state.subject = PublishSubject.create();
            }
            state.subject.onNext(true);
        }
    }

    /**
     * Calls ExitHelper.handleExit and then finishes, without the superclass back handling.
     */
    public void onBackPressed() {
        ExitHelper.handleExit();
        finish();
    }

    /**
     * setContentView must run before any findViewById, and prefs and autoStartHelper are set
     * before the auto start check reads them.
     */
    public void onCreate(Bundle savedInstanceState) {
        boolean isConnected = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // either network may be missing on the device
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Mobile is checked first; with no mobile network and Wi-Fi connected, the else branch
        // sets isConnected from Wi-Fi, while a connected mobile network skips the Wi-Fi lookup.
        if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) {
            isConnected = true;
        } else {
            NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            isConnected = wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;
        }
        // With no connection, or with an adNetwork other than facebook or admob, no banner or
        // interstitial is created here; both networks put their banner into the same adMobView
        // container.
        if (isConnected) {
            if (adNetwork.equals("facebook")) {
                AdView adView = new AdView(this, facebookBannerId, AdSize.BANNER_HEIGHT_50);
                ((RelativeLayout) findViewById(R.id.adMobView)).addView(adView);
                adView.loadAd();
            } else if (adNetwork.equals("admob")) {
                RelativeLayout container = (RelativeLayout) findViewById(R.id.adMobView);
                b.d.b.b.a.h mAdView = new b.d.b.b.a.h(this);
                mAdView.setAdSize(f.f);
                mAdView.setAdUnitId(admobBannerId);
                container.addView(mAdView);
                mAdView.a(new b.d.b.b.a.e.a_2().a());
            }
            if (adNetwork.equals("facebook")) {
                interstitialAd = new InterstitialAd(this, facebookInterstitialId);
                interstitialAd.setAdListener(new FacebookInterstitialListener(this));
                interstitialAd.loadAd();
            } else if (adNetwork.equals("admob")) {
                admobInterstitial = new l(this);
                admobInterstitial.d(admobInterstitialId);
                admobInterstitial.c(new AdmobInterstitialListener(this));
                admobInterstitial.b(new b.d.b.b.a.e.a_2().a());
            }
        }
        this.prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        this.autoStartHelper = new AutoStartHelper(this);
        if (!this.autoStartHelper.preferences.getBoolean(this.autoStartHelper.key, false)) {
            // Vendors with aggressive background restrictions get a prompt to open their auto start settings
            String manufacturer = Build.MANUFACTURER;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // At this point dialogTitle has not been assigned yet; each vendor branch sets its own
            // title again before it shows the dialog.
            builder.setTitle(this.dialogTitle);
            builder.setMessage("This devices require additional auto start permission to work properly.");
            builder.setPositiveButton("Allow", new AutoStartDialogListener(this));
            // Xiaomi is matched on Build.MANUFACTURER and the other vendors on Build.BRAND, all
            // ignoring case. Each branch stores the settings package and activity name on this
            // activity, which AutoStartDialogListener receives, and marks the check done before it
            // shows the dialog.
            if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                this.dialogTitle = "Xiaomi device detected";
                this.autoStartPackage = "com.miui.securitycenter";
                this.autoStartActivityName = "com.miui.permcenter.autostart.AutoStartManagementActivity";
                this.autoStartHelper.setAutoStartChecked(true);
                builder.setTitle(this.dialogTitle);
                builder.show();
            } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
                this.dialogTitle = "Letv device detected";
                this.autoStartPackage = "com.letv.android.letvsafe";
                this.autoStartActivityName = "com.letv.android.letvsafe.AutobootManageActivity";
                this.autoStartHelper.setAutoStartChecked(true);
                builder.setTitle(this.dialogTitle);
                builder.show();
            } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
                this.dialogTitle = "vivo device detected";
                this.autoStartPackage = "com.vivo.permissionmanager";
                this.autoStartActivityName = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
                this.autoStartHelper.setAutoStartChecked(true);
                builder.setTitle(this.dialogTitle);
                builder.show();
            } else if (Build.BRAND.equalsIgnoreCase("oppo")) {
                this.dialogTitle = "oppo device detected";
                this.autoStartPackage = "com.coloros.safecenter";
                this.autoStartActivityName = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
                this.autoStartHelper.setAutoStartChecked(true);
                builder.setTitle(this.dialogTitle);
                builder.show();
            } else {
                // Devices that match no vendor get no dialog, but they are marked as checked as
                // well.
                this.autoStartHelper.setAutoStartChecked(true);
            }
        }
        // Every branch calls requestPermissions, so neither the consent flag nor the active
        // network changes the outcome.
        if (getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false)) {
            requestPermissions();
        } else {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                requestPermissions();
            } else {
                requestPermissions();
            }
        }
        LinearLayout layout = (LinearLayout) findViewById(R.id.rrr);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && wifiInfo != null && !wifiInfo.isConnected()) {
            mobileInfo.isConnected();
        }
        this.notchEdge = (ImageView) findViewById(R.id.notch_edge);
        // A click stores enablenotch as true and shows a new progressDialog. A Handler created on
        // this thread then waits 1000 ms, calls the dialog's a() and opens SettingActivity_notch
        // through startActivityAndShowAd.
        this.notchEdge.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                First_Activity.this.prefs.edit().putBoolean(First_Activity.this.getPackageName() + ".enablenotch", true).apply();
                First_Activity.this.progressDialog = new e(First_Activity.this);
                First_Activity.this.progressDialog.e(e.c_2.SPIN_INDETERMINATE);
                First_Activity.this.progressDialog.d("Please Wait \nShowing Ad.. ");
                First_Activity.this.progressDialog.b(false);
                First_Activity.this.progressDialog.f = 2;
                First_Activity.this.progressDialog.c(0.5f);
                First_Activity.this.progressDialog.f();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        First_Activity.this.progressDialog.a();
                        First_Activity.this.startActivityAndShowAd(SettingActivity_notch.class);
                    }
                }, 1000);
            }
        });
        // Below API 23 the overlay check is skipped; otherwise the settings screen for this
        // package opens with request code 123, and onActivityResult handles the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 123);
        }
        this.videoButton = (ImageView) findViewById(R.id.videoBtn);
        this.magicButton = (ImageView) findViewById(R.id.magicbtn);
        this.magicLockButton = (ImageView) findViewById(R.id.magiclock);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 734) / 1080, (getResources().getDisplayMetrics().heightPixels * 157) / 1920);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 144) / 1080, (getResources().getDisplayMetrics().heightPixels * 172) / 1920);
        layoutParams.gravity = Gravity.RIGHT;
        this.videoButton.setOnClickListener(new VideoButtonListener(this));
        this.magicButton.setOnClickListener(new MagicButtonListener(this));
        this.magicLockButton.setOnClickListener(new MagicLockListener(this));
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The target activity starts and this one finishes before any ad is shown. If adShown is
     * false, a StartApp ad follows. If adShown is true and adNetwork is facebook, interstitialAd
     * shows when isAdLoaded is true and StartApp runs otherwise. With admob, admobInterstitial.f()
     * runs when a() returns true and StartApp runs otherwise. If adShown is true and adNetwork is
     * anything else, nothing starts and this activity stays open.
     */
    public void startActivityAndShowAd(Class c) {
        if (adShown) {
            if (adNetwork.equals("facebook")) {
                if (interstitialAd.isAdLoaded()) {
                    startActivity(new Intent(this, c));
                    finish();
                    interstitialAd.show();
                    return;
                }
                startActivity(new Intent(this, c));
                finish();
                StartAppAd.showAd(this);
            } else if (adNetwork.equals("admob")) {
                if (admobInterstitial.a()) {
                    startActivity(new Intent(this, c));
                    finish();
                    admobInterstitial.f();
                    return;
                }
                startActivity(new Intent(this, c));
                finish();
                StartAppAd.showAd(this);
            }
        } else {
            startActivity(new Intent(this, c));
            finish();
            StartAppAd.showAd(this);
        }
    }

    /**
     * Below API 23 the scan is skipped and nothing is passed on. Otherwise, if the first twelve
     * entries return 0 and the thirteenth does not, the loop breaks there and the whole array goes
     * to a.h.d.a_2.i with code 1; when every entry returns 0, no call is made.
     */
    public void requestPermissions() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.permissions != null) {
            for (String permission : this.permissions) {
                if (a.h.e.a_2.a(this, permission) != 0) {
                    hasPermission = false;
                    break;
                }
            }
        }
        if (!hasPermission) {
            a.h.d.a_2.i(this, this.permissions, 1);
        }
    }
}
