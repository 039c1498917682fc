/*
 * Shows the loveedge_activity_setting layout with a grid that ThumbnailAdapter fills from the
 * files in the thumb asset folder. It always tries to add a banner ad, with no connectivity check.
 * saveColor writes into the package-named SharedPreferences handle that onCreate opens. Back
 * navigation, from the key or the back image, reopens First_Activity.
 */
package com.Quavotia.IPc.loveedge;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.ThumbnailAdapter;
import b.d.b.b.a.e;
import b.d.b.b.a.f;
import b.d.b.b.a.h;

import com.Quavotia.IPc.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.IOException;

public class SettingActivity_notch
  extends Activity
{
  public ImageView backButton;
  public SharedPreferences prefs;
  public GridView gridView;
  public String[] thumbNames;
  
  /**
   * Slots 1 to 4 store the color under the package name plus ".color.N", so slot 4 gives
   * ".color.4" after it; other slots store nothing. This must run after onCreate has opened prefs.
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
    gridView = findViewById(R.id.listvideo1);
    try
    {
      // On an IOException, thumbNames stays null on first creation, and the adapter is built with
      // null.
      thumbNames = getAssets().list("thumb");
    }
    catch (IOException  e)
    {
      e.printStackTrace();
    }
    gridView.setAdapter(new ThumbnailAdapter(this, thumbNames));
    prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    backButton = findViewById(R.id.bck);
    backButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        SettingActivity_notch.this.onBackPressed();
      }
    });
    // Runs after the grid and back button are set up, whether or not a network is connected. A
    // value other than facebook or admob adds no ad.
    if (First_Activity.adNetwork.equals("facebook"))
    {
      AdView adView = new AdView(this, First_Activity.facebookBannerId, AdSize.BANNER_HEIGHT_50);
      ((RelativeLayout)findViewById(R.id.adMobView)).addView(adView);
      adView.loadAd();
    }
    else if (First_Activity.adNetwork.equals("admob"))
    {
      h adView = new h(this);
      adView.setAdSize(f.f);
      adView.setAdUnitId(First_Activity.admobBannerId);
      ((RelativeLayout)findViewById(R.id.adMobView)).addView(adView);
      adView.a(new e.a_2().a());
    }
  }
}
