package app.shimmer;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class ShimmerConfig {
    public ObjectAnimator animator;
    public int direction = 0;
    public long duration = 1000;
    public Animator.AnimatorListener listener;
    /**
     * -1 is ValueAnimator.INFINITE, so by default the sweep repeats until cancelled.
     */
    public int repeatCount = -1;
    public long startDelay = 0;
}
