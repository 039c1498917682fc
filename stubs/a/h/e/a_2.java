/*
 * Unlike AndroidX's ContextCompat, which rejects a null permission itself, this forwards every
 * name unchecked to Context.checkPermission for the current process.
 */
package a.h.e;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for AndroidX's ContextCompat permission check, handed to the platform.
 */
public final class a_2 {
    private a_2() {
    }

    /** Answers PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
