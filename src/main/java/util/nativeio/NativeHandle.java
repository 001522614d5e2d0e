package util.nativeio;

/**
 * Runs libidp-shared's fetch operation on its native handle.
 * Written from its callers in util: only the members they use.
 */
public class NativeHandle {

    public NativeHandle() {}

    public void fetchValue() throws java.io.IOException {
        NativeCall.invoke();
    }
}
