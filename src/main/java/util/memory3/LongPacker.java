package util.memory3;

/**
 * Written from its callers in util: only the members they use.
 */
public class LongPacker {

    public LongPacker() {}

    public void allocateInt(int a0) {
    }

    public void chainInt(int a0) {
    }

    public byte[] readBytes() {
        return new byte[0];
    }

    public int readInt() {
        return 0;
    }

    public int[] readInts() {
        return new int[0];
    }

    public void setPointerValue(com.sun.jna.Pointer a0) {
    }

    public void storeInt(int a0) {
    }

    public void storeInt2(int a0) {
    }

    public void storePointer(com.sun.jna.Pointer a0) {
    }

    public void writeBytes(byte[] a0) {
    }

    public void writeBytes2(byte[] a0) {
    }

    public void writeHeader(byte[] a0) {
    }

    public void writeInt(int a0) {
    }

    public void writeInt2(int a0) {
    }

    public void writeInt3(int a0) {
    }

    public void writeInt4(int a0) {
    }

    public void writeIntSlot(int a0) {
    }

    public void writeIntToPrimary(int a0) {
    }

    public void writeIntToQuaternary(int a0) {
    }

    public void writeIntToSecondary(int a0) {
    }

    public void writeIntToTertiary(int a0) {
    }

    public void writeInts(int[] a0) {
    }

    public void writePayload(byte[] a0) {
    }

    public void writePointer(com.sun.jna.Pointer a0) {
    }

    public void writePointerAlt(com.sun.jna.Pointer a0) {
    }

    public void writePrimary(byte[] a0) {
    }

    public void writeTrailer(byte[] a0) {
    }
}
