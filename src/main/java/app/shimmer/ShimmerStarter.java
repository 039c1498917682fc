/*
 * Builds and starts a sweep of the view's gradientX property from a ShimmerConfig, and marks the
 * view as shimmering while the sweep runs. The view must implement Shimmer, or the casts throw. It
 * must also accept gradientX as an animated property. The animator is stored back in the config,
 * so other code can reach it while it runs, and it is cleared on end.
 */
package app.shimmer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ShimmerStarter implements Runnable {
    public final ShimmerConfig config;
    public final View view;

    public ShimmerStarter(ShimmerConfig shimmerConfig, View view) {
        this.config = shimmerConfig;
        this.view = view;
    }

    public void run() {
        ((Shimmer) this.view).setShimmering(true);
        // Width is read when run executes, so a view that has not been laid out yet has width 0
        // and the sweep goes from 0 to 0.
        float end = this.view.getWidth();
        float start = 0.0f;
        // For a view 300 pixels wide, direction 1 sweeps from 300 to 0, and any other direction
        // sweeps from 0 to 300.
        if (this.config.direction == 1) {
            start = this.view.getWidth();
            end = 0.0f;
        }
        this.config.animator = ObjectAnimator.ofFloat(this.view, "gradientX", start, end);
        this.config.animator.setRepeatCount(this.config.repeatCount);
        this.config.animator.setDuration(this.config.duration);
        this.config.animator.setStartDelay(this.config.startDelay);
        this.config.animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }

            // Android calls this after a cancel as well as at a natural end, so with the default
            // infinite repeat it runs only on cancel; it clears the shimmering flag, asks for a
            // redraw and drops the config's reference.
            public void onAnimationEnd(Animator animator) {
                ((Shimmer) ShimmerStarter.this.view).setShimmering(false);
                ShimmerStarter.this.view.postInvalidateOnAnimation();
                ShimmerStarter.this.config.animator = null;
            }
        });
        // The caller's listener is added after the internal one, so it is notified second.
        if (this.config.listener != null) {
            this.config.animator.addListener(this.config.listener);
        }
        this.config.animator.start();
    }
}
