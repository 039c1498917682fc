/*
 * Exercises the video wallpaper's settings screen, the bundled-video list, the gallery picker and
 * the VideoLiveWallpaper engine under Robolectric. Toggles are read back from the preference file
 * abc, and the chosen video from the file named by WALLPAPER_PREFS under key uri. The engine's
 * player is read through ShadowMediaPlayer, which only plays sources first registered with
 * addMediaInfo. A picked video, bundled or from the gallery, must be stored and followed by the
 * live-wallpaper chooser for VideoLiveWallpaper. The engine is then built by hand from the stored
 * uri and driven through visibility, preference, error and system-setting changes.
 */
package com.Quavotia.IPc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.b.k.k;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import app.ads.SettingsNativeAdListener;

import com.Quavotia.IPc.loveedge.List_Video_Activity;
import com.Quavotia.IPc.loveedge.VideoLiveWallpaper;
import com.Quavotia.IPc.loveedge.VideoLiveWallpaperSettings;
import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.android.internal.os.HandlerCaller;

import java.time.Duration;

/** Jobs 7 to 10: the video settings, the bundled and gallery videos, the video wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Name of the preference file the tests read the stored uri from; playingEngine writes the uri
     * there before the engine starts.
     */
    static final String WALLPAPER_PREFS = "com.kan.borderlight2.loveedge.LoveEdge_VideoLiveWallpaper";

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A null intent opens the screen fresh, while the intent back from the video list carries the
     * MESSAGE extra.
     */
    static VideoLiveWallpaperSettings settings(Intent intent) {
        return Robolectric.buildActivity(VideoLiveWallpaperSettings.class, intent).setup().get();
    }

    static void assertChooserFor(Activity activity) {
        // Only the next started activity is checked, so any activity started after the chooser
        // would make this fail.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName("com.Quavotia.IPc", VideoLiveWallpaper.class.getName()),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void togglesRestoreStoreAndApplyToPlayer() {
        // Storing loopvideo false shows the box restores the stored value; playaudio and offscreen
        // stay unset, and their boxes show true and false.
        prefs("abc").edit().putBoolean("loopvideo", false).commit();
        Uri red = Uri.parse("android.resource://com.Quavotia.IPc/raw/video_red");
        // MediaInfo(1000, 0) gives the clip a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), red),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The player is stored in k.i.B, and the toggles below are checked through that same
        // object.
        k.i.B = MediaPlayer.create(RuntimeEnvironment.getApplication(), red);
        VideoLiveWallpaperSettings activity = settings(null);
        assertFalse(activity.loopCheckBox.isChecked());
        assertTrue(activity.playAudioCheckBox.isChecked());
        assertFalse(activity.offscreenCheckBox.isChecked());

        activity.loopCheckBox.performClick();
        assertTrue(prefs("abc").getBoolean("loopvideo", false));
        // Completion fired after loop is ticked must leave the player playing again.
        shadowOf(k.i.B).getOnCompletionListener().onCompletion(k.i.B);
        assertTrue(k.i.B.isPlaying());

        activity.offscreenCheckBox.performClick();
        assertTrue(prefs("abc").getBoolean("offscreen", false));

        // One click on audio must clear playaudio, set the player's left volume to 0 and hide the
        // volume bar's container.
        activity.playAudioCheckBox.performClick();
        assertFalse(prefs("abc").getBoolean("playaudio", true));
        assertEquals(0f, shadowOf(k.i.B).getLeftVolume(), 0);
        assertEquals(View.INVISIBLE, activity.seekBarContainer.getVisibility());
    }

    @Test
    public void loadedNativeAdFillsItsContainer() {
        VideoLiveWallpaperSettings activity = settings(null);
        // The ad is made here and no load is requested; onAdLoaded is called by hand with it.
        activity.nativeAd = new NativeAd(activity, "unit");
        new SettingsNativeAdListener(activity).onAdLoaded(activity.nativeAd);
        // After the call the container is the first child of nativeAdLayout, and exactly one view
        // sits in ad_choices_container.
        assertEquals(activity.nativeAdContainer, activity.nativeAdLayout.getChildAt(0));
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void volumeBarSetsMusicOnlyWhileAudioIsOn() {
        VideoLiveWallpaperSettings activity = settings(null);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = activity.findViewById(R.id.media_seekBar);
        // Progress 3 sets STREAM_MUSIC to 3. Once the audio box is clicked off from its default on
        // state, progress 5 must leave it at 3.
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((CheckBox) activity.findViewById(R.id.playaudio)).performClick();
        bar.setProgress(5);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void bundledVideoPickedFromListBecomesWallpaper() {
        VideoLiveWallpaperSettings activity = settings(null);
        // text_raw opens the list only after a delay and finishes the settings screen, so one
        // second of looper time passes first.
        activity.findViewById(R.id.text_raw).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent listIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(List_Video_Activity.class.getName(), listIntent.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The started intent itself builds the list, as the system would launch it.
        List_Video_Activity list = Robolectric.buildActivity(List_Video_Activity.class, listIntent).setup().get();
        ListView videos = list.findViewById(R.id.video_list);
        // Two bundled videos are listed; the first item's name must come back as the MESSAGE
        // extra.
        assertEquals(2, videos.getAdapter().getCount());
        String name = (String) videos.getAdapter().getItem(0);
        // A null view with position 0 and id 0 is enough to call the list's item click listener.
        videos.performItemClick(null, 0, 0);
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(name, back.getStringExtra("MESSAGE"));
        assertTrue(list.isFinishing());

        VideoLiveWallpaperSettings picked = settings(back);
        picked.findViewById(R.id.text_setwallpaper).performClick();
        // The stored uri is the android.resource form: package com.Quavotia.IPc, folder raw, then
        // the picked name.
        assertEquals("android.resource://com.Quavotia.IPc/raw/" + name, prefs(WALLPAPER_PREFS).getString("uri", null));
        assertChooserFor(picked);
    }

    @Test
    public void setWallpaperWithoutPickAsksForOne() {
        VideoLiveWallpaperSettings activity = settings(null);
        activity.findViewById(R.id.text_setwallpaper).performClick();
        // Without a pick, the tap only shows the toast: nothing is stored and no chooser starts.
        assertEquals("Please Select Wallpaper", ShadowToast.getTextOfLatestToast());
        assertNull(prefs(WALLPAPER_PREFS).getString("uri", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryVideoBecomesWallpaperAndCancelChangesNothing() {
        VideoLiveWallpaperSettings activity = settings(null);
        activity.findViewById(R.id.text_gallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("video/*", picker.getType());
        // Cleared so that the picker itself is not taken for a chooser by the
        // getNextStartedActivity checks below.
        shadowOf(activity).clearNextStartedActivities();

        // A cancel with no data must neither store a uri nor start the chooser.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(prefs(WALLPAPER_PREFS).getString("uri", null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Uri video = Uri.parse("content://media/external/video/media/7");
        // On success the stored value is the uri's exact string, and a persisted permission must
        // be taken on it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(video.toString(), prefs(WALLPAPER_PREFS).getString("uri", null));
        assertEquals(video, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertChooserFor(activity);
    }

    /**
     * Registers the clip and stores its uri where the engine reads it. It then runs the engine's
     * create and surface-created callbacks by hand, since no wallpaper framework attaches this
     * engine. The final idle lets the player prepare, so the returned engine is already playing.
     */
    static VideoLiveWallpaper.VideoEngine playingEngine(Uri video) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        prefs(WALLPAPER_PREFS).edit().putString("uri", video.toString()).commit();
        VideoLiveWallpaper service = Robolectric.buildService(VideoLiveWallpaper.class).create().get();
        VideoLiveWallpaper.VideoEngine engine = (VideoLiveWallpaper.VideoEngine) service.onCreateEngine();
        // The caller the system hands the engine when it attaches it.
        ReflectionHelpers.setField(engine, "mCaller", new HandlerCaller(service, Looper.getMainLooper(), message -> { }, true));
        // The engine's own holder is used, so no proxy surface is needed here.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        shadowOf(Looper.getMainLooper()).idle();
        return engine;
    }

    @Test
    public void engineLoopsPausesWhenHiddenAndRebuildsOnChange() {
        Uri red = Uri.parse("android.resource://com.Quavotia.IPc/raw/video_red");
        VideoLiveWallpaper.VideoEngine engine = playingEngine(red);
        MediaPlayer player = engine.mediaPlayer;
        assertEquals(red, shadowOf(player).getSourceUri());
        assertTrue(player.isPlaying());
        // The clip ends, and looping must start it again.
        shadowOf(player).invokeCompletionListener();
        assertTrue(player.isPlaying());

        // With offscreen at its default, hiding pauses the player and showing resumes it.
        engine.onVisibilityChanged(false);
        assertFalse(player.isPlaying());
        engine.onVisibilityChanged(true);
        assertTrue(player.isPlaying());

        // With offscreen on, hiding no longer pauses the player.
        prefs("abc").edit().putBoolean("offscreen", true).commit();
        Uri blue = Uri.parse("android.resource://com.Quavotia.IPc/raw/video_blue");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), blue),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        prefs(WALLPAPER_PREFS).edit().putString("uri", blue.toString()).commit();
        // Committing the new uri and idling is expected to be enough for the engine to swap in a
        // new player on the blue clip.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(player, engine.mediaPlayer);
        assertEquals(blue, shadowOf(engine.mediaPlayer).getSourceUri());
        engine.onVisibilityChanged(false);
        assertTrue(engine.mediaPlayer.isPlaying());
    }

    @Test
    public void playerErrorSaysFormatNotSupported() {
        VideoLiveWallpaper.VideoEngine engine = playingEngine(Uri.parse("android.resource://com.Quavotia.IPc/raw/video_red"));
        // MEDIA_ERROR_UNKNOWN with extra 0 must make the engine toast, drop its player and clear
        // prepared.
        shadowOf(engine.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("Video format not supported", ShadowToast.getTextOfLatestToast());
        assertNull(engine.mediaPlayer);
        assertFalse(engine.prepared);
    }

    @Test
    public void autoRotateIsMirroredIntoEngine() {
        VideoLiveWallpaper.VideoEngine engine = playingEngine(Uri.parse("android.resource://com.Quavotia.IPc/raw/video_red"));
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Each write is announced by hand with notifyChange and the looper idled, so the engine's
        // observer runs. rotationLocked is the inverse of the setting: 0 gives true and 1 gives
        // false.
        Settings.System.putInt(resolver, "accelerometer_rotation", 0);
        resolver.notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.rotationLocked);
        Settings.System.putInt(resolver, "accelerometer_rotation", 1);
        resolver.notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(engine.rotationLocked);
    }
}
