/*
 * Wraps a Runnable as a shimmer setup callback, so each onSetupAnimation call runs the stored
 * runnable whatever the target view.
 */
package app.shimmer;

import android.view.View;

public class AnimationSetupCallback implements ShimmerHelper.SetupCallback {
    public final Runnable endAction;

    public AnimationSetupCallback(ShimmerConfig shimmerConfig, Runnable runnable) {
        this.endAction = runnable;
    }

    @Override
    public void onSetupAnimation(View target) {
        endAction.run();
    }
}
