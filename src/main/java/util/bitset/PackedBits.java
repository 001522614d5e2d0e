package util.bitset;

/**
 * Written from its callers in util: only the members they use.
 */
public class PackedBits {

    public PackedBits() {}

    public PackedBits(String a0, int a1) {}

    public void append(int a0, int a1) {
    }

    public void appendBit(boolean a0) {
    }

    public void appendBits(util.bitset.PackedBits a0) {
    }

    public void copyFrom(util.bitset.PackedBits a0) {
    }

    public int countOnes(int a0, int a1) {
        return 0;
    }

    public int getSize() {
        return 0;
    }

    public util.bitset.PackedBits subBits(int a0, int a1) {
        return null;
    }

    public String toDecimalString() {
        return "";
    }

    public void writeBits(int a0, int a1) {
    }
}
