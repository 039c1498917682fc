/*
 * Mutable shimmer settings read by ShimmerStarter, which also stores its running animator here;
 * direction 1 sweeps right to left and any other value sweeps left to right.
 */
package app.shimmer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class ShimmerConfig {
    public ObjectAnimator animator;
    public int direction = 0;
    public long duration = 1000;
    public Animator.AnimatorListener listener;
    /**
     * By default the sweep repeats until cancelled.
     */
    public int repeatCount = ValueAnimator.INFINITE;
    public long startDelay = 0;
}
