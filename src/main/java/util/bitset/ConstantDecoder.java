package util.bitset;

import util.errors.CodedException;

/**
 * The policy engine of mode 6: the fields of mode 5 and one more, the OTP protective suspend
 * ({@link SessionManager#getTimeout()}).
 */
class ConstantDecoder extends WeightedQueue {
    // Name table of the field; its ciphertext is blanked in the tree, so the name decodes to nothing.
    private static final char[] alphabet = {};
    private static final int shift = 0;

    // The width and values of the suspend field are nowhere in the tree. It is read as the sibling
    // engines read theirs: a step attached right after the previous engine's field. Two bits, so that
    // level 2, the suspend getTimeout() gives engines below mode 6, is one of its values.
    private static final int[] levels = new int[] { 0, 1, 2, 3 };
    private final StepChain.Step suspend;

    public ConstantDecoder() {
        this.index = 6;
        this.suspend = new StepChain.Step(-1, 2, decodeName(""), -1, levels);
    }

    @Override
    public void bind(PackedBits packedBits, boolean flag) throws CodedException {
        super.bind(packedBits, flag);
        suspend.port = initKey() + super.count();
        suspend.attach(packedBits);
    }

    /** The protective suspend level read from the policy. */
    public int currentLevel() {
        return suspend.getValue();
    }

    // Table decoder: characters read back to front through the name table.
    private static String decodeName(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (alphabet[chars[length - 1 - i]] - shift);
        }
        return new String(result);
    }
}
