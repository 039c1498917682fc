package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for Facebook Audience Network's native ad: ads are not served here; every load
 * answers no fill, so the ad never has any text to show.
 */
public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Answers no fill at once to the config's listener. */
    public void loadAd(NativeLoadAdConfig config) {
        if (config.listener != null) {
            // Called before loadAd returns, while Audience Network reports errors asynchronously,
            // so state a caller sets up after calling loadAd is not yet in place when onError
            // runs.
            config.listener.onError(this, new AdError("No fill: ads are not served here"));
        }
    }

    /** Nothing is registered, so there is nothing to drop. */
    public void unregisterView() {
    }

    /** Nothing is loaded, so nothing is shown in the views. */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView,
            List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    /** Builds the settings for one load. */
    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    /** The settings for one load: its listener. */
    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
