/*
 * Computes digests with Bouncy Castle: transform returns an HMAC-SHA-256 tag of the input under a
 * key, compress returns a SHA-1 digest, and createProcessor returns a fresh HMAC-SHA-256 instance
 * that has no key yet. Each public method moves the shared static counters along modulo 128. A
 * parity check on them decides whether the call goes on or throws, so a call's outcome depends on
 * earlier calls. Bad arguments raise IllegalArgumentException, with messages rebuilt at run time
 * by decodeString from byteTable.
 */
package util.cipher3;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

public final class ByteTransform {
    /**
     * Starts at 0, and every assignment in this class keeps it even. transform and compress go on,
     * and createProcessor returns, only while it is even.
     */
    private static int counter;
    private static short[] shortTable;
    // Counters that steer the branches taken below; their parity decides which path runs.
    private static int stateNext = 1;
    /**
     * Read by decodeString: at a computed index it holds a message length minus keyMod, and the
     * bytes after it hold per-character steps, consumed from the highest index down.
     */
    private static byte[] byteTable = {-20, -99, -125, -44, 69, -124, -122, -108, 116, -111, -82, -19, 121, -97, -119, -48, 72,
            -121, -119, -105, 119, -108, -79, -8, -5, -14, 2, 73, -74, -2, 61, -89, 0, -4, 73, -73, -13, -14, 1, 2, -16,
            78, -70, -24, 14, 24};
    /**
     * Added to lengthSeed. Every call passes -32, so the sum is -1, which makes decodeString read
     * the length from byteTable.
     */
    private static int keyMod = 31;
    private static int keyMultiplier = -2_103_441_405, xorMask = -438_752_751;

    /**
     * Returns the 32-byte HMAC-SHA-256 of inputData keyed by keyData. A null or empty key reaches
     * the last throw, and a null or empty input reaches the one before it. Trace from counter 0:
     * step is 29, next is 86, which is even, so the call goes on; counter becomes 86, stateNext
     * 87, and finally counter is (87 + 15) % 128 = 102.
     */
    public static byte[] transform(byte[] keyData, byte[] inputData) {
        int step = counter + 29;
        int state = step % 128;
        stateNext = state;
        if (keyData != null) {
            int next = state + 57;
            int current = counter = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            if (keyData.length != 0) {
                if (inputData != null) {
                    stateNext = (current + 1) % 128;
                    if (inputData.length != 0) {
                        KeyParameter keyParam = new KeyParameter(keyData, 0, keyData.length);
                        SHA256Digest encryptDecryptAes =
                                new SHA256Digest();
                        HMac cipher =
                                new HMac(encryptDecryptAes);
                        // init binds the key and must come before update; doFinal writes the tag
                        // and resets the HMac.
                        cipher.init(keyParam);
                        cipher.update(inputData, 0, inputData.length);
                        // HMAC-SHA-256 of the input under the key.
                        byte[] result = new byte[cipher.getMacSize()];
                        cipher.doFinal(result, 0);
                        counter = (stateNext + 15) % 128;
                        return result;
                    }
                }
                throw new IllegalArgumentException(decodeString(-32, 2_103_441_416, (byte) 0, (short) 116, 438_752_824).intern());
            }
        }
        throw new IllegalArgumentException(decodeString(-32, 2_103_441_405, (byte) 0, (short) 119, 438_752_824).intern());
    }

    /**
     * The first character is firstChar plus xorMask, and each later one is the previous character
     * moved by a table byte combined with delta and mask. The length index is offset plus
     * keyMultiplier.
     */
    private static String decodeString(int lengthSeed, int offset, byte mask, short delta, int firstChar) {
        StringBuilder sb = new StringBuilder();
        int lengthBase = keyMod;
        int keyLength = lengthSeed + lengthBase;
        boolean lengthInTable = keyLength == -1;

        // The length is read from the table when the seed points there.
        if (lengthInTable) {
            byte[] table = byteTable;
            if (table != null) {
                stateNext = (counter + 15) % 128;
                keyLength = (byte) (table[keyMultiplier + offset] + lengthBase);
            } else {
                keyLength = (short) (shortTable[keyMultiplier + offset] + lengthBase);
            }
        }
        if (keyLength > 0) {
            // Points at the last step byte, which is the length index plus keyLength minus 1. The
            // stepping-back path therefore ends on the byte just after the length.
            int index = offset + keyLength - 2 + keyMultiplier + (lengthInTable ? 1 : 0);
            char c = (char) (firstChar + xorMask);
            sb.append(c);
            stateNext = (counter + 101) % 128;

            for (int count = 1; count < keyLength; count++) {
                byte[] table = byteTable;
                int nextIndex;
                int nextChar;
                if (table != null) {
                    // counter does not change inside the loop, so every character takes the same
                    // branch.
                    int loopStep = counter + 63;
                    stateNext = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        nextIndex = index + 21;
                        nextChar = c - ((byte) (table[index] << delta) & mask);
                    } else {
                        nextIndex = index - 1;
                        short s = (byte) (table[index] + delta);
                        nextChar = c + (s ^ mask);
                    }
                } else {
                    nextIndex = index - 1;
                    short s = (short) (shortTable[index] + delta);
                    nextChar = c + (s ^ mask);
                }
                c = (char) nextChar;
                index = nextIndex;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Despite its name, returns the 20-byte SHA-1 digest of unpackedData. An empty array is hashed
     * like any other, and null raises IllegalArgumentException. An even step, which occurs when
     * counter is odd, throws NullPointerException.
     */
    public static byte[] compress(byte[] unpackedData) {
        int step = counter + 81;
        stateNext = step % 128;
        if (step % 2 != 0) {
            if (unpackedData == null) {
                throw new IllegalArgumentException(decodeString(-32, 2_103_441_428, (byte) 0, (short) 5, 438_752_819).intern());
            }
            SHA1Digest byteBuffer =
                    new SHA1Digest();
            byteBuffer.update(unpackedData, 0,
                    unpackedData.length);
            byte[] packedData = new byte[byteBuffer.getDigestSize()];
            byteBuffer.doFinal(packedData, 0);
            stateNext = (counter + 27) % 128;

            return packedData;
        }
        throw new NullPointerException();
    }

    /**
     * The caller must init the returned HMac with a key before update or doFinal. It is built
     * before the parity check, which throws NullPointerException when counter is odd.
     */
    public static HMac createProcessor() {
        HMac processor = new HMac(new SHA256Digest());
        int step = counter + 113;
        stateNext = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return processor;
    }
}
