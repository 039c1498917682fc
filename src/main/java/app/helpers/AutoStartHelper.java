/*
 * Writes one boolean to a preferences file named after the package plus ".autostart".
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that the vendor auto start prompt was offered, so First_Activity offers it once.
 */
public class AutoStartHelper {
    public SharedPreferences preferences;
    public String key = "autostart_checked";

    public AutoStartHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + ".autostart", Context.MODE_PRIVATE);
    }

    public void setAutoStartChecked(Boolean checked) {
        // apply updates the in-memory value at once and writes to disk later, so a read in the
        // same process sees it right away.
        preferences.edit().putBoolean(key, checked).apply();
    }
}
