package com.Quavotia.IPc.loveedge;

import a.b.k.k;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.service.SensorController;

public class SensorRestartBroadcastReceiver
  extends BroadcastReceiver
{
  /**
   * Opens the system live wallpaper picker preset to BorderlightWallpaperService, then restarts
   * the sensor controller. Any exception is logged and skips the remaining steps.
   */
  public void onReceive(Context context, Intent intent)
  {
    Log.i("LoveEdge_SensorRestartBroadcastReceiver", "Service Stops, let's restart again.");
    try
    {
      intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
      // A receiver is no activity: the chooser needs a task of its own.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, BorderlightWallpaperService.class));
      context.startActivity(intent);
      k.i.P0("ISLOCK", true);
      SensorController.getInstance(context).start();
      return;
    }
    catch (Exception e) {
      Log.e("LoveEdge_SensorRestartBroadcastReceiver", "Restart failed", e);
    }
  }
}
