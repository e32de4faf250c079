/*
 * Stores one boolean preference; apply() changes memory at once and writes to disk in the
 * background.
 */
package preferences;

import android.content.SharedPreferences;

public final class PrefsUtil {

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
