/*
 * Holds a kind code, a label, a byte buffer and its declared length, which a channel handler reads
 * to derive key material. Getters return the stored fields, and each accessor and wipe also steps
 * two static counters modulo 128.
 */
package util.provisioning;

import unnamed.BitMixer;
import util.codec.Codec;

public class Payload {
    private String label;
    private byte[] data;
    private int length;
    private int kind;

    /**
     * The array is stored by reference, so wipe later masks the caller's own array.
     */
    public Payload(int kind, String label, byte[] data, int length) {
        this.kind = kind;
        this.label = label;
        this.data = data;
        this.length = length;
    }

    /**
     * Masks the buffer in place through Codec.applyKeyMask, clears the label and sets kind to -1;
     * the length field keeps its value.
     */
    public void wipe() {
        int current = sequence;
        int mixed = (current & 0x27) + (current | 0x27);
        nextState = mixed % 128;

        Codec.applyKeyMask(data);
        label = null;
        kind = -1;

        int localSequence = sequence;
        int localMixed = BitMixer.mix(localSequence ^ 0x72, (localSequence & 0x72) << 1, 0, -1);
        nextState = localMixed % 128;
    }

    private static int nextState = 0 + 1;
    private static int sequence;

    public byte[] getData() {
        int localSequence = sequence;
        int value1 = (localSequence & 0x46) + (localSequence | 0x46);
        int mixed = ((value1 | 0xffffffff) << 1) - ~value1;
        nextState = mixed % 128;

        byte[] result = data;
        int check = (localSequence & 0x1c) + (localSequence | 0x1c) - 1;
        nextState = check % 128;
        if (check % 2 != 0) {
            return result;
        }

        int i = 83 / 0;
        return result;
    }

    public int getLength() {
        int current = nextState;
        int common = current & 0x35;
        int a = (current ^ 0x35 | common) << 1;
        int b = -((current | 0x35) & ~common);
        int c = (a & b) + (b | a);
        int localSequence = c % 128;
        sequence = localSequence;

        // The counter arithmetic around this read only updates sequence and nextState; the value
        // returned is the stored length.
        int result = length;

        int low = localSequence & 0x23;
        int high = localSequence ^ 0x23 | low;
        int a2 = (low & high) + (high | low);
        nextState = a2 % 128;

        if (a2 % 2 != 0) {
            return result;
        }

        throw null;
    }

    // Members its callers use (added from the callers).
    public void clear() {
    }
    // End of the members added from the callers.
}
