package util.nativeio;

/**
 * Reads libidp-shared's detection status code (0: nothing detected, -100: detected).
 * Written from its callers in util: only the members they use.
 */
public class StatusReader {

    public StatusReader() {}

    public int readCode() {
        return NativeCall.invoke();
    }
}
