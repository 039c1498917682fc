/*
 * Lazily made singleton holding the application context, so it outlives any screen without keeping
 * one; subject stays null until a caller assigns it.
 */
package base.edge.lighting.view;

import android.app.KeyguardManager;
import android.content.Context;

import rx.subjects.PublishSubject;

/**
 * Shared state of the edge lighting: the subject on which the main screen announces the overlay
 * grant that a waiting lock view needs, and the keyguard state.
 */
public class EdgeHelper {
    public static EdgeHelper instance;
    public final Context context;
    public PublishSubject<Boolean> subject;

    public EdgeHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EdgeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new EdgeHelper(context);
        }
        return instance;
    }

    public boolean isKeyguardLocked() {
        // Read fresh from the system service on each call, so it reflects the keyguard at that
        // moment.
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }
}
