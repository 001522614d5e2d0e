package util.names;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

import util.crypto.xtea.ArrayMixer;
import util.idp.api.FeatureSet;
import util.a.y.nativebridge.NativeBridge;

/*
 * Lists and checks the key names held by the native bridge.
 */

public class NameSet implements FeatureSet {

    private static int xorInt;
    private static char xorChar = '\ued01';
    private static long xorLong;

    /**
     * Works on clones of the seed and key, so the caller's arrays stay unchanged. The result has
     * the same length as data.
     */
    private static String decodeString(int offset, String seed, char seedKey, String data, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] state = (seed != null ? seed.toCharArray() : null).clone();
        char[] keyState = keyChars.clone();
        state[0] = (char) (seedKey ^ state[0]);
        keyState[2] += (char) offset;
        int length = dataChars.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            ArrayMixer.mix(state, keyState, i);
            out[i] = (char) (int) (dataChars[i] ^ state[(i + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
        }
        return new String(out);
    }

    /**
     * Return a set of Strings of all keys in this key ring.
     *
     * @return A Set of Strings of every key known to this ring.
     */
    @Override
    public Set<String> getKeyNames() {
        // The sizes start as a guess: ten length slots and a one-byte buffer. A first reply of
        // -102 brings back the real count and lengths.
        int[] count = {10};
        int[] lengths = new int[10];
        int[] totalLength = {1};
        byte[] totalNames = new byte[1];

        HashSet<String> keySet = new HashSet<>();

        // -102 means the buffers are too small; retry with sizes reported by the native side
        int retValue = NativeBridge.instance.getNames(totalNames, totalLength, lengths, count);
        if (retValue == -102) {
            // Only a count above ten needs a larger lengths array and a repeat call.
            if (count[0] > 10) {
                lengths = new int[count[0]];
                retValue = NativeBridge.instance.getNames(totalNames, totalLength, lengths, count);
            }
        }
        if (retValue == -102) {
            // The byte buffer must hold all names back to back
            totalLength[0] = 0;
            // The buffer size is the sum of every slot. For example, lengths 3, 5 and 0 give an
            // 8-byte buffer.
            for (int j = 0; j < lengths.length; j++) {
                totalLength[0] += lengths[j];
            }

            totalNames = new byte[totalLength[0]];
            retValue = NativeBridge.instance.getNames(totalNames, totalLength, lengths, count);
        }

        // Any other return code leaves the set empty.
        if (retValue == 0) {
            // Each name starts where the previous one ends in totalNames
            int index = 0;
            // All slots are walked, so zero-length slots give empty strings, which are skipped
            // below.
            for (int i = 0; i < lengths.length; i++) {
                try {
                    String name = new String(totalNames, index, lengths[i],
                            decodeString(469351354, "\ubaa1\uf9bb\ucf1b\u126a", '\u6acf', "\u8319\ud20c\u316a\u4598\u4a9a",
                                    "\0\0\0\0").intern());
                    // HashSet also drops duplicate names.
                    if (!name.equals(""))
                        keySet.add(name);

                } catch (UnsupportedEncodingException e) {
                    // Skip names that cannot be decoded
                }
                index += lengths[i];
            }
        }

        return keySet;
    }

    /**
     * Check if the given key is in this key store.
     *
     * @param keyName The name of the key to check
     * @return {@code true} If the key exists, {@code false otherwise}
     */
    @Override
    public boolean containsKey(String keyName) {

        boolean result = NativeBridge.instance.checkName(keyName);

        return result;

    }

}
