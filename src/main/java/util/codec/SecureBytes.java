/*
 * Keeps its own copy of a byte array behind the SensitiveBytes interface. The two-argument
 * constructor clones the caller's bytes and can mask the caller's array with Codec.applyKeyMask.
 * Readers get fresh clones from toByteArray, and equals and hashCode mask those clones once they
 * are done with them. wipe masks the held array in place. equals, hashCode, clone, length,
 * toByteArray and wipe also step two static counters shared by all instances, and in several of
 * them the parity of a counter value decides whether the call throws instead of returning.
 */
package util.codec;

import java.util.Arrays;

import unnamed.SensitiveBytes;

public class SecureBytes implements SensitiveBytes, unnamed.SecureValue, unnamed.Secret, unnamed.BigValue {

    // Shared counters stepped on every call; their parity decides the trap branches below.
    private static int primaryCounter = 1;

    private static int secondaryCounter;

    /**
     * The owned copy made by the two-argument constructor; accessors hand out clones rather than
     * this array itself.
     */
    protected byte[] data;

    public SecureBytes() {
        data = null;
    }

    @Override
    public boolean equals(Object other) {
        int start = primaryCounter;
        int low = start & 0x3b;
        int high = start | 0x3b;
        // (low & high) + (low | high) equals start + 0x3b, so with primaryCounter at its initial
        // 1, secondaryCounter becomes 60.
        int next = (low & high) + (low | high);
        secondaryCounter = next % 128;
        if (this == other) {
            int current = secondaryCounter;
            int step = (current ^ 0x4b) + ((current & 0x4b) << 1);
            primaryCounter = step % 128;
            return true;
        }
        if (other == null) {
            int mask = start & 0x11;
            int step = mask + (start ^ 0x11 | mask);
            secondaryCounter = step % 128;
            int current = secondaryCounter;
            int currentMask = current & 0x2b;
            int check = ((current ^ 0x2b | currentMask) << 1) - ~-((current | 0x2b) & ~currentMask) - 1;
            primaryCounter = check % 128;
            return false;
        }
        if (getClass() != other.getClass()) {
            int current = secondaryCounter;
            int step = (current & 0x5d) + (current | 0x5d);
            primaryCounter = step % 128;
            boolean result = step % 2 == 0;
            int check = ((current | 0x3c) << 1) - (current ^ 0x3c) - 1;
            primaryCounter = check % 128;
            if (check % 2 == 0) {
                int trap = 67 / 0;
            }
            return result;
        }
        SecureBytes that = (SecureBytes) other;
        byte[] mine = null;
        byte[] theirs = null;
        boolean equal;
        // toByteArray returns a new clone on each call, so both clones are wiped in the finally
        // block even if the comparison throws; Arrays.equals compares content, not identity.
        try {
            mine = toByteArray();
            theirs = that.toByteArray();
            equal = Arrays.equals(mine, theirs);
        } finally {
            Codec.wipeAll(new byte[][]{mine, theirs});
        }
        int current = secondaryCounter;
        int step = (current ^ 0xb) + ((current & 0xb) << 1);
        primaryCounter = step % 128;
        return equal;
    }

    @Override
    public int hashCode() {
        byte[] copy = null;
        int result;

        int start = secondaryCounter;
        // step comes to secondaryCounter + 0x73; with secondaryCounter still 0 it is 115, which is
        // odd, so the else branch runs.
        int step = ((start | 0x73) << 1) - ~-(~start & 0x73 | start & ~0x73) - 1;
        primaryCounter = step % 128;
        try {
            if (step % 2 == 0) {
                copy = toByteArray();
                result = 0 >> Arrays.hashCode(copy);
            } else {
                copy = toByteArray();
                result = Arrays.hashCode(copy) + 31;
            }
        } finally {
            // The hashed clone is masked in place, so the real bytes it held do not linger in that
            // copy.
            Codec.applyKeyMask(copy);
        }

        int current = secondaryCounter;
        int low = current & 9;
        int mixed = -(-(current ^ 9 | low));
        int next = ((low | mixed) << 1) - (low ^ mixed);
        primaryCounter = next % 128;
        int mask = current & 0xb;
        int check = mask + (current ^ 0xb | mask);
        primaryCounter = check % 128;
        // check is secondaryCounter + 0xb; an even value ends the call with the
        // NullPointerException raised by throw null instead of returning.
        if (check % 2 == 0) {
            throw null;
        }
        return result;
    }

    public SecureBytes(byte[] bytes, boolean wipeSource) {
        Codec.requireAllNonNull(new Object[]{bytes});
        // The clone comes before the mask, so the held copy keeps the original values while the
        // caller's array is masked; swapping the two steps would store masked bytes.
        this.data = bytes.clone();
        if (wipeSource) {
            Codec.applyKeyMask(bytes);
        }
    }

    @Override
    public SensitiveBytes clone() {
        SensitiveBytes copy = new SecureBytes(this.data, false);
        int start = primaryCounter;
        int low = start & 0x29;
        int mixed = -(-(start ^ 0x29 | low));
        // step reduces to primaryCounter + 0x29: from 1 it is 42, which is even, so the copy is
        // returned; an odd step throws.
        int step = (low & mixed) + (mixed | low);
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return copy;
    }

    @Override
    public int length() {
        int start = primaryCounter;
        int combined = start | 0x17;
        int doubled = combined << 1;
        int negated = -(~(start & 0x17) & combined);
        // step is primaryCounter + 0x17, so 1 gives 24 and no trap; an odd step divides by zero
        // and raises ArithmeticException after the length has been read.
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        secondaryCounter = step % 128;
        int length = this.data.length;
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
        return length;
    }

    @Override
    public byte[] toByteArray() {
        int start = secondaryCounter;
        // step is secondaryCounter + 0xb; after equals has left it at 60 this is 71, which is odd,
        // so the clone is returned and belongs to the caller.
        int step = ((start ^ 0xb | start & 0xb) << 1) - (~start & 0xb | start & ~0xb);
        primaryCounter = step % 128;
        byte[] copy = this.data.clone();
        if (step % 2 == 0) {
            throw null;
        }
        int next = secondaryCounter + 104 - 1;
        primaryCounter = next % 128;
        return copy;
    }

    @Override
    public void wipe() {
        int start = primaryCounter;
        int low = start & 0xd;
        int high = start | 0xd;
        int step = ((low | high) << 1) - (high ^ low);
        secondaryCounter = step % 128;
        // The mask is applied before the check, so it takes effect even when the call then throws,
        // and later toByteArray calls return masked bytes.
        Codec.applyKeyMask(this.data);
        int current = primaryCounter;
        int sum = (current & 0x12) + (current | 0x12);
        // check is primaryCounter + 17, so the call returns normally only when primaryCounter is
        // odd.
        int check = ~sum + ((sum & ~0) << 1);
        secondaryCounter = check % 128;
        if (check % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * copy and clone_3 both delegate to clone_2, which builds a new SecureBytes from data with
     * wipeSource false; this instance's bytes stay unmasked and no counters move.
     */
    public unnamed.BigValue copy() {
        return clone_2();
    }

    public unnamed.BigValue clone_2() {
        return new SecureBytes(this.data, false);
    }

    public unnamed.RequestTask clone_3() {
        return clone_2();
    }

    /** Masks the given array in place, as wipe() does for the held bytes. */
    public static void wipe(byte[] bytes) {
        // A null array is skipped instead of being passed to the mask.
        if (bytes != null) {
            Codec.applyKeyMask(bytes);
        }
    }
}
