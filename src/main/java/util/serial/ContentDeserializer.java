/*
 * Turns the raw bytes of an incoming message into an Envelope. It decodes the bytes with a charset
 * name and parses the text through the registry's FormEncoder. It then checks that the envelope
 * and its locale, subject, content type and content are non-null before returning it. The charset
 * name, the validation source and the per-field messages all come from decryptString. Parse and
 * encoding failures are rewrapped as MessageParseException or OobException, using a message read
 * reflectively from the caught exception. The static counter and step fields are updated as the
 * method runs.
 */
package util.serial;

import com.gemalto.idp.mobile.oob.OobException;

import java.io.UnsupportedEncodingException;

import unnamed.Deserializer;
import unnamed.IncomingMessage;

import util.core.oob.json.FormEncoder;
import util.core.oob.json.ParseException2;
import util.messaging.Envelope;
import util.core.oob.provider.EncoderRegistry;
import util.core.oob.response.MessageParseException;
import util.core.oob.validation.Validator;

public class ContentDeserializer implements Deserializer {
    private static int seed;
    private static byte[] encoded = null;
    private static int counter;
    private static int step;
    /**
     * XORed into every output char. The char cast keeps only the low 16 bits of each result.
     */
    private static long key;

    static {
        initKeys();
        counter = 0;
        step = 1;
        key = -6171652050555535198L;
    }

    // Decrypts an encoded string; its first char is the per-string key.
    private static String decryptString(String s1) {
        Object chars = s1;
        int sum = step + 113;
        int current = sum % 128;
        counter = current;
        int parity = sum % 2;
        int i = 1;
        // The labeled block turns s1 into a char array only when it is non-null. A null s1 leaves
        // chars null, so input[0] below throws NullPointerException.
        convert: {
            if ((parity != 0 ? 0 : 1) != 0) {
                if ((s1 != null ? 0 : 1) != 0) {
                    break convert;
                }
            } else {
                int marker;
                try {
                    int unused = 32 / 0;
                    marker = s1 != null ? 55 : 84;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 55) {
                    break convert;
                }
            }
            current += 45;
            step = current % 128;
            int nextParity = current % 2;
            chars = s1.toCharArray();
        }
        char[] input = (char[]) chars;
        // The first char is the per-string key and is not copied, so output is one char shorter
        // than input.
        char first = input[0];
        char[] output = new char[input.length - 1];
        int round = step + 109;
        counter = round % 128;
        int roundParity = round % 2;
        // i starts at 1 from its declaration above. Example: at i = 2 with first char k, the
        // output char is input[2] ^ 2 * k ^ key, cut to 16 bits, and stored at output[1].
        for (; i < input.length; i++) {
            output[i - 1] = (char) (int) (input[i] ^ i * first ^ key);
        }
        return new String(output);
    }

    @Override
    public IncomingMessage deserialize(String str, byte[] bArr) {
        try {
            // Passed as the second argument to every Validator check below.
            String source = decryptString("")
                    .intern();
            Envelope envelope;
            try {
                FormEncoder encoder = EncoderRegistry.getRegistry();
                String charset = decryptString("").intern();
                // String(byte[], String) throws UnsupportedEncodingException when the named
                // charset is not supported; the second catch handles that case.
                envelope = encoder.decode(new String(bArr, charset), Envelope.class);
            } catch (ParseException2 e) {
                String message;
                try {
                    Class<?> type = ParseException2.class;
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    // first is 0 and second is -1, so decodeName receives 0, -1 and 0. The
                    // no-argument method it names is called on the caught exception, and its
                    // result is cast to String.
                    message = (String) type.getMethod(decodeName(first, second, (byte) (second + 1)), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // A parse failure leaves this method as MessageParseException wrapping the caught
                // exception and that message.
                throw new MessageParseException(e, message);
            } catch (UnsupportedEncodingException e) {
                String message;
                try {
                    Class<?> type = UnsupportedEncodingException.class;
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    message = (String) type.getMethod(decodeName(first, second, (byte) (second + 1)), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw new OobException(e, message);
            }
            int current = step;
            int low = current & 0x73;
            // low + (current ^ 0x73 | low) adds current & 0x73 to current | 0x73, which equals
            // current + 0x73. So sum is step + 115; with step 1, sum is 116.
            int sum = low + (current ^ 0x73 | low);
            int mid = sum % 128;
            counter = mid;
            int parity = sum % 2;
            int lowBit = mid & 1;
            int one = 1;
            int withBit = mid | 1;
            // lowBit + withBit always comes to mid + 1: even mid gives 0 + (mid + 1), odd mid
            // gives 1 + mid. Example: mid 116 gives 117.
            int mixed = (lowBit ^ withBit) + ((withBit & lowBit) << 1);
            step = mixed % 128;
            int mixedParity = mixed % 2;
            // The envelope itself is checked first, before any of its getters is called on it.
            Validator.ensureNotNull(envelope, source);
            Validator.ensureNotNullWithMessage(envelope.getLocale(), source, decryptString("").intern());
            Validator.ensureNotNullWithMessage(envelope.getSubject(), source, decryptString("").intern());
            Validator.ensureNotNullWithMessage(envelope.getContentType(), source,
                    decryptString("").intern());
            Validator.ensureNotNullWithMessage(envelope.getContent(), source, decryptString("").intern());
            int value = counter;
            int xored = value & ~0x13 | ~value & 0x13;
            int carry = -(-((value & 0x13) << 1));
            // The xored and carry terms add up to value + 0x13, so next is counter + 19.
            int next = ((xored | carry) << 1) - (carry ^ xored);
            step = next % 128;
            if ((next % 2 == 0 ? 0 : one) != 0) {
                return envelope;
            }
            try {
                int unused = 98 / 0;
                return envelope;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // Exceptions such as ParseException2 that escape the inner handlers are rethrown
            // unchecked, with no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    private static void initKeys() {
        encoded = new byte[]{};
        seed = 94;
    }

    // Rebuilds a method name from the encoded byte table.
    private static String decodeName(int valueKey, short startKey, short lengthKey) {
        // Writes size = 10 - 3 * lengthKey bytes. Each later byte is the previous value minus the
        // next table entry minus 7. Reads start at index startKey + 5 because index is incremented
        // before each read, so startKey -1 starts at entry 4.
        int size = 10 - lengthKey * 3;
        int value = 103 - valueKey * 3;
        byte[] source = encoded;
        int index = startKey + 4;
        byte[] out = new byte[size];
        int pos;
        if (source == null) {
            value = value + -index - 7;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            // Returns after byte size is written. The table lookup below is never done for the
            // final byte.
            if (next == size) {
                return new String(out, 0);
            }
            index++;
            value = value + -source[index] - 7;
            pos = next;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
