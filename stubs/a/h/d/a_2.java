/*
 * Forwards straight to Activity.requestPermissions; AndroidX's ActivityCompat also answers through
 * its callback on systems below API 23.
 */
package a.h.d;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ActivityCompat permission request, handed to the platform.
 */
public final class a_2 {
    private a_2() {
    }

    public static void i(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
