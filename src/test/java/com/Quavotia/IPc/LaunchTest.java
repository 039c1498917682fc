/*
 * Robolectric tests of the launch path and the main screen. Each test builds its activities fresh
 * and inspects what they started through shadows. Static state such as First_Activity.adNetwork
 * and adShown outlives a test, so tests that change it put it back. main() gives a main screen
 * that is ready for one action and whose start queue is empty.
 */
package com.Quavotia.IPc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;

import app.data.AdConfig;
import app.data.AdDatabaseHelper;

import com.Quavotia.IPc.loveedge.First_Activity;
import com.Quavotia.IPc.loveedge.LightingActivity;
import com.Quavotia.IPc.loveedge.List_Video_Activity;
import com.Quavotia.IPc.loveedge.SettingActivity;
import com.Quavotia.IPc.loveedge.SettingActivity_notch;
import com.Quavotia.IPc.loveedge.Splash_Activity;
import com.Quavotia.IPc.loveedge.VideoLiveWallpaperSettings;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** Jobs 1, 2, 3 and 13: the splash, the main screen and its buttons, back. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static First_Activity main() {
        // Granting the overlay permission first keeps the main screen from sending the user to the
        // overlay settings.
        ShadowSettings.setCanDrawOverlays(true);
        First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();
        // Leaves out the runtime permission request.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void splashReadsAdviewAndOpensMainAfterTwoSeconds() throws Exception {
        // Fills column0 to column8 with "value0" to "value8", so the first and last checks below
        // catch a shifted or reversed copy.
        ContentValues row = new ContentValues();
        for (int column = 0; column < 9; ++column) {
            row.put("column" + column, "value" + column);
        }
        new AdDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("adview", null, row);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The columns are already copied once setup returns, before any delay.
        assertEquals("value0", AdConfig.adviewColumn0);
        assertEquals("value8", AdConfig.adviewColumn8);
        // Nothing starts during setup, so the move to the main screen waits on the timer.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Sleeps past the 2 s delay with 300 ms to spare, then idling runs the due task.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(First_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenLoadsBannerAndAsksPermissions() {
        ShadowSettings.setCanDrawOverlays(false);
        First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();
        // One child in the banner container means the default AdMob banner was added.
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.adMobView)).getChildCount());
        // The interstitial answered no fill.
        assertNotNull(First_Activity.admobInterstitial);
        assertFalse(First_Activity.adShown);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(activity.permissions, request.requestedPermissions);
        // The overlay settings are opened for a result only because setCanDrawOverlays(false)
        // withheld the grant.
        ShadowActivity.IntentForResult overlay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.intent.getAction());
        assertEquals(123, overlay.requestCode);
    }

    @Test
    public void facebookNetworkPlacesItsBannerAndInterstitial() {
        // adNetwork is static, so it is reset in finally; otherwise later tests in the same
        // process would also take the Facebook path.
        First_Activity.adNetwork = "facebook";
        try {
            First_Activity activity = main();
            // With the Facebook network, the banner container's first child is the Facebook
            // AdView.
            assertTrue(((RelativeLayout) activity.findViewById(R.id.adMobView)).getChildAt(0) instanceof AdView);
            assertNotNull(First_Activity.interstitialAd);
            assertFalse(First_Activity.adShown);
        } finally {
            First_Activity.adNetwork = "admob";
        }
    }

    @Test
    public void vendorPromptComesOnceAndAllowOpensVendorScreen() {
        // The manufacturer is one the main screen knows, so the prompt appears on the first
        // launch.
        ShadowBuild.setManufacturer("Xiaomi");
        First_Activity activity = main();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Xiaomi device detected", shadowOf(dialog).getTitle().toString());
        // Pressing the positive button runs AutoStartDialogListener, whose intent names the vendor
        // screen checked below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent vendor = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.miui.securitycenter", vendor.getComponent().getPackageName());
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", vendor.getComponent().getClassName());

        // Clearing the recorded dialog first means a null afterwards proves the second launch
        // showed none, since the stored flag now says the prompt was offered.
        ShadowAlertDialog.reset();
        main();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void otherDevicesGetNoPromptNowOrLater() {
        ShadowBuild.setManufacturer("Google");
        // Neither value is a listed vendor, so no prompt appears.
        ShadowBuild.setBrand("google");
        main();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The flag was set all the same: a listed vendor later is not asked either.
        ShadowBuild.setBrand("vivo");
        main();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void notchButtonStoresFlagWaitsAndOpensNotchThemes() {
        First_Activity activity = main();
        activity.findViewById(R.id.notch_edge).performClick();
        // The flag is stored at once, before the delay.
        assertTrue(activity.prefs.getBoolean("com.Quavotia.IPc.enablenotch", false));
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        // Nothing starts while the hud dialog shows; after the looper's clock advances 1000 ms the
        // dialog is gone and the notch theme screen has been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(hud.isShowing());
        assertEquals(SettingActivity_notch.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // Parallel arrays: each button id sits at the same index as the screen it opens, and a
        // fresh main screen per click keeps earlier starts out of the check.
        int[] buttons = {R.id.videoBtn, R.id.magicbtn, R.id.magiclock};
        Class<?>[] screens = {VideoLiveWallpaperSettings.class, SettingActivity.class, LightingActivity.class};
        for (int index = 0; index < buttons.length; ++index) {
            First_Activity activity = main();
            activity.findViewById(buttons[index]).performClick();
            assertEquals(screens[index].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void shownAdFlagWithNothingLoadedStillOpensTheScreen() {
        First_Activity activity = main();
        // adShown true with no interstitial loaded must not block navigation; the flag is cleared
        // afterwards because it is static.
        First_Activity.adShown = true;
        activity.startActivityAndShowAd(SettingActivity.class);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        First_Activity.adShown = false;
    }

    @Test
    public void backLeavesMainAndReturnsToItFromEachScreen() {
        First_Activity activity = main();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // screens and backTo are parallel: every screen returns to the main screen except the
        // video list, which returns to the video settings.
        Class<?>[] screens = {SettingActivity.class, SettingActivity_notch.class, VideoLiveWallpaperSettings.class, LightingActivity.class, List_Video_Activity.class};
        Class<?>[] backTo = {First_Activity.class, First_Activity.class, First_Activity.class, First_Activity.class, VideoLiveWallpaperSettings.class};
        for (int index = 0; index < screens.length; ++index) {
            // Unchecked cast, needed because buildActivity takes a Class of an Activity subtype.
            android.app.Activity shown = Robolectric.buildActivity((Class<android.app.Activity>) screens[index]).setup().get();
            shown.onBackPressed();
            assertEquals(backTo[index].getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
            assertTrue(shown.isFinishing());
        }
    }
}
