/*
 * Reads a stored key blob by id and runs it, with the current BiometricType, through a delegate
 * object; it also makes random base64 tokens that the same delegate must accept. Both public
 * methods get the delegate by a reflective static call on the class from
 * ReflectionHelper.resolveClass(12, '\0', 12), and then call its other methods reflectively on it.
 * During the lookup in readSecret, an exception becomes an IdpAuthException whose cause and
 * message are read reflectively, using method names built by decodeName from nameTable. Both
 * methods step the shared static flowCounter and flowIndex, which readSecret uses to choose a
 * branch. Checked throwables leave through sneakyThrow without being declared.
 */
package util.fingerprint.auth;

import android.util.Base64;

import com.gemalto.idp.mobile.authentication.IdpAuthException;
import com.gemalto.idp.mobile.core.IdpStorageException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import util.codec.Codec;
import util.crypto6.SecureRandomSource;
import util.biometric2.BiometricType;
import util.sdk.internal.reflect.ReflectionHelper;

public class KeyCodec {

    // Encoded table read by decodeName
    private static byte[] nameTable = null;
    private static int tableSeed;
    // Counters stepped on every call; their parity picks between branches
    private static int flowCounter;
    private static int flowIndex;

    static {
        // decodeName reads nameTable, so the table must be filled before either public method can
        // reach it; the static block does this when the class loads.
        initTable();
        flowCounter = 0;
        flowIndex = 1;
    }

    /**
     * Returns null when storage has no entry for id, and otherwise returns the delegate's result.
     * Anything thrown before the lookup, such as a failed requireAllNonEmpty check, reaches the
     * caller unchanged through sneakyThrow.
     */
    public static byte[] readSecret(String id) {
        try {
            int seed = flowCounter + 43;
            flowIndex = seed % 128;
            int seedParity = seed % 2;
            Codec.requireAllNonEmpty(id);
            BlobStorage cryptoMgr = CryptoStoreHolder.getInstance();
            Codec.requireAllNonNull(new Object[]{cryptoMgr});
            // Delegate is obtained through a reflective static call
            Object delegate;
            try {
                delegate = ((Class) ReflectionHelper.resolveClass(12, '\0', 12)).getMethod("\u02ca", null).invoke(null, null);
            } catch (Throwable e) {
                // A failure inside a reflectively invoked method arrives wrapped; rethrowing
                // getCause surfaces the delegate's own exception, and the wrapper itself is
                // rethrown only when it has no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Codec.requireAllNonNull(new Object[]{delegate});

            byte[] secret = null;
            byte[] result = null;
            boolean present;
            try {
                // When exists is false, secret and result stay null, the finally block still runs,
                // and the method returns null at the end.
                present = cryptoMgr.exists(id);
                if (present) {
                    int counter = flowCounter;
                    int low = counter & 95;
                    int high = counter | 95;
                    int mixed = (low & high) + (high | low);
                    flowIndex = mixed % 128;
                    int branch = mixed % 2 == 0 ? 16 : 77;
                    secret = cryptoMgr.getBlob(id, BlobStorage.Column.KEY.getName());
                    if (branch != 77) {
                        Object[] checked = new Object[0];
                        checked[1] = secret;
                        Codec.requireAllNonNull(checked);
                    } else {
                        Codec.requireAllNonNull(new Object[]{secret});
                    }
                    BiometricType bioType = BiometricType.value;
                    try {
                        // The delegate method takes the raw stored bytes and the biometric type,
                        // and its byte array result is what readSecret returns.
                        result = (byte[]) ((Class) ReflectionHelper.resolveClass(12, '\0', 12))
                                .getMethod("\u0971", byte[].class, BiometricType.class)
                                .invoke(delegate, new Object[]{secret, bioType});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } catch (IdpStorageException e) {
                // The error code is the hash code of the caught exception, so it differs from
                // instance to instance; only the IllegalBlockSizeException handler sets fixed
                // codes.
                int code = e.hashCode();
                Throwable inner;
                try {
                    // Every handler reads two values from the caught exception through decodeName:
                    // (0, 0, -1) builds an 8-byte name whose method returns a Throwable, and (0,
                    // 1, 6) builds a 10-byte name whose method returns a String.
                    inner = (Throwable) IdpStorageException.class.getMethod(decodeName(0, 0, (short) -1), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String text;
                try {
                    text = (String) IdpStorageException.class.getMethod(decodeName(0, 1, (short) 6), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The original exception is also passed in the trailing argument array, along with
                // its cause and text.
                throw new IdpAuthException(code, inner, text, new Object[]{e});
            } catch (BadPaddingException e) {
                int code = e.hashCode();
                Throwable inner;
                try {
                    inner = (Throwable) BadPaddingException.class.getMethod(decodeName(0, 0, (short) -1), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String text;
                try {
                    text = (String) BadPaddingException.class.getMethod(decodeName(0, 1, (short) 6), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                throw new IdpAuthException(code, inner, text, new Object[]{e});
            } catch (IllegalBlockSizeException e) {
                int code;
                try {
                    // Before wrapping, the key store is cleared and the authenticator's error is
                    // raised; the code is 6216 if both calls return normally and 6217 if either
                    // throws an Exception.
                    new KeyStoreSetup().clearAll();
                    FingerprintAuthenticator.getInstance().throwAuthError();
                    code = 6216;
                } catch (Exception resetFailure) {
                    code = 6217;
                }
                Throwable inner;
                try {
                    inner = (Throwable) IllegalBlockSizeException.class.getMethod(decodeName(0, 0, (short) -1), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String text;
                try {
                    text = (String) IllegalBlockSizeException.class.getMethod(decodeName(0, 1, (short) 6), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                throw new IdpAuthException(code, inner, text, new Object[]{e});
            } catch (Exception e) {
                int code = e.hashCode();
                Throwable inner;
                try {
                    inner = (Throwable) Exception.class.getMethod(decodeName(0, 0, (short) -1), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String text;
                try {
                    text = (String) Exception.class.getMethod(decodeName(0, 1, (short) 6), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                throw new IdpAuthException(code, inner, text, new Object[]{e});
            } finally {
                // Runs on the success path and on every throwing path, so the retrieved bytes are
                // masked after use; secret may still be null if the entry was absent or getBlob
                // failed.
                Codec.applyKeyMask(secret);
            }

            if (present) {
                return result;
            }
            // The counters are stepped twice only on the path where no entry exists, and the value
            // returned does not depend on them.
            int index = flowIndex;
            int flipped = index ^ 13;
            int stepped = ((index & 13 | flipped) << 1) - ~-flipped - 1;
            flowCounter = stepped % 128;
            int steppedParity = stepped % 2;
            int next = (index ^ 19) - ~-(-((index & 19) << 1)) - 1;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Android Base64.DEFAULT encodes 16 bytes as 24 characters plus a trailing newline. The loop
     * has no bound and keeps drawing new bytes until the delegate accepts one.
     */
    public static String generateToken() {
        try {
            SecureRandomSource srs = new SecureRandomSource();
            Object delegate;
            try {
                delegate = ((Class) ReflectionHelper.resolveClass(12, '\0', 12)).getMethod("\u02ca", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Codec.requireAllNonNull(new Object[]{delegate});
            int seed = flowCounter;
            int masked = seed & 117;
            // masked - ~y - 1 equals masked + y, and y reduces to seed | 117, so mixed is seed +
            // 117; with flowCounter at 0, flowIndex becomes 117.
            int mixed = masked - ~(seed ^ 117 | masked) - 1;
            flowIndex = mixed % 128;
            int mixedParity = mixed % 2;
            while (true) {
                String b64String = Base64.encodeToString(srs.nextBytes(16), Base64.DEFAULT);
                if (b64String == null) {
                    continue;
                }
                int index = flowIndex;
                int common = index & 103;
                int rest = (index | 103) & ~common;
                int doubled = -(-(common << 1));
                // rest is index ^ 103 and doubled is (index & 103) << 1, so next is index + 103;
                // with flowIndex at 117, next is 220, flowCounter becomes 92, and the even value
                // goes on to the emptiness check.
                int next = (rest & doubled) + (rest | doubled);
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    b64String.isEmpty();
                    throw null;
                }
                if (b64String.isEmpty()) {
                    continue;
                }
                // Regenerate while the delegate rejects the candidate
                boolean rejected;
                try {
                    // A true result from the delegate sends the loop back for a fresh random
                    // candidate.
                    rejected = ((Boolean) ((Class) ReflectionHelper.resolveClass(12, '\0', 12)).getMethod("\u02cb", String.class)
                            .invoke(delegate, new Object[]{b64String})).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (rejected) {
                    continue;
                }
                int counter = flowCounter;
                int stepped = ((counter | 55) << 1) - (counter ^ 55);
                flowIndex = stepped % 128;
                int steppedParity = stepped % 2;
                int last = counter + 72 - 1;
                flowIndex = last % 128;
                if (last % 2 == 0) {
                    int fault = 20 / 0;
                    return b64String;
                }
                return b64String;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of sizeSeed * 2 + 8 bytes. The first byte is 103 - 3 * valueSeed, and each
     * later byte is the previous one minus a table entry minus 9. Entries are read from index
     * indexSeed + 5 onward, so (0, 1, 6) reads entries 11 through 19.
     */
    private static String decodeName(int valueSeed, int sizeSeed, short indexSeed) {
        int index = indexSeed + 4;
        byte[] table = nameTable;
        int value = 103 - valueSeed * 3;
        int length = sizeSeed * 2 + 8;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            value = index + -last - 9;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                // The hibyte argument 0 turns each byte into a char with a zero high byte.
                return new String(out, 0);
            }
            byte delta = table[index];
            pos = nextPos;
            value = value + -delta - 9;
        }
    }

    private static void initTable() {
        // Its 20 entries cover index 19, the highest that the (0, 1, 6) call to decodeName reads.
        nameTable = new byte[]{102, 125, -27, 5, -7, -24, 40, -39, -29, -7, 5, -7, -24, 30, -33, -23, -9, 9, -15, -7};
        tableSeed = 223;
    }

    /**
     * The cast to the type variable is erased, so any Throwable, checked or not, is rethrown as
     * is; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
