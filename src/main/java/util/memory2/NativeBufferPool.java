package util.memory2;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeBufferPool {

    public NativeBufferPool() {}

    public int readInt() {
        return 0;
    }

    public void writeHeadPointer(com.sun.jna.Pointer a0) {
    }

    public void writePointerAt(com.sun.jna.Pointer a0) {
    }

    public void writeTailPointer(com.sun.jna.Pointer a0) {
    }

    public void writeTargetPointer(com.sun.jna.Pointer a0) {
    }
}
