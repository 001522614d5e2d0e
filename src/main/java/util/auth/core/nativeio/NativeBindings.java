package util.auth.core.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBindings {

    public interface Callbacks {
    
        public interface ProcCallback extends com.sun.jna.Callback {
        
            int callback(com.sun.jna.Pointer a0, com.sun.jna.Pointer a1);
        }
    }
}
