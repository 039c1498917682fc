package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for StartApp's ads: ads are not served here, so showing one does nothing.
 */
public class StartAppAd {
    private StartAppAd() {
    }

    public static void showAd(Context context) {
    }
}
