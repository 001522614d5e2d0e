package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class StatusReader {

    public StatusReader() {}

    public int readCode() {
        return 0;
    }
}
