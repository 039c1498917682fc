/*
 * Plays a video as a live wallpaper: each engine reads a URI string from the wallpaper's own
 * SharedPreferences file and feeds it to a MediaPlayer that draws on the wallpaper surface. The
 * looping, audio and off-screen options come from a second file, "abc". They are read at
 * construction and re-read whenever anything in the first file changes, after which the player is
 * released and rebuilt. Surface creation loads the video, surface destruction releases it,
 * visibility changes pause or resume it, and errors release it and show a toast.
 */
package com.Quavotia.IPc.loveedge;

import a.b.k.k;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Toast;

import app.ads.SurfaceHolderWrapper;
import app.ads.RotationObserver;

import com.Quavotia.IPc.R;

public class VideoLiveWallpaper
        extends WallpaperService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // This service is passed for every constructor argument and is also the engine's implicit
        // outer instance.
        return new VideoEngine(this, this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class VideoEngine
            extends WallpaperService.Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener,
            MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
        public MediaPlayer mediaPlayer = null;
        public Uri videoUri = null;
        public Paint mTextPaint = null;
        public Boolean prepared = false;
        public SharedPreferences prefs = null;
        public SharedPreferences appPrefs = null;
        public boolean paused = false;
        public final VideoLiveWallpaper service;
        public Boolean loopVideo;
        public Boolean playAudio;
        public Boolean offScreen;
        public boolean rotationLocked;
        public RotationObserver rotationObserver;

        public VideoEngine(VideoLiveWallpaper outer, VideoLiveWallpaper observerOwner, VideoLiveWallpaper owner) {
            super();
            service = owner;
            // Writes to this file, such as a new URI, reach onSharedPreferenceChanged through the
            // listener registered next.
            appPrefs = service.getSharedPreferences("com.kan.borderlight2.loveedge.LoveEdge_VideoLiveWallpaper", MODE_PRIVATE);
            appPrefs.registerOnSharedPreferenceChangeListener(this);
            this.prefs = VideoLiveWallpaper.this.getApplicationContext().getSharedPreferences("abc", MODE_PRIVATE);
            // Defaults are true for loopVideo and playAudio and false for offScreen when the "abc"
            // file lacks the keys.
            loopVideo = prefs.getBoolean("loopvideo", true);
            playAudio = prefs.getBoolean("playaudio", true);
            offScreen = prefs.getBoolean("offscreen", false);
            appPrefs.getBoolean(service.getString(R.string.offscreen), false);
            new Handler();
            mTextPaint = new Paint();
            mTextPaint.setTextSize(42.0F);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(Color.parseColor("#A6000000"));
            mTextPaint.setStyle(Paint.Style.STROKE);

            // Watches all of Settings.System, descendants included. The observer is kept in a
            // field so that onDestroy can unregister it.
            this.service.getApplicationContext()
                    .getContentResolver()
                    .registerContentObserver(Settings.System.CONTENT_URI,
                            true, rotationObserver = new RotationObserver(this, this, null, observerOwner)
                    );
        }

        /**
         * Undoes both registrations made in the constructor; the player itself is released in
         * onSurfaceDestroyed, not here.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            appPrefs.unregisterOnSharedPreferenceChangeListener(this);
            service.getApplicationContext().getContentResolver().unregisterContentObserver(rotationObserver);
        }

        /**
         * Does nothing when no URI is stored. Preparation is asynchronous, and playback begins in
         * onPrepared. The new player also goes into k.i.B and replaces mediaPlayer without
         * releasing an older one. onSharedPreferenceChanged releases first; onSurfaceCreated does
         * not. A load that fails releases its player and clears k.i.B.
         */
        @SuppressLint("NewApi")
        public void loadVideo() {
            String uriString = appPrefs.getString(service.getString(R.string.uri), null);
            if (uriString != null) {
                try {
                    SurfaceHolderWrapper holderWrapper = new SurfaceHolderWrapper(getSurfaceHolder());
                    videoUri = Uri.parse(uriString);
                    mediaPlayer = new MediaPlayer();
                    k.i.B = mediaPlayer;

                    mediaPlayer.setDataSource(service.getApplicationContext(), videoUri);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setOnErrorListener(this);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setDisplay(holderWrapper);
                    mediaPlayer.prepareAsync();

                    // The mute is set while preparation is still pending; start comes later, in
                    // onPrepared.
                    if (!playAudio) {
                        mediaPlayer.setVolume(0.0F, 0.0F);
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                    releasePlayer();
                    k.i.B = null;
                }
            }
        }

        public void onBufferingUpdate(MediaPlayer player, int percent) {
        }

        public void onCompletion(MediaPlayer player) {
            // A finished player restarts only while prepared and loopVideo are both true. With
            // loopVideo false, it stops at the end, but prepared stays true, so the next visible
            // change in onVisibilityChanged starts it again.
            if ((prepared) && (loopVideo)) {
                player.start();
            }
        }

        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        /**
         * Returning false reports the error as unhandled, which in the MediaPlayer API leads to an
         * onCompletion call. prepared is already false by then, so that call cannot restart
         * playback.
         */
        public boolean onError(MediaPlayer player, int what, int extra) {
            prepared = false;
            player.reset();
            releasePlayer();
            Toast.makeText(service.getApplicationContext(), "Video format not supported", Toast.LENGTH_SHORT).show();
            return false;
        }

        public void onPrepared(MediaPlayer play) {
            prepared = true;
            play.start();
        }

        /**
         * Fires for any key in appPrefs, yet the three options are re-read from prefs. The video
         * is then rebuilt from scratch, so even an unrelated key restarts playback.
         */
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            loopVideo = prefs.getBoolean("loopvideo", true);
            playAudio = prefs.getBoolean("playaudio", true);
            offScreen = prefs.getBoolean("offscreen", false);
            releasePlayer();
            loadVideo();
        }

        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            loadVideo();
        }

        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            // Also clears prepared, so later visibility changes do nothing until a new player is
            // prepared.
            releasePlayer();
        }

        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Until onPrepared has run, or after any release, mediaPlayer may be null or not
            // started, so visibility changes are ignored.
            if (!prepared) {
                return;
            }
            if (visible) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } else if ((!offScreen) && (mediaPlayer.isPlaying())) {
                // Hiding pauses only when offScreen is false; with offScreen true, the video keeps
                // playing while the wallpaper is covered.
                mediaPlayer.pause();
            }
        }

        /**
         * Works whether or not a player exists, and clears prepared in both cases.
         */
        public void releasePlayer() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            prepared = false;
        }
    }
}
