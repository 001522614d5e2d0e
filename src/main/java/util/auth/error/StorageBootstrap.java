package util.auth.error;

import util.crypto.xtea.CharCipher3;
import util.store.session.SessionObserver;

/**
 * Static helpers that reset, release and read stored key data.
 */
public final class StorageBootstrap {

    private static long seedKey = -8230111399581160937L;

    public static void initStorage() {
        IdpBridge.instance.flushAll();
        SessionObserver.deleteKey(decodeText("").intern());
    }

    // Decodes an obfuscated literal; the first four characters act as the key.
    private static String decodeText(String input) {
        final char[] chars = null == input ? null : input.toCharArray();

        final char[] decoded = CharCipher3.transform(seedKey, chars);

        for (int i = 4; i < decoded.length; ++i) {
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * seedKey);
        }

        return new String(decoded, 4, decoded.length - 4);
    }


    public static void releaseStorage() {
        try {
            IdpBridge.instance.flushAll();
        } catch (Throwable ignored) {
            // errors while flushing are ignored
        }

        SessionObserver.clearSession();
    }


    public static byte[] readStorageKey() {
        final byte[] ret = SessionObserver.fetchKey(decodeText("").intern());

        return ret;
    }

}
