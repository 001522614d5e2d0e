package util.idp.natives;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeMemory {

    public NativeMemory() {}

    public int readInt() {
        return 0;
    }

    public int[] readInts() {
        return new int[0];
    }

    public void writeByteArray(byte[] a0) {
    }

    public void writeBytes(byte[] a0) {
    }

    public void writeInts(int[] a0) {
    }

    public void writeNative(com.sun.jna.Pointer a0) {
    }

    public void writePointer(com.sun.jna.Pointer a0) {
    }

    public void writePointerAt(com.sun.jna.Pointer a0) {
    }
}
