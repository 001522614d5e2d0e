package unnamed;

import android.content.Context;

/**
 * The privacy center's own preferences; a missing value reads as "".
 */
public final class PrefsHelper {
    public static final String PREFERENCES = "MySharedPreferencesTC";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
