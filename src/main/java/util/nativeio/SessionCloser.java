package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class SessionCloser {

    public SessionCloser() {}

    public void closeAll() throws java.io.IOException {
    }
}
