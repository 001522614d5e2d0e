package util.auth.core.memory;

/**
 * Written from its callers in util: only the members they use.
 */
public class IUnknownRef {

    public IUnknownRef() {}

    public void storePointer(com.sun.jna.Pointer a0) {
    }

    public boolean tryInitialize() {
        return false;
    }
}
