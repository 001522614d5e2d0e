package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeCallbackHandle {

    public NativeCallbackHandle() {}

    public void bindCallback(util.nativeio.NativeCallbackHandle.Callbacks.ProcCallback a0) {
    }

    public int readInt() throws java.io.IOException {
        return 0;
    }

    public interface Callbacks {
    
        public interface ProcCallback {
        }
    }
}
