package util.auth.sdk.secure;

/**
 * Written from its callers in util: only the members they use.
 */
public class SinkRegistry {

    public static void attachSink(util.io.buffers.ByteSink a0) {
    }
}
