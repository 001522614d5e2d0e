/*
 * Decodes three one-element name arrays during class initialization by passing literals through
 * decryptString, which XORs each input char with a key array stirred by ArrayMixer and with fixed
 * keys. The static block must call initStatics first, since decryptString reads those keys.
 * stateIndex and stateCounter, updated mod 128, pick the decoding branch and decide whether
 * initialization ends in an ArithmeticException, which the JVM reports as
 * ExceptionInInitializerError.
 */
package util.cipher;

import util.crypto.xtea.ArrayMixer;

/**
 * Holds string constants that are kept in obfuscated form and decoded when the class is initialized.
 */
class StringConstants {
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;
    /**
     * This initializer runs before the static block because it appears earlier in the text, so
     * stateIndex is 1 when decoding starts.
     */
    private static int stateIndex = 1;
    public static final String[] NAMES_A;
    public static final String[] NAMES_B;
    public static final String[] NAMES_C;
    private static int stateCounter;

    static {
        initStatics();
        NAMES_A = new String[] {
            decryptString(0, "", '\u3a25', "", "").intern()
        };
        NAMES_B = new String[] {
            decryptString(0, "", '\u0921', "", "").intern()
        };
        NAMES_C = new String[] {
            decryptString(467705249, "", '\ub761', "", "").intern()
        };
        // next = stateIndex + 0x4b into stateCounter; an odd value throws from the division while
        // the class is still initializing.
        int state = stateIndex;
        int low = state & 0x4b;
        int high = -(-(state ^ 0x4b | low));
        int next = ((low | high) << 1) - (high ^ low);
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            try {
                int trap = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes an obfuscated string by XOR'ing the input with a key stream mixed from {@code key2} and {@code seed}.
     */
    private static String decryptString(int key1, String key2, char saltval, String input, String seed) {
        Object seedChars = seed;
        Object inputChars = input;
        Object keyChars = key2;
        if (seed != null) {
            // A non-null seed moves stateIndex to stateCounter + 105, and stateCounter to that
            // value + 27.
            int first = stateCounter + 105;
            stateIndex = first % 128;
            int firstParity = first % 2;
            seedChars = seed.toCharArray();
            int second = stateIndex + 27;
            stateCounter = second % 128;
            int secondParity = second % 2;
        }
        char[] seedArray = (char[]) seedChars;
        int index = 0;
        char[] inputArray = (char[]) ((input != null ? 0 : 1) == 0 ? input.toCharArray() : inputChars);
        char[] keyArray = ((char[]) (key2 != null ? key2.toCharArray() : keyChars)).clone();
        char[] mixArray = seedArray.clone();
        keyArray[0] = (char) (saltval ^ keyArray[0]);
        // The same preconditions as in SecureChannel.decryptString apply: a non-null seed of at
        // least three chars, and a key2 of at least four chars for non-empty input.
        mixArray[2] += (char) key1;
        int length = inputArray.length;
        char[] result = new char[length];
        while ((index < length ? 22 : 3) != 3) {
            // round = stateIndex + 97, and nothing in the loop writes stateIndex, so every
            // position takes the same branch.
            int round = stateIndex + 97;
            stateCounter = round % 128;
            if (round % 2 != 0) {
                ArrayMixer.mix(keyArray, mixArray, index);
                result[index] = (char) ((inputArray[index] ^ keyArray[(index >>> 2) - 2] ^ keyLong) & keyInt ^ keyChar);
                index += 27;
                continue;
            }
            // The even branch matches SecureChannel.decryptString: one char per step, XORed with
            // key element (index + 3) % 4 and the three fixed keys.
            ArrayMixer.mix(keyArray, mixArray, index);
            result[index] = (char) (inputArray[index] ^ keyArray[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            index++;
        }
        return new String(result);
    }

    public static void initStatics() {
        keyChar = '\0';
        keyLong = -5853839312546617506L;
        keyInt = 0;
    }
}
