/*
 * Shows a grid of theme thumbnails named by the files in the thumb1 asset folder. When a mobile or
 * Wi-Fi network is connected, it also shows a banner ad from the network that
 * First_Activity.adNetwork names. Colors go through saveColor into the SharedPreferences file
 * named after the package. Both the system back key and the back image lead to onBackPressed,
 * which reopens First_Activity.
 */
package com.Quavotia.IPc.loveedge;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.ThemeAdapter;
import b.d.b.b.a.e;
import b.d.b.b.a.f;
import b.d.b.b.a.h;

import com.Quavotia.IPc.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.IOException;

public class SettingActivity
  extends Activity
{
  public ImageView backButton;
  public SharedPreferences prefs;
  public GridView gridView;
  public String[] thumbNames;
  
  /**
   * Slots 1 to 4 map to the key "<package>.color.N", so slot 2 in package com.Quavotia.IPc writes
   * "com.Quavotia.IPc.color.2". Any other slot writes nothing. This relies on prefs, which
   * onCreate assigns.
   */
  public final void saveColor(int slot, int color)
  {
    Log.d("if_you_need_color", String.valueOf(color));
    if (slot == 1)
    {
      prefs.edit().putInt(getPackageName() + ".color.1", color).apply();
      return;
    }
    if (slot == 2)
    {
      prefs.edit().putInt(getPackageName() + ".color.2", color).apply();
      return;
    }
    if (slot == 3)
    {
      prefs.edit().putInt(getPackageName() + ".color.3", color).apply();
      return;
    }
    if (slot == 4) {
      prefs.edit().putInt(getPackageName() + ".color.4", color).apply();
    }
  }
  
  /**
   * Starts First_Activity before finishing, so leaving this screen by back always lands on a new
   * First_Activity.
   */
  public void onBackPressed()
  {
    startActivity(new Intent(this, First_Activity.class));
    finish();
    super.onBackPressed();
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.loveedge_activity_setting);
    ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
    // Mobile or Wi-Fi network info may be missing on some devices
    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    // Ads are set up only when at least one of the two networks reports CONNECTED; otherwise the
    // adMobView container stays empty.
    if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED))
    {
      // Any adNetwork value other than facebook or admob also leaves the container empty.
      if (First_Activity.adNetwork.equals("facebook"))
      {
        AdView adView = new AdView(this, First_Activity.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout)findViewById(R.id.adMobView)).addView(adView);
        adView.loadAd();
      }
      else if (First_Activity.adNetwork.equals("admob"))
      {
        // In the admob branch, a view of type h gets the admob banner id and joins the same
        // container. It is then passed the object built by e.a_2.
        h adView = new h(this);
        adView.setAdSize(f.f);
        adView.setAdUnitId(First_Activity.admobBannerId);
        ((RelativeLayout)findViewById(R.id.adMobView)).addView(adView);
        adView.a(new e.a_2().a());
      }
    }
    gridView = findViewById(R.id.listvideo1);
    try
    {
      // If the listing throws, thumbNames keeps its prior value, which is null on first creation,
      // and the adapter receives that value.
      thumbNames = getAssets().list("thumb1");
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    gridView.setAdapter(new ThemeAdapter(this, thumbNames));
    // Opened only after the adapter is built; MODE_PRIVATE limits the file to this app.
    prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    backButton = findViewById(R.id.bck);
    backButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        SettingActivity.this.onBackPressed();
      }
    });
  }
}
