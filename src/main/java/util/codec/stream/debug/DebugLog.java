package util.codec.stream.debug;

/**
 * The SDK's log: an error or a debug line tagged with the class it comes from.
 */
public class DebugLog {

    public static <T> void log(boolean error, Class<T> source, String message) {
        if (error) {
            android.util.Log.e(source.getSimpleName(), message);
        } else {
            android.util.Log.d(source.getSimpleName(), message);
        }
    }
}
