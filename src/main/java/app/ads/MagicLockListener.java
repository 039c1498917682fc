/*
 * Hands the lock lighting button's click to First_Activity.startActivityAndShowAd with
 * LightingActivity, which opens it and finishes the main screen, as LaunchTest checks.
 */
package app.ads;

import android.view.View;

import com.Quavotia.IPc.loveedge.First_Activity;
import com.Quavotia.IPc.loveedge.LightingActivity;

/**
 * Opens the lock-screen edge lighting screen from the main screen, with its ad.
 */
public class MagicLockListener implements View.OnClickListener {
    public final First_Activity activity;

    public MagicLockListener(First_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityAndShowAd(LightingActivity.class);
    }
}
