package util.core.engine.logging;

/**
 * The SDK's log: an error or a debug line tagged with the class it comes from.
 */
public class DebugLog {

    public static void write(boolean error, Class source, String message) {
        if (error) {
            android.util.Log.e(source.getSimpleName(), message);
        } else {
            android.util.Log.d(source.getSimpleName(), message);
        }
    }
}
