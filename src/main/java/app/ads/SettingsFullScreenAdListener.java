/*
 * Updates the static First_Activity.adShown flag from inherited callbacks: g() sets it true and
 * c(int) sets it false whatever code arrives, so readers see whichever ran last. b() hands a new
 * a_2().a() value to First_Activity.admobInterstitial.b, and f(), h() and o() do nothing.
 */
package app.ads;

import com.Quavotia.IPc.loveedge.First_Activity;
import com.Quavotia.IPc.loveedge.VideoLiveWallpaperSettings;

import b.d.b.b.a.c_2;
import b.d.b.b.a.e.a_2;

    public class SettingsFullScreenAdListener extends c_2 {

        public final VideoLiveWallpaperSettings settings;

        public SettingsFullScreenAdListener(VideoLiveWallpaperSettings settings) {
            this.settings = settings;
        }

        @Override
        public void b() {
            // Request the next interstitial once this one is closed.
            First_Activity.admobInterstitial.b(new a_2().a());
        }

        @Override
        public void c(int i) {
            First_Activity.adShown = false;
        }

        @Override
        public void g() {
            First_Activity.adShown = true;

        }

        @Override
        public void f() {

        }

        @Override
        public void h() {

        }

        @Override
        public void o() {

        }
    }
