/*
 * Renders a loaded Facebook native ad into LightingActivity and logs the ad's other events. It
 * reads and writes the activity's nativeAd, nativeAdLayout, nativeAdContainer and tag fields, so
 * nativeAd must already be set when loading starts, because onAdLoaded dereferences it straight
 * away. On load it rebuilds the ad container, fills the text views from the ad's metadata and
 * registers the title and button for clicks.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Quavotia.IPc.R;
import com.Quavotia.IPc.loveedge.LightingActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class LightingNativeAdListener implements NativeAdListener {

        public final LightingActivity activity;

        public LightingNativeAdListener(LightingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d(activity.tag, "Native ad clicked!");
        }

        @Override
        public void onAdLoaded(Ad ad) {
            View adView;
            // Detaches views from any earlier load first, so a repeat load does not leave the old
            // layout tied to the ad.
            activity.nativeAd.unregisterView();

            // Inflate the ad view and add it to the container.
            activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // attachToRoot is false, so the container only supplies layout parameters; the view is
            // attached by hand once the old children are cleared.
            adView = inflater.inflate(R.layout.native_ad_layout, activity.nativeAdLayout, false);
            // The cast requires native_ad_layout to have a LinearLayout root; any other root type
            // throws ClassCastException here.
            activity.nativeAdContainer=(LinearLayout) adView;
            // Clearing first keeps a single ad view in the container when onAdLoaded runs more
            // than once.
            activity.nativeAdLayout.removeAllViews();
            activity.nativeAdLayout.addView(adView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            // ad_choices_container is looked up in the activity's layout, not inside adView, so it
            // must exist there or removeAllViews throws NullPointerException.
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            // These IDs are searched only inside the new adView; a missing one yields null, and
            // the setText or setVisibility calls below then throw.
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
            nativeAdBody.setText(activity.nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout, and its text is
            // still set either way.
            nativeAdCallToAction.setVisibility(
                    activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
            sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            activity.nativeAd.registerViewForInteraction(
                    activity.nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
            Log.d(activity.tag, "Native ad is loaded and ready to be displayed!");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e(activity.tag, "Native ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d(activity.tag, "Native ad impression logged!");
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            Log.e(activity.tag, "Native ad finished downloading all assets.");
        }
    }
