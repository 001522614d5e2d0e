package util.auth.sdk.secure;

import util.io.buffers.ByteSink;
import util.secure.core.SecureException;

/**
 * Holds the random-byte sink the SDK's secure engine draws on. The sink is tried once when it is
 * attached, so a source that fails stops the SDK's start.
 */
public class SinkRegistry {
    private static ByteSink sink;

    public static synchronized void attachSink(ByteSink byteSink) throws SecureException {
        byteSink.writeBytes(new byte[32]);
        sink = byteSink;
    }
}
