package util.memory2;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeHandles {

    void bindCallback(util.token.service.TokenCallbackHandler a0);

    void readInt();

    void storeInt(int a0);

    public interface NativeBindings {
    
        public interface PointerCallback {
        }
    }
}
