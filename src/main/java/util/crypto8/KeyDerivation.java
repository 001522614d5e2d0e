/*
 * Derives key material from an input and a seed in a way that resembles the PBKDF2 block function.
 * expandKey splits the requested length into cipher-block-sized pieces, and deriveBlock builds
 * each piece by running blockCipher.apply over the key plus a block index several times, XORing
 * every round's output together. derive supplies a seed from loadSeed and hands it to
 * Codec.applyKeyMask afterwards. Every method reads and rewrites the shared static flowCounter and
 * flowParity, so which branch a call takes depends on the calls made before it.
 */
package util.crypto8;

import unnamed.IntMath;

import util.common.core.algorithm.BlockCipher;
import util.codec.Codec;
import util.reflect.MethodMarker;

/**
 * Derives key material block by block, each block being the XOR of several transform rounds.
 */
public final class KeyDerivation {

    // state mixed on every call; some states make a call fail
    private static int flowCounter = 1, flowParity;
    private static int charBase = -455221700, lengthBase = 68, dataOffset = -2139135163;
    private static short[] wideStringData;
    private static byte[] stringData = new byte[]{};

    /**
     * Derives key material from the given input using the built-in seed.
     */
    public static byte[] derive(byte[] input) {
        // The parity of flowParity plus 15 picks the parameters: even gives 4 rounds and 109
        // output bytes, odd gives 3 rounds and 16 bytes; for example, flowParity 0 gives 15, which
        // is odd, so 3 rounds and 16 bytes.
        int i = flowParity + 15;
        flowCounter = (i) % 128;
        byte[] blockHash;
        if ((0x1 & (i) % 2) == 0) {
            byte[] kSeed = loadSeed();
            try {
                blockHash = expandKey(BlockCipher.DEFAULT, input, kSeed, 4, 109);
            } finally {
                Codec.applyKeyMask(kSeed);
            }
        } else {
            byte[] kSeed = loadSeed();
            try {
                blockHash = expandKey(BlockCipher.DEFAULT, input, kSeed, 3, 16);
            } finally {
                Codec.applyKeyMask(kSeed);
            }
        }
        int next = IntMath.mix(flowCounter, 3, 1, 1);
        flowParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return blockHash;
    }

    @MethodMarker
    public static byte[] expandKey(BlockCipher blockCipher, byte[] input, byte[] key, int rounds, int outputSize) {
        int step = flowCounter + 43;
        flowParity = step % 128;
        byte[] output = new byte[outputSize];
        step = flowParity + 95;
        flowCounter = step % 128;
        int blockCount = 0;
        // When each pass adds one, blockCount ends as outputSize divided by the block size,
        // rounded up; with 109 bytes and a 16-byte block that is 7.
        while (blockCount * blockCipher.getBlockSize() < output.length) {
            step = flowParity + 45;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                blockCount += 10;
                continue;
            }
            blockCount++;
        }
        // size of the last, possibly partial, block
        int remaining = outputSize - blockCipher.getBlockSize() * (blockCount - 1);
        step = flowCounter + 97;
        flowParity = step % 128;
        // With 109 bytes and 16-byte blocks, remaining is 109 - 16 * 6 = 13, so the seventh block
        // adds only its first 13 bytes.
        int offset = 0;
        // Block indices start at 1 because deriveBlock writes the index into the salt, and each
        // index gives a different block.
        int blockIndex = 1;
        while (blockIndex <= blockCount) {
            step = flowCounter + 121;
            flowParity = step % 128;
            byte[] block = deriveBlock(blockCipher, input, key, rounds, blockIndex);
            if (step % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            if (blockIndex == blockCount) {
                System.arraycopy(block, 0, output, offset, remaining);
                offset += remaining;
                flowCounter = (flowParity + 93) % 128;
            } else {
                System.arraycopy(block, 0, output, offset, blockCipher.getBlockSize());
                offset += blockCipher.getBlockSize();
                flowCounter = (flowParity + 37) % 128;
            }
            Codec.applyKeyMask(block);
            blockIndex++;
            flowParity = (flowCounter + 19) % 128;
        }
        flowParity = (flowCounter + 35) % 128;
        return output;
    }

    @MethodMarker
    private static byte[] deriveBlock(BlockCipher blockCipher, byte[] input, byte[] key, int rounds, int blockIndex) {
        int step = flowParity + 1;
        flowCounter = step % 128;
        int round = 0;
        // On the odd path the limit is 255 because only the low byte of the index is stored; index
        // 256 would wrap to 0 and repeat block 0's input.
        if (step % 2 == 0 ? 29348 < blockIndex : 255 < blockIndex) {
            throw new IllegalArgumentException(decodeString((byte) 0, -69, (short) 0, 2139135163, 455221773).intern());
        }
        byte[] result = new byte[blockCipher.getBlockSize()];
        // tmp is the key followed by a four-byte big-endian index with only its last byte set; a
        // 23-byte key with index 2 gives 27 bytes ending 0, 0, 0, 2.
        byte[] tmp = new byte[key.length + 4];
        byte[] indexBytes = new byte[]{0, 0, 0, 0};
        indexBytes[3] = (byte) blockIndex;
        System.arraycopy(key, 0, tmp, 0, key.length);
        System.arraycopy(indexBytes, 0, tmp, key.length, 4);
        flowCounter = (flowParity + 57) % 128;
        byte[] block = tmp;
        // The do-while runs at least once, so a rounds value of 0 or less still gives one round;
        // each round feeds the previous output back in as the block.
        do {
            block = blockCipher.apply(input, block);
            // xorInPlace walks result's length, the block size, so each apply output must be at
            // least that long.
            xorInPlace(result, block);
        } while (++round < rounds);
        flowCounter = (flowParity + 77) % 128;
        Codec.applyKeyMask(block);
        Codec.applyKeyMask(indexBytes);
        Codec.applyKeyMask(tmp);
        flowCounter = (flowParity + 3) % 128;
        return result;
    }

    /**
     * Builds a string whose first character is base plus charBase; each later character adds the
     * next table entry, read backwards, plus add, XORed with xorKey. A computed length of -1 means
     * the length is read from the table instead.
     */
    private static String decodeString(byte xorKey, int offset, short add, int magic, int base) {
        StringBuilder result = new StringBuilder();
        int strOffset = 0;
        int strLength = offset + lengthBase;
        boolean lookupLength = strLength == -1;
        if (lookupLength) {
            if (stringData != null) {
                strLength = (byte) (stringData[dataOffset + magic] + lengthBase);
            } else {
                strLength = (short) (wideStringData[dataOffset + magic] + lengthBase);
            }
        }
        if (strLength > 0) {
            if (lookupLength) {
                int flowStep = flowParity + 19;
                flowCounter = flowStep % 128;
                strOffset = 1;
            }
            int index = magic + strLength - 2 + dataOffset + strOffset;
            char c = (char) (base + charBase);
            result.append(c);
            for (int i = 1; i < strLength; i++) {
                short val;
                if (stringData != null) {
                    val = (byte) (stringData[index--] + add);
                } else {
                    val = (short) (wideStringData[index--] + add);
                }
                c += val ^ xorKey;
                result.append(c);
            }
        }
        String s = result.toString();
        int step = flowParity + 27;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return s;
    }

    private KeyDerivation() { }

    /**
     * XORs mask into target element by element over target's full length, so mask must be at least
     * as long as target.
     */
    public static void xorInPlace(byte[] target, byte[] mask) {
        int start = flowParity;
        flowCounter = (start + 3) % 128;
        flowCounter = (start + 43) % 128;
        for (int i = 0; i < target.length; i++) {
            flowParity = (flowCounter + 73) % 128;
            target[i] = (byte) (target[i] ^ mask[i]);
            flowCounter = (flowParity + 63) % 128;
        }
        int step = flowCounter + 51;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns a new 23-byte array on each call, so the caller owns it; derive masks it once
     * expandKey finishes.
     */
    private static byte[] loadSeed() {
        int step = flowCounter + 51;
        flowParity = step % 128;
        byte[] input = new byte[]{};
        byte[] key = new byte[23];
        System.arraycopy(input, 0, key, 0, 23);
        byte[] kSeed = new byte[]{};
        xorInPlace(key, kSeed);
        step = flowCounter + 73;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return key;
    }
}
