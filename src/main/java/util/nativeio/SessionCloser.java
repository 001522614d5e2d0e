package util.nativeio;

/**
 * Closes libidp-shared's native session.
 * Written from its callers in util: only the members they use.
 */
public class SessionCloser {

    public SessionCloser() {}

    public void closeAll() throws java.io.IOException {
        NativeCall.invoke();
    }
}
