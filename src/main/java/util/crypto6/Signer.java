/*
 * Base for keyed transforms of byte data with an IV, where each subclass supplies sign, verify and
 * blockSize. The create factory maps type codes 3 and 5 to GcmCipher and 4 to CipherTransform, and
 * throws SessionException for any other code, with a message built by decryptString.
 */
package util.crypto6;

import unnamed.ArrayCopier;

import util.crypto7.CipherTransform;
import util.crypto7.GcmCipher;
import util.auth.error.SessionException;
import util.secure.store.KeyEntry;

public abstract class Signer {
    /**
     * Subtracted from, not XORed with, each char in decryptString.
     */
    private static int xorKey = 97;

    public static Signer create(int signerType) {
        switch (signerType) {
        case 3:
        case 5:
            // The same code goes to the constructor, so types 3 and 5 share a class but keep their
            // type.
            return new GcmCipher(signerType);
        case 4:
            return new CipherTransform(signerType);
        default:
            throw new SessionException(decryptString(11, 201, 21, "", false).intern());
        }
    }

    private static String decryptString(int shift, int prime, int len, String in, boolean reverse) {
        char[] data = (in == null) ? null : in.toCharArray();
        char[] r = new char[len];
        for (int i = 0; i < len; i++) {
            // Each char is shifted by prime - xorKey and wraps modulo 65536, so prime 201 adds
            // 104.
            r[i] = (char) ((char) (data[i] + prime) - xorKey);
        }
        if (shift > 0) {
            char[] dest = new char[len];
            ArrayCopier.copy(r, 0, dest, 0, len, len, shift, dest, 0, r, shift, dest, shift, r, 0);
        }
        // When set, the chars come out in reverse order.
        if (reverse) {
            char[] dest = new char[len];
            for (int i = 0; i < len; i++) {
                dest[i] = r[len - i - 1];
            }
            r = dest;
        }
        return new String(r);
    }

    public abstract byte[] sign(KeyEntry key, byte[] data, byte[] iv);

    public abstract byte[] verify(KeyEntry key, byte[] data, byte[] iv);

    public abstract int blockSize();
}
