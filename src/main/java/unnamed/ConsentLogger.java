package unnamed;

import android.util.Log;

/**
 * The privacy center's log.
 */
public final class ConsentLogger {
    private static final ConsentLogger INSTANCE = new ConsentLogger();

    public static ConsentLogger getInstance() {
        return INSTANCE;
    }

    public static void log(int priority, String message) {
        Log.println(priority, "TCPrivacy", message);
    }
}
