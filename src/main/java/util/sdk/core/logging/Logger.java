package util.sdk.core.logging;

import android.util.Log;

/**
 * The SDK's debug log: writes the message to the Android log when the flag is on.
 */
public class Logger {

    public static void log(boolean enabled, Class owner, String message) {
        log(enabled, owner.getSimpleName(), message);
    }

    public static void log(boolean enabled, String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
