/*
 * Hands protocol version 3 parameters to BaseParameters, then checks version, key length and key
 * size, throwing IllegalArgumentException on a mismatch. Messages come from decodeString, which
 * runs CharCipher3 with a fixed mask and then strips a four-character rolling-key prefix.
 */
package util.provisioning;

import unnamed.ProvisioningProtocol;

import util.crypto.xtea.CharCipher3;

public class EaxParameters extends BaseParameters
{
    private static long keyMask = -1519488595139494950L;
    private static int stateSeed = 1;
    private static int lastState;

    /**
     * Version 1 needs keyLength 16 and a 16-byte key. Version 2 needs keyLength 20 or 32 with a
     * 32-byte key, or 64 with a 64-byte key. Other versions return unchecked.
     */
    public EaxParameters(byte version, int keyLength, int nonceLength, int macLength, byte[] salt, byte[] key) {
        super(ProvisioningProtocol.PROVISIONING_PROTOCOL_V3.getVersion(), version,
                keyLength, nonceLength, macLength, salt, key);
        boolean z2;
        if (version != 1) {
            if (version != 2) {
                return;
            }
            if (!((keyLength == 20 && key.length == 32) || (keyLength == 32 && key.length == 32) || (keyLength == 64 && key.length == 64))) {
                z2 = false;
            } else {
                z2 = true;
            }
            if (!z2) {
                throw new IllegalArgumentException(decodeString("").intern());
            }
        } else if (!(key.length == 16)) {
            throw new IllegalArgumentException(decodeString("").intern());
        } else if (!(keyLength == 16)) {
            throw new IllegalArgumentException(decodeString("").intern());
        }
    }

    // The first four decoded characters act as a rolling key for the rest
    private static String decodeString(String text) {
        char[] chars = null;
        if (text != null) {
            int i = stateSeed + 7;
            lastState = i % 128;
            if (!(i % 2 == 0)) {
                chars = text.toCharArray();
                try {
                    int i2 = 47 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                chars = text.toCharArray();
            }
        }
        char[] decoded = CharCipher3.decode(keyMask, chars);
        int i3 = lastState + 47;
        stateSeed = i3 % 128;
        int i = i3 % 2;
        // From index 4 on, each char is XORed with one of the first four chars, chosen by i2 % 4,
        // and with the low 16 bits of (i2 - 4) * keyMask. Index 5, for example, uses decoded[1]
        // and 1 * keyMask.
        for (int i2 = 4; i2 < decoded.length; i2++) {
            int i4 = stateSeed + 87;
            lastState = i4 % 128;
            int i5 = i4 % 2;
            decoded[i2] = (char) (decoded[i2] ^ decoded[i2 % 4] ^ (((long) (i2 - 4)) * keyMask));
        }
        // Only the characters after the four key characters are returned.
        return new String(decoded, 4, decoded.length - 4);
    }
}
