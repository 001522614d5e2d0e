/*
 * Checks provisioning parameters against their type after passing them to the base class with the
 * V1 protocol version. Type 1 needs size 16 and a 16-byte key; type 2 accepts three size and
 * key-length pairs; any other type is accepted unchecked.
 */
package util.provisioning;

import util.crypto.xtea.CharCipher2;

public class ProvisioningParams extends BaseParameters {
    private static int scratch;
    private static int step = 1;

    public ProvisioningParams(byte type, int size, int first, int second, byte[] data, byte[] key) {
        // The base constructor runs first, so it receives the arguments even when the checks below
        // then throw.
        super(unnamed.ProvisioningProtocol.PROVISIONING_PROTOCOL_V1.getVersion(), type, size, first, second, data, key);
        switch (type) {
            case 1:
                if (key.length != 16) {
                    throw new IllegalArgumentException(decodeMessage("").intern());
                } else if (size != 16) {
                    throw new IllegalArgumentException(decodeMessage("").intern());
                } else {
                    return;
                }
            case 2:
                // Accepted pairs are size 20 or 32 with a 32-byte key, or size 64 with a 64-byte
                // key; size 20 with a 64-byte key fails all three.
                if ((size != 20 || key.length != 32) && (size != 32 || key.length != 32) && (size != 64 || key.length != 64)) {
                    throw new IllegalArgumentException(decodeMessage("").intern());
                } else {
                    return;
                }
            default:
                return;
        }
    }

    private static char keyA = 0x0529;
    private static char keyD = 0x868b;
    private static char keyC = 0x0ea6;
    private static char keyB = 0x6fe1;

    // Deciphers the text two chars at a time; the first decoded char holds the length
    private static String decodeMessage(String input) {
        int start = step + 125;
        scratch = start % 128;

        char[] chars = input != null ? input.toCharArray() : null;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];

        for (int index = 0; index < chars.length; index += 2) {
            int next = scratch + 117;
            step = next % 128;

            pair[0] = chars[index];
            pair[1] = chars[index + 1];

            // The pair is rewritten in place using the four static key chars.
            CharCipher2.transform(pair, keyA, keyC, keyB, keyD);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
        }

        // A count of 5 yields the five chars at indices 1 to 5.
        char count = decoded[0];
        String result = new String(decoded, 1, count);

        int last = step + 11;
        scratch = last % 128;

        return result;
    }
}
