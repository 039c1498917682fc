/*
 * Makes the running Application reachable through the static i, which onCreate fills before any
 * activity or service of the app is created, and writes the lock-screen flags that the lock
 * service reads.
 */
package a.b.k;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

/**
 * The app's Application. i is the running instance, set when it is created; B is the player of
 * the video wallpaper, which the video settings adjust while it plays.
 */
public class k extends Application {
    public static k i;
    public MediaPlayer B;

    @Override
    public void onCreate() {
        super.onCreate();
        i = this;
    }

    /**
     * Stores a lock-screen flag in the "LOCKSCREEN" file that LockscreenViewService reads. It
     * needs no running service, so the boot receiver can call it first.
     */
    public void P0(String key, boolean value) {
        // commit writes before it returns, so the ISLOCK flag that LightingActivity sets is stored
        // before the lock service it starts on the next line can look for it.
        getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
