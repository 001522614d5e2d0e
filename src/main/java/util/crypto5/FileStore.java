package util.crypto5;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ContextHolder;
import util.secure.core.SecureCipher;

/**
 * The record-store operations the secret stores run through their store's cipher
 * (a {@link BaseKeyStore}): sealing, opening and checking a value, listing the records, and
 * appending a line to a file of the app's private storage. The store name the callers pass
 * along is the one the cipher was opened for.
 */
public class FileStore {

    /** Seals data with the store's cipher. */
    public static byte[] decrypt(String source, SecureCipher cipher, byte[] data) {
        return ((BaseKeyStore) cipher).doEncrypt(data);
    }

    /** Opens data sealed by the store's cipher. */
    public static byte[] encode(SecureCipher cipher, byte[] data) {
        return ((BaseKeyStore) cipher).doDecrypt(data);
    }

    /** The ids of the records kept in the store. */
    public static List<byte[]> loadRecords(String source, SecureCipher cipher) {
        return cipher.getBlocks();
    }

    /** Whether data matches the store's signature of it. */
    public static boolean validate(SecureCipher cipher, byte[] data) {
        return cipher.verify(data, ((BaseKeyStore) cipher).doSign(data));
    }

    /** Appends one line to the private file {@code name}. */
    public static void writeFile(String name, String line) {
        try (OutputStream out = ContextHolder.getContext().openFileOutput(name, Context.MODE_APPEND)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
