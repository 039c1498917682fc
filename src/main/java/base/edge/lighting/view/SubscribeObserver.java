/*
 * Bridges a grant stream to the lock service: true shows the waiting lock view, while false,
 * completion and errors change nothing.
 */
package base.edge.lighting.view;

import com.Quavotia.IPc.loveedge_lockscreen.LockscreenViewService;

import rx.Observer;

/**
 * Shows the waiting lock view once the overlay permission is granted.
 */
public class SubscribeObserver implements Observer<Boolean> {
    public final LockscreenViewService service;

    public SubscribeObserver(LockscreenViewService service) {
        this.service = service;
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            service.showLockView();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
