package util.memory.bridge;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeHandle {

    public NativeHandle() {}

    public int readInt() {
        return 0;
    }

    public void writeInt(int a0) {
    }
}
