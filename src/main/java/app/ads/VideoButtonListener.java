/*
 * Hands the video button's click to First_Activity.startActivityAndShowAd with
 * VideoLiveWallpaperSettings, which opens it and finishes the main screen, as LaunchTest checks.
 */
package app.ads;

import android.view.View;

import com.Quavotia.IPc.loveedge.First_Activity;
import com.Quavotia.IPc.loveedge.VideoLiveWallpaperSettings;

/**
 * Opens the video wallpaper settings from the main screen, with its ad.
 */
public class VideoButtonListener implements View.OnClickListener {
    public final First_Activity activity;

    public VideoButtonListener(First_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityAndShowAd(VideoLiveWallpaperSettings.class);
    }
}
