/*
 * One static instance; lockPrefs stays null until LockscreenViewService assigns it on create.
 */
package app.resources.settings;

import android.content.SharedPreferences;

/**
 * Holds the "LOCKSCREEN" preferences that LockscreenViewService sets on create and reads.
 */
public class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();
    public SharedPreferences lockPrefs;
}
