/*
 * Picks a native ad by First_Activity.adNetwork, then sets the ISLOCK flag through the Application
 * and starts the lock service through SensorController. The ad request runs asynchronously, so the
 * lighting is switched on whether or not an ad arrives. Back returns to the main screen.
 */
package com.Quavotia.IPc.loveedge;

import a.b.k.k;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;

import app.ads.LightingAdErrorListener;
import app.ads.LightingAdLoadListener;
import app.ads.LightingNativeAdListener;
import app.service.SensorController;
import b.d.b.b.b.m.d_2;
import b.d.b.b.e.a.cb;
import b.d.b.b.e.a.el2;
import b.d.b.b.e.a.f5;
import b.d.b.b.e.a.qk2;
import b.d.b.b.e.a.rj2;
import b.d.b.b.e.a.tk2;

import com.Quavotia.IPc.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Lock-screen edge lighting: switches the lock light on and starts the lock service, with a
 * native ad of the configured network.
 */
public class LightingActivity extends Activity {
    public final String tag = LightingActivity.class.getSimpleName();
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lighting_activity);
        // Exact, case-sensitive match; any value other than "facebook" or "admob" loads no ad and
        // still turns the lighting on.
        if (First_Activity.adNetwork.equals("facebook")) {
            nativeAd = new NativeAd(this, First_Activity.facebookNativeId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new LightingNativeAdListener(this)).build());
        } else if (First_Activity.adNetwork.equals("admob")) {
            b.d.b.b.b.k.j.f(this, "context cannot be null");
            el2 builder = (el2) new qk2(tk2.j.b_4, this, First_Activity.admobNativeId, new cb()).b(this, false);
            try {
                builder.q1(new f5(new LightingAdLoadListener(this)));
                builder.V1(new rj2(new LightingAdErrorListener(this)));
                new b.d.b.b.a.d_2(this, builder.A3()).a(new b.d.b.b.a.e.a_2().a());
            } catch (RemoteException e) {
                d_2.M1("Failed to build AdLoader.", e);
            }
        }
        // k.i is filled in Application.onCreate, which runs before any activity, so it is set by
        // the time this runs.
        k.i.P0("ISLOCK", true);
        SensorController.getInstance(this).start();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, First_Activity.class));
        // Finishing keeps this screen from staying under the main screen on the back stack.
        finish();
    }
}
