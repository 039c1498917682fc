/*
 * Static helpers that save border colours and build preference keys. The key builders append to
 * the StringBuilder they are given, so whatever it already holds comes first, and it is left
 * changed.
 */
package app.shared.prefs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.Quavotia.IPc.loveedge.BorderlightWallpaperService;
import com.Quavotia.IPc.loveedge.SettingActivity;
import com.Quavotia.IPc.loveedge.SettingActivity_notch;

/**
 * Border settings helpers: keys are the package name plus a suffix, as the wallpaper stores them.
 */
public class ColorBorderFactory {

    /**
     * Stores the colour in the slot and returns the service whose resetWallpaper the theme grid
     * calls next.
     */
    public static BorderlightWallpaperService applyColor(String hex, SettingActivity activity, int slot) {
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, before
        // anything is saved.
        activity.saveColor(slot, Color.parseColor(hex));
        return new BorderlightWallpaperService();
    }

    public static BorderlightWallpaperService saveColorForSlot(String hex, SettingActivity_notch activity, int slot) {
        activity.saveColor(slot, Color.parseColor(hex));
        return new BorderlightWallpaperService();
    }

    /**
     * With an empty builder and the suffix ".color.1", the key is the package name followed by
     * ".color.1"; a builder that already holds text puts that text in front.
     */
    public static int getIntPref(Context context, StringBuilder builder, String suffix, SharedPreferences prefs, int defaultValue) {
        return prefs.getInt(builder.append(context.getPackageName()).append(suffix).toString(), defaultValue);
    }

    public static boolean isKey(Context context, StringBuilder builder, String suffix, String key) {
        return builder.append(context.getPackageName()).append(suffix).toString().equals(key);
    }

    /**
     * Appends in place: "a" with separator "/" and name "b" gives "a/b".
     */
    public static String concat(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
