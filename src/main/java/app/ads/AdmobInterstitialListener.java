/*
 * Only keeps the main screen in activity; every ad callback comes unchanged from the settings
 * listener, which is given null in place of its screen.
 */
package app.ads;

import com.Quavotia.IPc.loveedge.First_Activity;

/**
 * The main screen's AdMob interstitial listener: keeps First_Activity.adShown and the reload as
 * the settings screen's listener does, which reads nothing of its screen.
 */
public class AdmobInterstitialListener extends SettingsFullScreenAdListener {
    public final First_Activity activity;

    public AdmobInterstitialListener(First_Activity activity) {
        super(null);
        this.activity = activity;
    }
}
