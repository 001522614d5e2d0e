/*
 * Builds the sensitive containers: byte arrays are wrapped in SecureBytes, and text, or bytes
 * meant as text, in EncodedText. The one-argument fromString first recovers an encoding name with
 * decodeString, interns it and hands off to the two-argument form. As in SecureBytes, each method
 * steps two static counters, and fromString(text) throws when its final check is odd.
 */
package util.codec;

import unnamed.SensitiveBytes;
import unnamed.SensitiveDataFactory;
import unnamed.SensitiveString;

import util.a.y.dt.BlockCipher;

public final class SecureFactory implements SensitiveDataFactory, unnamed.SecureContainerFactory {

    // Shared counters stepped on every call; their parity decides the trap branches below.
    private static int primaryCounter = 1;

    private static int secondaryCounter;

    // Placeholder key for decodeString.
    private static int[] stringKey = new int[18];

    /**
     * Reads encoded two ints at a time and splits each int into its high and low 16 bits as two
     * chars. Each pair yields a four-char block that BlockCipher.transform rewrites before it is
     * copied to output. encoded must have even length, because encoded[index + 1] is read on every
     * pass. The output holds twice as many chars as there are ints and is cut to length: four ints
     * give eight chars, of which the call below keeps five.
     */
    private static String decodeString(int[] encoded, int length) {
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        char[] block = new char[4];
        char[] output = new char[encoded.length << 1];
        // transform gets a clone, so stringKey itself is never passed out.
        int[] key = stringKey.clone();
        int index = 0;

        while (index < encoded.length) {
            int loopStep = secondaryCounter + 41;
            primaryCounter = loopStep % 128;
            int first = encoded[index];
            block[0] = (char) (first >> 16);
            block[1] = (char) first;
            int second = encoded[index + 1];
            block[2] = (char) (second >> 16);
            block[3] = (char) second;
            BlockCipher.transform(block, key, false);
            int offset = index << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            index += 2;
        }

        return new String(output, 0, length);
    }

    @Override
    public SensitiveString fromString(String text) {
        int start = primaryCounter;
        int mixed = start ^ 0x35;
        int step = ((start & 0x35 | mixed) << 1) - mixed;
        secondaryCounter = step % 128;
        SensitiveString result = fromString(text, decodeString(new int[]{-1270319413, 1441045728, -1559841158, -56166410}, 5).intern());
        int current = primaryCounter;
        // check is primaryCounter + 0x45, where primaryCounter was last set inside decodeString;
        // an odd value throws after the result is already built.
        int check = ((current ^ 0x45 | current & 0x45) << 1) - (~current & 0x45 | current & ~0x45);
        secondaryCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return result;
    }

    public SensitiveString fromString(String text, String encoding) {
        SensitiveString result = new EncodedText(text, encoding);
        int current = secondaryCounter;
        int step = (current ^ 0x27) - ~-(-((current & 0x27) << 1)) - 1;
        primaryCounter = step % 128;
        return result;
    }

    public SensitiveBytes createByteArray(byte[] bytes, boolean wipeSource) {
        // wipeSource passes straight through, so with true the caller's array is masked only after
        // SecureBytes has cloned it.
        SensitiveBytes sec = new SecureBytes(bytes, wipeSource);
        int step = primaryCounter + 81;
        secondaryCounter = step % 128;
        return sec;

    }

    public SensitiveString fromByteArray(byte[] bytes, boolean wipeSource) {
        EncodedText encodedText = new EncodedText(bytes, wipeSource);
        int current = primaryCounter;
        int low = current & 0x35;
        int mixed = -(-(current ^ 0x35 | low));
        int step = ((low | mixed) << 1) - (mixed ^ low);
        secondaryCounter = step % 128;
        return encodedText;
    }
}
