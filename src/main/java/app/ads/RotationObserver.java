/*
 * Tracks the system auto-rotate setting for a video wallpaper engine. Each time onChange fires, it
 * re-reads accelerometer_rotation through the engine's service and writes engine.rotationLocked,
 * which ends up true only when the stored value is exactly 0.
 */
package app.ads;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.Quavotia.IPc.loveedge.VideoLiveWallpaper;

public class RotationObserver extends ContentObserver {
        public final VideoLiveWallpaper.VideoEngine engine;
        public RotationObserver(VideoLiveWallpaper.VideoEngine caller, VideoLiveWallpaper.VideoEngine engine, Handler handler, VideoLiveWallpaper wallpaper) {
            super(null);
            this.engine = engine;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Auto-rotate counts as on when the setting cannot be read.
            boolean rotationLocked = true;
            int autoRotate = 1;
            try {
                autoRotate = Settings.System.getInt(engine.service.getContentResolver(), "accelerometer_rotation");
            } catch (Settings.SettingNotFoundException e) {}
            // Example: a stored value of 1 gives rotationLocked false, while 0 leaves it true.
            if (autoRotate != 0) {
                rotationLocked = false;
            }
            if (engine.rotationLocked != rotationLocked) {
                engine.rotationLocked = rotationLocked;
            }
        }
    }
