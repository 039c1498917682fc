package b.d.b.b.b.m;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' error log, written to android.util.Log.
 */
public final class d_2 {
    private static final String TAG = "Ads";

    private d_2() {
    }

    public static void M1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void I1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
