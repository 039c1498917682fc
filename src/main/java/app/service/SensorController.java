/*
 * Lazily made singleton that keeps only the application context, so holding it in a static field
 * ties it to no screen.
 */
package app.service;

import android.content.Context;
import android.content.Intent;

import com.Quavotia.IPc.loveedge_lockscreen.LockscreenViewService;

/**
 * Starts the lock-screen service.
 */
public class SensorController {
    public static SensorController instance;
    public final Context context;

    public SensorController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SensorController getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) {
            instance = new SensorController(context);
        }
        return instance;
    }

    public void start() {
        // startService on a service that is already running sends it another start rather than
        // making a second instance.
        context.startService(new Intent(context, LockscreenViewService.class));
    }
}
