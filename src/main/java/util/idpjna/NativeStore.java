package util.idpjna;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeStore {

    public NativeStore() {}

    public void allocateMark(int a0) {
    }

    public void allocateSpare(int a0) {
    }

    public void bindSecondary(com.sun.jna.Pointer a0) {
    }

    public void bindSpare(com.sun.jna.Pointer a0) {
    }

    public int readInt() {
        return 0;
    }

    public void setPointer(com.sun.jna.Pointer a0) {
    }

    public void write(byte[] a0) {
    }

    public void writeInt(int a0) {
    }
}
