package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's interstitial ad: ads are not served here; every load
 * answers no fill.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers no fill at once. */
    public void loadAd() {
        if (listener != null) {
            // Called at once, while Audience Network reports load errors asynchronously.
            listener.onError(this, new AdError("No fill: ads are not served here"));
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }
}
