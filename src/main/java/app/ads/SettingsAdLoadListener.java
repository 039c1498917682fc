/*
 * Keeps a VideoLiveWallpaperSettings reference and overrides the inherited no-argument a() with an
 * empty body, so calls do nothing.
 */
package app.ads;

import com.Quavotia.IPc.loveedge.VideoLiveWallpaperSettings;

import b.d.b.b.a.r.a_2;

public class SettingsAdLoadListener extends a_2 {
    public final VideoLiveWallpaperSettings settings;

    public SettingsAdLoadListener(VideoLiveWallpaperSettings settings) {
        this.settings = settings;
    }

    @Override
    public void a() {
    }
}
