/*
 * Hands the border theme button's click to First_Activity.startActivityAndShowAd with
 * SettingActivity, which opens it and finishes the main screen, as LaunchTest checks.
 */
package app.ads;

import android.view.View;

import com.Quavotia.IPc.loveedge.First_Activity;
import com.Quavotia.IPc.loveedge.SettingActivity;

/**
 * Opens the border themes from the main screen, with its ad.
 */
public class MagicButtonListener implements View.OnClickListener {
    public final First_Activity activity;

    public MagicButtonListener(First_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityAndShowAd(SettingActivity.class);
    }
}
