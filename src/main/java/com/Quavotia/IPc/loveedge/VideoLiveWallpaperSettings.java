/*
 * Runs the settings screen for a video live wallpaper. It restores three checkbox options from the
 * "abc" preferences and writes each later change back; loop and audio changes also apply at once
 * to k.i.B when it is non-null. A video is chosen either from the "MESSAGE" extra, as a raw
 * resource name, or through the system document picker. Either way it is saved as a URI string
 * under the R.string.uri key, and then the system live-wallpaper chooser opens for
 * VideoLiveWallpaper. When a network is connected, onCreate also loads a native ad and an
 * interstitial for the network named in First_Activity.adNetwork; the interstitial goes in
 * First_Activity static fields and is shown when leaving for List_Video_Activity.
 */
package com.Quavotia.IPc.loveedge;

import a.b.k.h;
import a.b.k.k;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.ads.SettingsNativeAdListener;
import app.ads.SettingsAdErrorListener;
import app.ads.SettingsAdLoadListener;
import app.ads.SettingsInterstitialAdListener;
import app.ads.SettingsFullScreenAdListener;
import b.d.b.b.a.l;
import b.d.b.b.a.u.j;
import b.d.b.b.b.m.d_2;
import b.d.b.b.e.a.cb;
import b.d.b.b.e.a.el2;
import b.d.b.b.e.a.f5;
import b.d.b.b.e.a.kk2;
import b.d.b.b.e.a.qk2;
import b.d.b.b.e.a.rj2;
import b.d.b.b.e.a.tk2;
import b.h.a.e;

import com.Quavotia.IPc.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.startapp.sdk.adsbase.StartAppAd;

public class VideoLiveWallpaperSettings extends h implements CompoundButton.OnCheckedChangeListener {
    public CheckBox offscreenCheckBox, playAudioCheckBox, loopCheckBox;
    public Button galleryButton;
    /**
     * Reset to null in onCreate and filled only when the set-wallpaper row is tapped, from the
     * "MESSAGE" extra of the launching intent.
     */
    public String selectedVideo = null;
    public LinearLayout rawTextLayout, setWallpaperLayout, seekBarContainer, nativeAdContainer;
    public SeekBar volumeSeekBar;
    public ImageView backButton;
    public AudioManager audioManager;
    /**
     * Music-stream volume read once in onCreate, only to place the seek bar thumb at its starting
     * position.
     */
    public int initialVolume;
    /**
     * When true, onResume cancels delayedTask instead of posting it.
     */
    public boolean skipDelay = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so posted tasks run on the UI thread.
     */
    public Handler handler = new Handler();
    public Runnable delayedTask = new DelayedTask(this);
    public final String tag = VideoLiveWallpaperSettings.class.getSimpleName();

    // Posted on resume and removed on pause; does nothing when run
    public class DelayedTask implements Runnable {
        public final VideoLiveWallpaperSettings settings;

        public DelayedTask(VideoLiveWallpaperSettings settings) {
            this.settings = settings;
        }

        @Override
        public void run() {

        }
    }


    /**
     * Back does not call super: it launches First_Activity, and the finish() here is what closes
     * this screen before ExitHelper.onBack runs.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(VideoLiveWallpaperSettings.this, First_Activity.class));
        finish();
        ExitHelper.onBack();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.loopvideo:
                if (isChecked) {
                    if (k.i.B != null) {
                        // Calling start() from the completion callback plays the media again from
                        // the beginning, so playback loops for as long as this listener is
                        // installed.
                        k.i.B.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                    }

                } else {
                    if (k.i.B != null) {
                        // An empty listener replaces any looping one, so playback simply stops at
                        // its end.
                        k.i.B.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                    }
                }

                // Read back in onCreate with a default of true, so looping is on until the user
                // unticks it.
                SharedPreferences.Editor loopEditor = getApplicationContext().getSharedPreferences("abc", Context.MODE_PRIVATE).edit();
                loopEditor.putBoolean("loopvideo", isChecked);
                loopEditor.commit();

                break;

            case R.id.offscreen:

                // Offscreen is only persisted here; nothing in this screen acts on it immediately.
                SharedPreferences.Editor offscreenEditor = getApplicationContext().getSharedPreferences("abc", Context.MODE_PRIVATE).edit();
                offscreenEditor.putBoolean("offscreen", isChecked);
                offscreenEditor.commit();

                break;


            case R.id.playaudio:
                if (isChecked) {
                    try {
                        if (k.i.B != null) {
                            // Volume (1, 1) is full level on both channels; the volume seek bar
                            // row is shown so the user can adjust the stream.
                            k.i.B.setVolume(1, 1);
                        }
                        seekBarContainer.setVisibility(LinearLayout.VISIBLE);
                    } catch (Exception ignored) {
                    }
                } else {
                    if (k.i.B != null) {
                        // Muting uses (0, 0) rather than pausing. INVISIBLE hides the seek bar row
                        // but keeps its layout space, so the screen does not shift.
                        k.i.B.setVolume(0, 0);
                    }
                    seekBarContainer.setVisibility(LinearLayout.INVISIBLE);
                }

                SharedPreferences.Editor audioEditor = getApplicationContext().getSharedPreferences("abc", Context.MODE_PRIVATE).edit();
                audioEditor.putBoolean("playaudio", isChecked);
                audioEditor.commit();

                break;


        }
    }

    @Override
    public void onDestroy() {
        if (publisherAdView != null) {
            publisherAdView.a();
        }
        super.onDestroy();
    }

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public j publisherAdView;
    public e loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loveedge_settings_layout);


        // Counts as online if either the mobile or the Wi-Fi network reports CONNECTED; for
        // example, mobile null and Wi-Fi CONNECTED gives true. When neither is connected, no ad of
        // any kind is requested.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isConnected = (mobileInfo != null && mobileInfo.getState() ==
                NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() ==
                NetworkInfo.State.CONNECTED);


        if (isConnected) {

            if (First_Activity.adNetwork.equals("facebook")) {

                nativeAd = new NativeAd(this, First_Activity.facebookNativeId);
                // The listener receives this activity so its callbacks can work with the screen's
                // views, such as nativeAdContainer.
                NativeAdListener nativeAdListener = new SettingsNativeAdListener(this);
                nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());

            } else if (First_Activity.adNetwork.equals("admob")) {


                // Builds a native ad loader for the unit id in First_Activity.admobNativeId and
                // attaches load and error listeners bound to this activity. Each registration that
                // throws RemoteException is only logged, and the next step still runs.
                String advertUnitId = First_Activity.admobNativeId;
                b.d.b.b.b.k.j.f(this, "context cannot be null");
                kk2 adClientFactory = tk2.j.b_4;
                cb adapterFactory = new cb();

                el2 admobNativeAd = (el2) new qk2(adClientFactory, this, advertUnitId, adapterFactory).b(this, false);

                try {

                    admobNativeAd.q1(new f5(new SettingsAdLoadListener(this)));

                } catch (RemoteException e) {
                    d_2.M1("Failed to add google native ad listener", e);
                }

                try {
                    admobNativeAd.V1(new rj2(new SettingsAdErrorListener(this)));
                } catch (RemoteException e) {
                    d_2.M1("Failed to set AdListener.", e);
                }

                b.d.b.b.a.d_2 adLoader = null;

                try {
                    adLoader = new b.d.b.b.a.d_2(this, admobNativeAd.A3());
                } catch (RemoteException e) {
                    d_2.I1("Failed to build AdLoader.", e);
                }


                // A freshly built request is passed to the loader to start the native ad load.
                adLoader.a(new b.d.b.b.a.e.a_2().a());


            }


            if (First_Activity.adNetwork.equals("facebook")) {

                // The interstitial is stored in a First_Activity static field and starts loading
                // now, so it may be ready when the raw-video row's one-second delay ends.
                First_Activity.interstitialAd = new InterstitialAd(this, First_Activity.facebookInterstitialId);

                InterstitialAdListener interstitialAdListener = new SettingsInterstitialAdListener(this);
                First_Activity.interstitialAd.setAdListener(interstitialAdListener);
                First_Activity.interstitialAd.loadAd();

                // initializing AdMob Interstitial
            } else if (First_Activity.adNetwork.equals("admob")) {

                // Same pattern for the other network: create the interstitial, set its unit id and
                // listener, then start loading it with a new request.
                First_Activity.admobInterstitial = new l(this);
                First_Activity.admobInterstitial.d(First_Activity.admobInterstitialId);
                First_Activity.admobInterstitial.c(new SettingsFullScreenAdListener(this));
                First_Activity.admobInterstitial.b(new b.d.b.b.a.e.a_2().a());


            }
        }

        backButton = findViewById(R.id.backk);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        // Marks "isDone" in "consentpreff" using apply(), which writes asynchronously, unlike the
        // commit() calls used for "abc".
        SharedPreferences preferences = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("isDone", true);
        editor.apply();




        rawTextLayout = findViewById(R.id.text_raw);
        galleryButton = findViewById(R.id.text_gallery);
        setWallpaperLayout = findViewById(R.id.text_setwallpaper);
        offscreenCheckBox = findViewById(R.id.offscreen);
        playAudioCheckBox = findViewById(R.id.playaudio);
        loopCheckBox = findViewById(R.id.loopvideo);
        volumeSeekBar = findViewById(R.id.media_seekBar);
        seekBarContainer = findViewById(R.id.linearseekbar);

        //Change media volume
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The seek bar range matches the music stream. For example, a maximum of 15 and a current
        // volume of 7 places the thumb at 7 of 15.
        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(initialVolume);
        selectedVideo = null;

        // Each saved value is restored before the listener is attached, so restoring does not fire
        // onCheckedChanged, rewrite preferences or touch k.i.B. Defaults are offscreen false, play
        // audio true and loop true.
        offscreenCheckBox.setChecked(getApplicationContext().getSharedPreferences("abc", Context.MODE_PRIVATE).getBoolean("offscreen", false));
        offscreenCheckBox.setOnCheckedChangeListener(this);

        playAudioCheckBox.setChecked(getApplicationContext().getSharedPreferences("abc", Context.MODE_PRIVATE).getBoolean("playaudio", true));
        playAudioCheckBox.setOnCheckedChangeListener(this);

        loopCheckBox.setChecked(getApplicationContext().getSharedPreferences("abc", Context.MODE_PRIVATE).getBoolean("loopvideo", true));
        loopCheckBox.setOnCheckedChangeListener(this);


        // Shows a non-cancelable spinner dialog. After 1000 ms it dismisses the dialog, starts
        // List_Video_Activity, finishes this screen and shows an ad.
        rawTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                loadingDialog = new e(VideoLiveWallpaperSettings.this);
                loadingDialog.e(e.c_2.SPIN_INDETERMINATE);
                loadingDialog.d("Please Wait \nShowing Ad.. ");
                loadingDialog.b(false);
                loadingDialog.f = 2;
                loadingDialog.c(0.5f);
                loadingDialog.f();

                // This local handler is separate from the field, and its task is not removed in
                // onPause, so it still runs if the screen is left within the second.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.a();
                        // If First_Activity.adShown is false, a StartAppAd is shown. Otherwise the
                        // loaded interstitial of the configured network is shown, with StartAppAd
                        // used when that interstitial is not ready.
                        if (!First_Activity.adShown) {

                            startActivity(new Intent(VideoLiveWallpaperSettings.this, List_Video_Activity.class));
                            finish();

                            StartAppAd.showAd(VideoLiveWallpaperSettings.this);

                        } else if (First_Activity.adNetwork.equals("facebook")) {
                            if (First_Activity.interstitialAd.isAdLoaded()) {

                                startActivity(new Intent(VideoLiveWallpaperSettings.this, List_Video_Activity.class));
                                finish();
                                First_Activity.interstitialAd.show();

                            } else {

                                startActivity(new Intent(VideoLiveWallpaperSettings.this, List_Video_Activity.class));
                                finish();
                                StartAppAd.showAd(VideoLiveWallpaperSettings.this);
                            }
                        } else if (First_Activity.adNetwork.equals("admob")) {
                            // With First_Activity.admobInterstitial.a() true, its f() is called
                            // after navigating away; otherwise StartAppAd is shown, as in the
                            // other branches.
                            if (First_Activity.admobInterstitial.a()) {

                                startActivity(new Intent(VideoLiveWallpaperSettings.this, List_Video_Activity.class));
                                finish();
                                First_Activity.admobInterstitial.f();

                            } else {

                                startActivity(new Intent(VideoLiveWallpaperSettings.this, List_Video_Activity.class));
                                finish();
                                StartAppAd.showAd(VideoLiveWallpaperSettings.this);
                            }
                        }
                    }


                }, 1000);



            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Below KitKat, GET_CONTENT is used. From KitKat on, OPEN_DOCUMENT with
                // CATEGORY_OPENABLE is used, which is what allows takePersistableUriPermission in
                // onActivityResult. Request code 16 must match the check there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
                intent.setType("video/*");
                startActivityForResult(intent, 16);
            }
        });

        setWallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = getIntent();
                selectedVideo = intent.getStringExtra("MESSAGE");
                if (selectedVideo != null) {
                    SharedPreferences prefs = getSharedPreferences("com.kan.borderlight2.loveedge.LoveEdge_VideoLiveWallpaper", Context.MODE_PRIVATE);
                    prefs.edit().putString(getString(R.string.uri), Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                            "://" + getPackageName() + "/raw/" + selectedVideo).toString()).commit();
                }
                // A gallery pick does not set selectedVideo, so this row needs the "MESSAGE"
                // extra. Without it, only a toast appears and nothing is saved or launched.
                if (selectedVideo != null) {
                    Intent go = new Intent();

                    // ACTION_CHANGE_LIVE_WALLPAPER with the VideoLiveWallpaper component from this
                    // package asks the system to open its preview for that wallpaper service.
                    go.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    go.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                                    getApplicationContext().getPackageName(), VideoLiveWallpaper.class.getCanonicalName()));
                    startActivity(go);

                } else {


                    Toast.makeText(getApplicationContext(), "Please Select Wallpaper", Toast.LENGTH_SHORT).show();
                }


            }
        });


        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar drives the device-wide music stream volume only while play audio is
                // ticked. Flag 0 changes the volume without showing the system volume UI.
                if (playAudioCheckBox.isChecked()) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery pick (code 16) becomes the video wallpaper as a bundled video does; a
        // cancelled pick changes nothing.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            // The read permission is made persistable so the stored URI can still be opened after
            // a restart; the URI then replaces any raw resource URI under the shared key.
            Uri video = data.getData();
            getContentResolver().takePersistableUriPermission(video, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getSharedPreferences("com.kan.borderlight2.loveedge.LoveEdge_VideoLiveWallpaper", Context.MODE_PRIVATE)
                    .edit().putString(getString(R.string.uri), video.toString()).commit();
            Intent go = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            go.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                    getApplicationContext().getPackageName(), VideoLiveWallpaper.class.getCanonicalName()));
            startActivity(go);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending task on pause, together with posting it on resume, keeps at most
        // one delayedTask queued, and only while the screen is in the foreground.
        handler.removeCallbacks(delayedTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipDelay) {
            handler.removeCallbacks(delayedTask);
        } else {
            // Posted 4000 ms after each resume unless skipDelay is true.
            handler.postDelayed(delayedTask, 4000);
        }
    }


}
