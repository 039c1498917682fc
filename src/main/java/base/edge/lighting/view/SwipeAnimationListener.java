/*
 * Removes the view only when the slide-out has finished, so removal does not cut the animation
 * short; start and repeat are ignored.
 */
package base.edge.lighting.view;

import android.view.animation.Animation;

import com.Quavotia.IPc.loveedge_lockscreen.LockscreenViewService;

/**
 * Removes the lock view when the unlock slide ends.
 */
public class SwipeAnimationListener implements Animation.AnimationListener {
    public final LockscreenViewService service;

    public SwipeAnimationListener(LockscreenViewService service) {
        this.service = service;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        service.removeLockView();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
