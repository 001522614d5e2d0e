package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Only IOException from close is swallowed; runtime exceptions still reach the caller.
 */
@Deprecated
public final class IoUtils {

    /**
     * Closes {@code closeable}, ignoring any checked exceptions. Does nothing
     * if {@code closeable} is null.
     */
    public static void closeQuietly(BufferedReader closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
