package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeCallbackHandle {

    public NativeCallbackHandle() {}

    public int readInt() {
        return 0;
    }

    public interface Callbacks {
    }
}
