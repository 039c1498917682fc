/*
 * Self-rescheduling clock tick: each run writes the time, then posts itself again one second later
 * on the same handler.
 */
package base.edge.lighting.view;

import android.os.Handler;
import android.text.format.DateFormat;

import com.Quavotia.IPc.loveedge_lockscreen.LockscreenViewService;

import java.util.Date;

/**
 * Keeps the lock view's clock: puts the current time in timeText every second while the lock
 * view is up.
 */
public class DelayedRunnable implements Runnable {
    public final LockscreenViewService service;
    public final Handler handler;

    public DelayedRunnable(LockscreenViewService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void run() {
        // After the lock view is removed rootView is null, so this run posts nothing and the chain
        // ends.
        if (service.rootView != null) {
            // getTimeFormat follows the device's 12- or 24-hour setting.
            service.timeText.setText(DateFormat.getTimeFormat(service).format(new Date()));
            handler.postDelayed(this, 1000);
        }
    }
}
