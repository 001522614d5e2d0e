/*
 * Wraps one engine session: the constructor opens it, sealPayload encrypts a payload for a public
 * key built from caller bytes, unwrapPayload decrypts and checks the result's algorithm, and close
 * releases the session. sealPayload stores the key id, and unwrapPayload returns data only after a
 * non-empty id has been stored, so a seal must come first. Engine failures are rethrown as
 * IdpRuntimeException, with text and arguments from the static decode helpers or from methods of
 * the caught exception called by reflection.
 */
package util.auth.error;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import java.io.UnsupportedEncodingException;
import java.security.PublicKey;

import unnamed.PublicKeys;
import util.codec.Codec;
import util.auth.sdk.crypto.CacheEntry;
import util.auth.sdk.crypto.CryptoEngine;
import util.cipher3.CryptoException;
import util.auth.sdk.crypto.CryptoPayload;
import util.auth.sdk.crypto.PayloadAlgorithm;

/**
 * Service wrapper around the underlying crypto service.
 */
public class CryptoSession {

  /**
   * Created once in the constructor and set to null by close; nothing here recreates it.
   */
  private CacheEntry session;

  // Key id passed to the last sealPayload call.
  private String kid;

  public CryptoSession() {
    try {
      session = CryptoEngine.create();
    } catch (CryptoException nex) {
      // The message and its argument are read from the caught exception by calling no-argument
      // methods by name; the last decodeLiteral argument sets the name length, 10 characters for 0
      // and 8 for 1.
      throw new IdpRuntimeException((String) invokeOn(nex, decodeLiteral((byte) -1, (byte) 0, (byte) 0)),
          new Object[]{invokeOn(nex, decodeLiteral((byte) (keyBytes[9] - 1), (byte) 0, (byte) 1))});
    }
  }

    private static char[] alphabet = new char[]{};
    static {
        // Runs when the class loads. keyBytes and keySeed are declared further down without
        // initializers, so the values set here are not reset by textual order.
        initKeyBytes();
    }

    /**
     * While true, decodeString reads only its string argument and ignores text and codePoints.
     */
    private static boolean useTable = true;
    private static int charOffset = 176;
    private static boolean flagSet = true;

    /**
     * Seals the payload.
     */
    public byte[] sealPayload(String payload, String kid, byte[] pfxCipher,
                              byte[] pfxPassword) {
        Codec.requireNonEmptyString(payload, kid);
        Codec.requireNonEmptyBytes(pfxCipher, decodeString(null, null, "", 127).intern());
        Codec.requireNonEmptyBytes(pfxPassword, decodeString(null, null, "", 127).intern());
        // Stored before the engine call, so the id is kept even if sealing then fails.
        this.kid = kid;
        try {
            // pfxPassword goes first and pfxCipher second when building the key.
            final PublicKey key = PublicKeys.fromBytes(pfxPassword, pfxCipher);
            // getBytes() uses the platform default charset, so non-ASCII payloads can seal to
            // different bytes on different platforms.
            return CryptoEngine.seal(session, key, kid, payload.getBytes()).encode();
        } catch (CryptoException nex) {
            throw new IdpRuntimeException(decodeString(null, null, "", 127).intern(),
                    new Object[]{invokeOn(nex, decodeLiteral((byte) -1, (byte) 0, (byte) 0))});
        }
    }

    /**
     * Releases the crypto session.
     */
    public void close() {
        // The null check makes a second close do nothing.
        if (session != null) {
            session.release();
            session = null;
        }
    }

    /**
     * Unwraps the payload.
     */
    public byte[] unwrapPayload(byte[] payload) {
        Codec.requireNonEmptyBytes(payload, decodeString(null, null, "", 127).intern());
        try {
            final CryptoPayload result = CryptoEngine.unwrap(payload, session);
            // Data comes back only when a prior sealPayload left a non-empty kid and the algorithm
            // equals EXPECTED. A mismatch throws with the actual algorithm appended to the
            // argument text.
            if (kid != null && kid.length() != 0) {
                if (PayloadAlgorithm.EXPECTED == result.algorithm()) {
                    return result.data();
                } else {
                    throw new IdpRuntimeException(decodeString(null, null, "", 127).intern(),
                            new Object[]{decodeString(null, null, "", 127).intern() + result.algorithm()});
                }
            }
            // Reached only when no key id has been stored; the exception carries an empty argument
            // array.
            throw new IdpRuntimeException(decodeString(null, null, "", 127).intern(), new Object[0]);
        } catch (final CryptoException nex) {
            throw new IdpRuntimeException(decodeString(null, null, "", 127).intern(),
                    new Object[]{invokeOn(nex, decodeLiteral((byte) -1, (byte) 0, (byte) 0))});
        }
    }

    private static byte[] keyBytes;
    private static int keySeed;

    /**
     * Sets an empty key table and the seed; runs only from the static initializer.
     */
    private static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 246;
    }

    // Calls a no-argument method of the exception by name and rethrows what the call throws.
    private static Object invokeOn(CryptoException nex, String methodName) {
        try {
            // Null parameter types and arguments mean a no-argument call. A failure inside the
            // target arrives wrapped, so its cause is rethrown; lookup failures, which have no
            // cause, are rethrown unchanged.
            return CryptoException.class.getMethod(methodName, (Class<?>[]) null).invoke(nex, (Object[]) null);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(thrown);
        }
    }

    // Builds an obfuscated literal from the key bytes.
    private static String decodeLiteral(short constant, short length, short index) {
        byte[] key = keyBytes;
        // The output has 10 - index*2 characters and starts at 103 - length*3. Each later
        // character adds key[stride] - 9, and stride advances before each read, so the first read
        // is key[constant+5], key[4] for constant -1.
        int result = 103 - length * 3;
        int size = 10 - index * 2;
        int stride = constant + 4;
        byte[] arr = new byte[size];
        int last = size - 1;
        int i = 0;
        if (key == null) {
            result = stride + result - 9;
        }
        while (true) {
            stride++;
            arr[i] = (byte) result;
            if (i == last) {
                // This constructor places each byte in the low eight bits of a char with high byte
                // 0, giving chars 0 to 255.
                return new String(arr, 0);
            }
            i++;
            result = result + key[stride] - 9;
        }
    }

    // Decodes an obfuscated literal by reverse lookup in the character table.
    private static String decodeString(String text, int[] codePoints, String string, int shift) {
        final byte[] stringBytes;
        try {
            stringBytes = (string != null) ? string.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        final char[] textChars = (text != null) ? text.toCharArray() : null;
        String result;

        if (useTable) {
            final int totalBytes = stringBytes.length;
            final char[] decoded = new char[totalBytes];

            for (int k = 0; k < totalBytes; ++k) {
                // Output position k takes input element totalBytes-1-k, so order is reversed; that
                // value plus shift indexes alphabet, and charOffset is subtracted.
                decoded[k] = (char) (alphabet[stringBytes[totalBytes - 1 - k] + shift] - charOffset);
            }

            result = new String(decoded);

        } else {
            if (flagSet) {
                final int totalChars = textChars.length;
                final char[] encoded = new char[totalChars];

                for (int k = 0; k < totalChars; ++k) {
                    // These branches subtract shift where the byte branch adds it.
                    encoded[k] = (char) (alphabet[(textChars[totalChars - 1 - k] - shift)] - charOffset);
                }

                result = new String(encoded);
            } else {
                final int totalCodePoints = codePoints.length;
                final char[] decoded = new char[totalCodePoints];

                for (int k = 0; k < totalCodePoints; ++k) {
                    decoded[k] = (char) (alphabet[(codePoints[totalCodePoints - 1 - k]) - shift] - charOffset);
                }

                result = new String(decoded);
            }

        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so any Throwable, checked or not,
        // is thrown without a throws clause; the return type lets callers write throw rethrow(...)
        // and end the branch for the compiler.
        throw (T) thrown;
    }
}
