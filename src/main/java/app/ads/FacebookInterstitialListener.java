/*
 * Only keeps the main screen in activity; every ad callback comes unchanged from the settings
 * interstitial listener, which is given null in place of its screen.
 */
package app.ads;

import com.Quavotia.IPc.loveedge.First_Activity;

/**
 * The main screen's Facebook interstitial listener: keeps First_Activity.adShown and the reload as
 * the settings screen's listener does, which reads nothing of its screen.
 */
public class FacebookInterstitialListener extends SettingsInterstitialAdListener {
    public final First_Activity activity;

    public FacebookInterstitialListener(First_Activity activity) {
        super(null);
        this.activity = activity;
    }
}
