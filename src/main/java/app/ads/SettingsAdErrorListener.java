/*
 * Shows a short toast on the VideoLiveWallpaperSettings screen whenever the inherited c(int)
 * callback fires, appending the received integer to a failure message.
 */
package app.ads;

import android.widget.Toast;

import com.Quavotia.IPc.loveedge.VideoLiveWallpaperSettings;

import b.d.b.b.a.c_2;

public class SettingsAdErrorListener extends c_2 {
    public final VideoLiveWallpaperSettings settings;

    public SettingsAdErrorListener(VideoLiveWallpaperSettings settings) {
        this.settings = settings;
    }

    @Override
    public void c(int i) {
        Toast.makeText(settings, "Failed to load native ad: " + i, Toast.LENGTH_SHORT).show();
    }
}
