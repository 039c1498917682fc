package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's banner view: an empty view, since ads are not served
 * here.
 */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Loads nothing; the banner has no listener to tell. */
    public void loadAd() {
    }
}
