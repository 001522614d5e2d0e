/*
 * Parses a response body into a SessionResult and rejects it unless the result and its locale,
 * subject, MSP frame and meta are non-null. The bytes become text through a charset name, and the
 * registry's FormEncoder parses that text. Parse or encoding failures are rewrapped as
 * MessageParseException or OobException with a message read reflectively from the caught
 * exception. The charset, source and messages come from decryptString: it unpacks int pairs into
 * four-char blocks, runs BlockCipher.transform on each block with a copy of cipherKey, and cuts
 * the result to a given length.
 */
package util.serial;

import com.gemalto.idp.mobile.oob.OobException;

import java.io.UnsupportedEncodingException;

import unnamed.Deserializer;
import unnamed.IncomingMessage;

import util.core.oob.cipher.BlockCipher;
import util.core.oob.json.FormEncoder;
import util.core.oob.json.ParseException2;
import util.messaging.SessionResult;
import util.core.oob.provider.EncoderRegistry;
import util.core.oob.response.MessageParseException;
import util.core.oob.validation.Validator;

public class ResponseDeserializer implements Deserializer {
    private static int seed;
    private static byte[] encoded = null;
    private static int counter;
    private static int step;
    /**
     * Cloned on each decryptString call, so any change transform makes to its key array stays
     * within that call.
     */
    private static int[] cipherKey;

    static {
        initKeys();
        counter = 0;
        step = 1;
        cipherKey = new int[]{};
    }

    // Decrypts an encoded string block by block with the cipher key.
    private static String decryptString(int[] data, int length) {
        int sum = counter + 69;
        step = sum % 128;
        int parity = sum % 2;
        char[] block = new char[4];
        // Each pair of ints yields four chars, so out holds twice as many chars as data holds
        // ints. data needs an even length, because data[i + 1] is read for every even i.
        char[] out = new char[data.length << 1];
        int[] key = (int[]) cipherKey.clone();
        for (int i = 0; (i < data.length ? 1 : 0) != 0; i += 2) {
            int round = counter + 1;
            step = round % 128;
            int roundParity = round % 2;
            int word = data[i];
            // The high 16 bits of each int fill the first char, and the char cast keeps the low 16
            // bits for the second.
            block[0] = (char) (word >> 16);
            block[1] = (char) word;
            int nextWord = data[i + 1];
            block[2] = (char) (nextWord >> 16);
            block[3] = (char) nextWord;
            BlockCipher.transform(block, key, false);
            // Pair i starts at out[2 * i]. Example: the pair at i = 2 fills out[4] to out[7].
            int offset = i << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
        }
        // length cuts off trailing chars of the last block. Example: four ints give eight chars,
        // and length 5 keeps the first five.
        return new String(out, 0, length);
    }

    @Override
    public IncomingMessage deserialize(String str, byte[] bArr) {
        try {
            String source = decryptString(new int[]{}, 32).intern();
            int zero = 0;
            SessionResult sessionResult;
            try {
                FormEncoder encoder = EncoderRegistry.getRegistry();
                String charset = decryptString(new int[]{}, 5).intern();
                // String(byte[], String) throws UnsupportedEncodingException for an unsupported
                // charset, which the second catch turns into an OobException.
                sessionResult = encoder.decode(new String(bArr, charset), SessionResult.class);
            } catch (ParseException2 e) {
                String message;
                try {
                    Class<?> type = ParseException2.class;
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    // decodeName gets 0, 0 and 0. The method it names is called on the caught
                    // exception, and the result is used as the wrapper's message.
                    message = (String) type.getMethod(decodeName(first, second, (byte) second), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw new MessageParseException(e, message);
            } catch (UnsupportedEncodingException e) {
                String message;
                try {
                    Class<?> type = UnsupportedEncodingException.class;
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    message = (String) type.getMethod(decodeName(first, second, (byte) second), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw new OobException(e, message);
            }
            int current = counter;
            // The XOR term plus the doubled AND term equals current + 0x15, so step becomes
            // (counter + 21) modulo 128.
            int mixed = (current & ~0x15 | ~current & 0x15) + ((current & 0x15) << 1);
            step = mixed % 128;
            int parity = mixed % 2;
            // sessionResult is checked before its getters are called. Each field check then passes
            // its own message string.
            Validator.ensureNotNull(sessionResult, source);
            Validator.ensureNotNullWithMessage(sessionResult.getLocale(), source,
                    decryptString(new int[]{}, 6).intern());
            Validator.ensureNotNullWithMessage(sessionResult.getSubject(), source,
                    decryptString(new int[]{}, 7).intern());
            Validator.ensureNotNullWithMessage(sessionResult.getMspFrame(), source,
                    decryptString(new int[]{}, 8).intern());
            Validator.ensureNotNullWithMessage(sessionResult.getMeta(), source, decryptString(new int[]{}, 4).intern());
            // step + 80 - 1, so counter becomes (step + 79) modulo 128.
            int next = step + 80 - 1;
            counter = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 0) {
                return sessionResult;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rebuilds a method name from the encoded byte table.
    private static String decodeName(short startKey, byte valueKey, byte lengthKey) {
        // Unlike the decodeName versions in the other classes, this one adds each table entry
        // rather than subtracting it. It writes size = 10 - 3 * lengthKey bytes and reads size - 1
        // entries, starting at index 4 - 2 * startKey.
        int value = 103 - valueKey * 3;
        int size = 10 - lengthKey * 3;
        byte[] source = encoded;
        int index = 4 - startKey * 2;
        byte[] out = new byte[size];
        int last = size - 1;
        int pos;
        if (source == null) {
            value = last + value - 7;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            // Stops right after writing the last byte, so the table is never read past the entry
            // needed for it.
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            value = value + source[index] - 7;
            index++;
        }
    }

    private static void initKeys() {
        encoded = new byte[]{};
        seed = 62;
    }

    /**
     * Rethrows any Throwable unchecked. Erasure of T means no cast happens at run time.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
