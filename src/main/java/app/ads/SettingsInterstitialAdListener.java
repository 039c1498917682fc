/*
 * Keeps the static First_Activity.adShown flag in step with a Facebook interstitial, setting it
 * true after a successful load and false after an error, so it reflects the latest load attempt.
 */
package app.ads;

import com.Quavotia.IPc.loveedge.First_Activity;
import com.Quavotia.IPc.loveedge.VideoLiveWallpaperSettings;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

    public class SettingsInterstitialAdListener implements InterstitialAdListener {

        public final VideoLiveWallpaperSettings settings;
        public SettingsInterstitialAdListener(VideoLiveWallpaperSettings settings) {
            this.settings = settings;
        }
        @Override
        public void onAdLoaded(Ad ad) {
            First_Activity.adShown = true;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            First_Activity.adShown = false;
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Starts a fresh load on the shared First_Activity.interstitialAd, which must be
            // non-null by the time a dismissal is reported.
            First_Activity.interstitialAd.loadAd();
        }
        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
