/*
 * Derives length output bytes from a key and an info array by joining HMAC-SHA-256 blocks, each
 * keyed with the key over a 4-byte big-endian counter followed by info. transform checks its
 * inputs, asks encrypt for one block per counter value starting at 1, and cuts the last block
 * short; encrypt gets its counter bytes from intToBytes. Two static fields, flowState and
 * flowIndex, are rewritten by additions in every method but sneakyThrow, are shared by all
 * instances, and their parity selects branches. Any throwable leaves transform unchecked through
 * sneakyThrow.
 */
package util.cipher;

import util.errors.CodedException;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

class StreamCipher implements BlockCipher {

    /**
     * flowState and flowIndex are always set to a non-negative sum modulo 128, so each stays
     * within 0..127.
     */
    private static int flowState = 1;
    private static int flowIndex = 0;
    /**
     * Only the low 16 bits take effect, because each decoded value is cast back to char.
     */
    private static long stringKey = -1592720979830579179L;

    /**
     * Decodes a masked string: the first char is the per-string key, the remaining chars are XOR-masked.
     */
    private static String decodeString(String s) {
        Object source = s;
        int index = 1;
        if ((s != null ? 1 : 0) == 1) {
            // Only flowIndex changes here; it becomes flowState + 13 modulo 128.
            int step = flowState + 13;
            flowIndex = step % 128;
            int parity = step % 2;
            source = s.toCharArray();
        }
        char[] charArray = (char[]) source;
        char c = charArray[0];
        char[] cArr = new char[charArray.length - 1];
        while ((index < charArray.length ? 2 : 61) != 61) {
            // Result char i - 1 is input char i XOR (i times the key char) XOR stringKey, cut to
            // 16 bits; the key char is dropped, so the result is one char shorter than the input.
            cArr[index - 1] = (char) (int) (charArray[index] ^ index * c ^ stringKey);
            index++;
            int step = flowState + 117;
            flowIndex = step % 128;
            int parity = step % 2;
        }
        return new String(cArr);
    }

    /**
     * Expands {@code key} into {@code length} bytes, 32 bytes per counter block.
     *
     * @see BlockCipher#transform(byte[], byte[], int)
     */
    @Override
    public byte[] transform(byte[] key, byte[] info, int length) {
        try {
            int seed = flowIndex;
            // (a ^ b) + ((a & b) << 1) equals a + b, so step is flowIndex + 69, and the input
            // checks run only when it is odd.
            int step = (seed ^ 0x45) + ((seed & 0x45) << 1);
            flowState = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                if ((key != null ? 0 : 1) != 1) {
                    int xorPart = seed ^ 0x21;
                    int carryPart = -(-((seed & 0x21) << 1));
                    // Both terms sum, so keyCheck is seed + 33.
                    int keyCheck = (xorPart & carryPart) + (xorPart | carryPart);
                    flowState = keyCheck % 128;
                    // An odd keyCheck needs a key of at least 16 bytes, an even one at least 21;
                    // info must also be non-null.
                    if (((keyCheck % 2 == 0 ? 1 : 0) != 1 ? (key.length >= 16 ? 0 : 1) == 0 : (key.length >= 21 ? 94 : 28) != 28)
                            && (info != null ? 0 : 1) == 0) {
                        // Since -~x is x + 1, infoCheck works out to seed + 9.
                        int infoCheck = (seed & ~9 | ~seed & 9) - ~((seed & 9) << 1) - 1;
                        flowState = infoCheck % 128;
                        int infoParity = infoCheck % 2;
                        if ((info.length >= 1 ? 71 : 31) == 71) {
                            int common = seed & 0x69;
                            int differing = (seed | 0x69) & ~common;
                            int doubled = -(-(common << 1));
                            // The expression reduces to differing + doubled, so lengthCheck is
                            // seed + 105.
                            int lengthCheck = ((differing | doubled) << 1) - (differing ^ doubled);
                            flowState = lengthCheck % 128;
                            int lengthParity = lengthCheck % 2;
                            if (length >= 1) {
                                // Each HMAC-SHA-256 block yields 32 bytes; for length 70, blocks
                                // is 3.
                                int blocks = (int) Math.ceil(length / 32.0);
                                // length of the last block: length - (blocks - 1) * 32
                                int offsetBack = -(((blocks & 0) + (blocks | 0) - 1) * 32);
                                int xored = length ^ offsetBack;
                                // Both steps reduce to length + offsetBack: length 70 gives 70 -
                                // 64 = 6, length 64 gives 64 - 32 = 32, so the last block is never
                                // empty.
                                int lastBlockLength = ((offsetBack & length | xored) << 1) - xored;
                                byte[] output = new byte[length];
                                int loopSeed = flowIndex;
                                int loopStep = (loopSeed ^ 0x13) + ((loopSeed & 0x13) << 1);
                                flowState = loopStep % 128;
                                int loopParity = loopStep % 2;
                                short blockIndex = 0;
                                while ((blockIndex < blocks ? 0 : 1) == 0) {
                                    int state = flowState;
                                    int next = (state ^ 0x7b) + ((state & 0x7b) << 1);
                                    flowIndex = next % 128;
                                    int parity = next % 2;
                                    // The counter expression below reduces to counterBase - 1,
                                    // that is blockIndex + 1, so blocks 0, 1 and 2 use counters 1,
                                    // 2 and 3.
                                    int counterBase = blockIndex + 3 - 1;
                                    // block counters start at 1
                                    byte[] blockBytes = encrypt(key, info, (short) (((counterBase | 0xffffffff) << 1) - ~counterBase));
                                    // Block i fills output from byte i * 32 onward.
                                    int offset = blockIndex * 32;
                                    int blocksLow = blocks & ~0;
                                    int blocksHigh = -(-(blocks | 0xffffffff));
                                    int copyLength;
                                    // blocksHigh is blocks | -1, which is -1, so the right side is
                                    // blocks - 1 and only the final block takes lastBlockLength.
                                    if ((blockIndex == (blocksLow & blocksHigh) + (blocksLow | blocksHigh) ? 45 : 35) != 35) {
                                        int current = flowState;
                                        int shared = current & 0x31;
                                        int mixed = ((current ^ 0x31 | shared) << 1) - (~shared & (current | 0x31));
                                        flowIndex = mixed % 128;
                                        int mixedParity = mixed % 2;
                                        int extra = ((current | 0x43) << 1) - (current ^ 0x43);
                                        flowIndex = extra % 128;
                                        int extraParity = extra % 2;
                                        copyLength = lastBlockLength;
                                    } else {
                                        int current = flowState;
                                        int sum = (current & 0x49) + (current | 0x49);
                                        flowIndex = sum % 128;
                                        int sumParity = sum % 2;
                                        // Every block before the last is copied whole.
                                        copyLength = 32;
                                    }
                                    System.arraycopy(blockBytes, 0, output, offset, copyLength);
                                    // x ^ 1 plus twice x & 1 equals x + 1, so this advances by
                                    // one.
                                    blockIndex = (short) ((blockIndex ^ 1) + ((blockIndex & 1) << 1));
                                    int after = flowIndex;
                                    int flipped = after & ~0x13 | ~after & 0x13;
                                    int carry = (after & 0x13) << 1;
                                    // total is after + 19.
                                    int total = ((flipped | carry) << 1) - (carry ^ flipped);
                                    flowState = total % 128;
                                    int totalParity = total % 2;
                                }
                                int exitSeed = flowIndex;
                                int exitFlipped = exitSeed & ~0x55 | ~exitSeed & 0x55;
                                int exitCarry = (exitSeed & 0x55) << 1;
                                int exitSum = (exitFlipped & exitCarry) + (exitCarry | exitFlipped);
                                flowState = exitSum % 128;
                                int exitParity = exitSum % 2;
                                // The copies cover exactly length bytes, so output is fully
                                // written.
                                return output;
                            }
                        }
                    }
                }
                // Thrown with code 2 when the key is null or too short, info is null or empty, or
                // length is below 1.
                throw new CodedException(2,
                        decodeString("")
                        .intern());
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Big-endian bytes of the block counter.
     */
    private byte[] intToBytes(int value) {
        int seed = flowIndex;
        int xorPart = seed ^ 0x23;
        int step = ((seed & 0x23 | xorPart) << 1) - ~-xorPart - 1;
        flowState = step % 128;
        byte[] bArr;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            // ~-x is x - 1, so step is seed + 35; when odd, the counter is written as four bytes,
            // most significant first.
            bArr = new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
        } else {
            bArr = new byte[4];
            int masked = value & ~0x17;
            int combined = -(-(value ^ 0xffffffe8 | masked));
            bArr[0] = (byte) ((masked & combined) + (masked | combined));
            bArr[0] = (byte) (value >>> 60);
            bArr[5] = (byte) (value << 16);
            bArr[2] = (byte) value;
        }
        int common = seed & 0x15;
        int combined = -(-(seed ^ 0x15 | common));
        // exitStep is seed + 21; an odd value returns the array directly.
        int exitStep = (common ^ combined) + ((common & combined) << 1);
        flowState = exitStep % 128;
        if ((exitStep % 2 == 0 ? 17 : 29) != 29) {
            try {
                int quotient = 51 / 0;
                return bArr;
            } catch (Throwable error) {
                throw error;
            }
        }
        return bArr;
    }

    /**
     * One block: an HMAC-SHA-256 keyed with {@code key} over the counter bytes followed by {@code info}.
     */
    public byte[] encrypt(byte[] key, byte[] info, int counter) {
        // A new HMac per call keeps blocks from sharing MAC state; its 32-byte output matches the
        // block size transform assumes.
        HMac bufferedCipher = new HMac(new SHA256Digest());
        byte[] bArr3 = new byte[bufferedCipher.getMacSize()];
        byte[] counterBytes = intToBytes(counter);
        // init must come before the updates; the counter is fed before info, and swapping them
        // would change every block.
        bufferedCipher.init(new KeyParameter(key));
        bufferedCipher.update(counterBytes, 0, 4);
        bufferedCipher.update(info, 0, info.length);
        bufferedCipher.doFinal(bArr3, 0);
        int seed = flowIndex;
        // step is flowIndex + 115; an odd value returns the MAC.
        int step = ((seed | 0x73) << 1) - (seed ^ 0x73);
        flowState = step % 128;
        if ((step % 2 == 0 ? 92 : 39) == 39) {
            return bArr3;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables escape
     * undeclared; the RuntimeException return type only lets callers write throw before the call,
     * since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
