package util.memory.bridge;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBridge {

    int readIntValue();

    void registerCallback(util.token.ResultCallback a0);

    public interface NativeLibrary {
    
        public interface VoidCallback {
        
            void callback();
        }
    }
}
