package util.auth.sdk.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class CallbackNotifier {

    public CallbackNotifier() {}

    public void bindCallback(util.callback2.ShutdownCallback a0) {
    }

    public int readInt() throws java.io.IOException {
        return 0;
    }
}
