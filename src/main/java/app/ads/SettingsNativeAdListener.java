/*
 * Renders a loaded Facebook native ad into the VideoLiveWallpaperSettings screen and logs its
 * other events. It shares the screen's nativeAd, nativeAdLayout, nativeAdContainer and tag fields,
 * so nativeAd must be assigned before any load is started, because onAdLoaded dereferences it
 * first. On load it replaces the container's content, fills text from the ad's metadata and
 * registers the title and button as click targets.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Quavotia.IPc.R;
import com.Quavotia.IPc.loveedge.VideoLiveWallpaperSettings;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class SettingsNativeAdListener implements NativeAdListener {

        public final VideoLiveWallpaperSettings settings;

        public SettingsNativeAdListener(VideoLiveWallpaperSettings settings) {
            this.settings = settings;
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d(settings.tag, "Native ad clicked!");
        }

        @Override
        public void onAdLoaded(Ad ad) {
            View adView;
            // Releases views tied to an earlier load, so a repeated load does not keep the
            // previous layout registered with the ad.
            settings.nativeAd.unregisterView();

            // Inflate the ad view and add it to the container.
            settings.nativeAdLayout = settings.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(settings);
            // Inflating with attachToRoot false only borrows the container's layout parameters;
            // the view is added explicitly after the old children are removed.
            adView = inflater.inflate(R.layout.native_ad_layout, settings.nativeAdLayout, false);
            // Requires native_ad_layout's root element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            settings.nativeAdContainer=(LinearLayout) adView;
            // Removing old children first leaves exactly one ad view when onAdLoaded is called
            // repeatedly.
            settings.nativeAdLayout.removeAllViews();
            settings.nativeAdLayout.addView(adView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = settings.findViewById(R.id.ad_choices_container);
            // ad_choices_container comes from the settings screen's layout rather than from
            // adView, so it must be present there or removeAllViews throws NullPointerException.
            AdOptionsView adOptionsView = new AdOptionsView(settings, settings.nativeAd, settings.nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            // These lookups search only inside adView; any ID missing from native_ad_layout
            // returns null and makes the calls below throw.
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(settings.nativeAd.getAdvertiserName());
            nativeAdBody.setText(settings.nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(settings.nativeAd.getAdSocialContext());
            // INVISIBLE, not GONE, so the button still occupies its space; its text is assigned
            // regardless.
            nativeAdCallToAction.setVisibility(
                    settings.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(settings.nativeAd.getAdCallToAction());
            sponsoredLabel.setText(settings.nativeAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            settings.nativeAd.registerViewForInteraction(
                    settings.nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
            Log.d(settings.tag, "Native ad is loaded and ready to be displayed!");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e(settings.tag, "Native ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d(settings.tag, "Native ad impression logged!");
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            Log.e(settings.tag, "Native ad finished downloading all assets.");
        }
    }
