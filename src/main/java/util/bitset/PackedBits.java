package util.bitset;

import java.math.BigInteger;
import java.util.BitSet;

/**
 * A growable sequence of bits, most significant first, that converts to and from a decimal
 * number: fields of a given width are written one after another and read back by position.
 * Written from its callers in util: only the members they use.
 */
public class PackedBits {
    private BitSet bits = new BitSet();
    private int size;

    public PackedBits() {}

    /** The bits of the decimal number, from its highest set bit; at least minBits long. */
    public PackedBits(String a0, int a1) {
        String binary = new BigInteger(a0.trim()).toString(2);
        for (int i = binary.length(); i < a1; i++) {
            appendBit(false);
        }
        for (int i = 0; i < binary.length(); i++) {
            appendBit(binary.charAt(i) == '1');
        }
    }

    public void appendBit(boolean a0) {
        bits.set(size++, a0);
    }

    /** Appends the low a1 bits of a0, most significant first. */
    public void writeBits(int a0, int a1) {
        for (int i = a1 - 1; i >= 0; i--) {
            appendBit((a0 >>> i & 1) != 0);
        }
    }

    public void append(int a0, int a1) {
        writeBits(a0, a1);
    }

    public void appendBits(util.bitset.PackedBits a0) {
        for (int i = 0; i < a0.size; i++) {
            appendBit(a0.bits.get(i));
        }
    }

    public void copyFrom(util.bitset.PackedBits a0) {
        bits = (BitSet) a0.bits.clone();
        size = a0.size;
    }

    /** The value of the a1 bits that start at a0, most significant first. */
    public int countOnes(int a0, int a1) {
        if (a0 < 0 || a1 < 0 || a0 + a1 > size) {
            throw new IndexOutOfBoundsException("bits " + a0 + "+" + a1 + " of " + size);
        }
        int value = 0;
        for (int i = a0; i < a0 + a1; i++) {
            value = value << 1 | (bits.get(i) ? 1 : 0);
        }
        return value;
    }

    public int getSize() {
        return size;
    }

    public util.bitset.PackedBits subBits(int a0, int a1) {
        if (a0 < 0 || a1 < 0 || a0 + a1 > size) {
            throw new IndexOutOfBoundsException("bits " + a0 + "+" + a1 + " of " + size);
        }
        PackedBits part = new PackedBits();
        for (int i = a0; i < a0 + a1; i++) {
            part.appendBit(bits.get(i));
        }
        return part;
    }

    /** The bits read as one unsigned number, in decimal. */
    public String toDecimalString() {
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < size; i++) {
            value = bits.get(i) ? value.shiftLeft(1).setBit(0) : value.shiftLeft(1);
        }
        return value.toString();
    }
}
