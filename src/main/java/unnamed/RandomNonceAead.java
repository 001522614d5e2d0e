/*
 * Wraps NonceCipher into an authenticated cipher. Each encryption draws a fresh 24-byte random
 * nonce and stores it in front of the output, so decrypt reads the nonce back from the first 24
 * bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class RandomNonceAead implements AuthenticatedCipher {

    public final NonceCipher cipher;

    public RandomNonceAead(byte[] key) throws GeneralSecurityException {
        cipher = new NonceCipher(key);
    }

    // Output layout: 24-byte random nonce, ciphertext, 16-byte tag
    @Override
    public final byte[] encrypt(byte[] data, byte[] aad) throws GeneralSecurityException {
        // The buffer is sized exactly: 5 data bytes give 5 + 24 + 16 = 45 bytes, and array()
        // returns the whole backing array.
        ByteBuffer buffer = ByteBuffer.allocate(data.length + 24 + 16);
        byte[] nonce = RandomBytes.generate(24);
        buffer.put(nonce);
        cipher.encrypt(buffer, nonce, data, aad);
        return buffer.array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Input shorter than nonce plus tag (40 bytes) cannot hold both, so it is rejected before
        // any slicing.
        if (ciphertext.length < 24 + 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] nonce = Arrays.copyOf(ciphertext, 24);
        // The wrap shares the array without copying; the buffer's position starts at 24, just past
        // the nonce.
        ByteBuffer buffer = ByteBuffer.wrap(ciphertext, 24, ciphertext.length - 24);
        return cipher.decrypt(buffer, nonce, associatedData);
    }
}
