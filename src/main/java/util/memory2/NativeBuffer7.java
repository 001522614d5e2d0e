package util.memory2;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeBuffer7 {

    public NativeBuffer7() {}

    public int readInt() {
        return 0;
    }

    public void storeAltPointer(com.sun.jna.Pointer a0) {
    }

    public void storePointer(com.sun.jna.Pointer a0) {
    }

    public void storeTempPointer(com.sun.jna.Pointer a0) {
    }
}
