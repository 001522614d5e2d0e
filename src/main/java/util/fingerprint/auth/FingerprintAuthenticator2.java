/*
 * Handles a fingerprint authentication request: authenticateUser checks its arguments, may run a
 * hook check through IdpBridge, then calls failIfUnsupported and FingerprintAuthenticator inside a
 * try block. Each IdpAuthException or AuthFailure2 caught there ends with the listener's onOpen,
 * cancellation of the signal and an unchecked rethrow. Error messages and two reflected method
 * names are built at run time by three static decoders from tables and keys set in the static
 * initializer. decodeSecret reads and rewrites the shared static counters opState and opCounter.
 */
package util.fingerprint.auth;

import android.os.CancellationSignal;

import com.gemalto.idp.mobile.authentication.IdpAuthException;
import com.gemalto.idp.mobile.authentication.mode.biofingerprint.BioFingerprintException;
import com.gemalto.idp.mobile.authentication.mode.biofingerprint.BioFingerprintRuntimeException;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AuthContext;
import unnamed.BiometricAuthenticator;
import unnamed.ContextHolder;
import unnamed.Identifiable;
import unnamed.OpenCloseListener;
import util.auth.error.AuthFailure2;
import util.auth.error.HookDetector;
import util.auth.error.IdpBridge;
import util.callback2.ShutdownCallback;
import util.codec.Codec;

/**
 * Keeps the AuthContext given at construction and implements authenticateUser for the fingerprint
 * mode.
 */
public class FingerprintAuthenticator2 extends BiometricAuthenticator {

    /**
     * Set once by the constructor and passed to failIfUnsupported on every call.
     */
    private AuthContext authContext;


    /**
     * Ignores both arguments and throws a BioFingerprintException with code 6203.
     */
    private static void failIfUnsupported(AuthContext authContext, Identifiable verifier) throws IdpAuthException, AuthFailure2 {
        // field4 2 plus offsetKey 36 gives a 38-character message; field3 plus baseOffset gives
        // 31, so reading starts at table index 31 + 38 - 2 = 67 and moves downward.
        throw new BioFingerprintException(6203, decodeSecret((short) 0, (byte) -25, -1761557590, 2, -1882458209).intern());
    }

    public FingerprintAuthenticator2(final AuthContext authContext) {
        Codec.requireAllNonNull(new Object[]{authContext});
        this.authContext = authContext;
    }

    @Override
    public void authenticateUser(final Identifiable verifier, final CancellationSignal cancellationSignal, final OpenCloseListener openCloseListener) {
        Codec.requireAllNonNull(new Object[]{verifier});
        // Rejected up front because both catch blocks call onOpen on the listener; this message is
        // 36 - 4 = 32 characters long and is read from table index 30 downward.
        if (openCloseListener == null) {
            final String fallback = decodeSecret((short) 0, (byte) -86, -1761557621, -4, -1882458208).intern();
            throw new BioFingerprintRuntimeException(fallback);
        }
        if (HookDetector.isCheckEnabled()) {
            ArrayList<Class<?>> context = new ArrayList<>();
            context.add(SecureKeyStore.class);
            byte[] result = new byte[128];
            // Passes the SecureKeyStore class and a 128-byte buffer, then checks the three
            // returned indices; for example, indices {5, 9, 2} holding 40, 70 and 10 pass because
            // 10 < 40 < 70.
            byte[] classes = IdpBridge.instance.invokeTagged(true, result, context);
            // The three returned indices must differ and point at buffer values with 0 <= third < first < second <= 100
            if (classes != null
                && classes.length == 3
                && !(classes[0] == 0 && classes[1] == 0 && classes[2] == 0)
                && classes[0] >= 0
                && classes[1] >= 0
                && classes[2] >= 0
                && classes[0] != classes[1]
                && classes[1] != classes[2]
                && classes[0] != classes[2]
                && result[classes[0]] < result[classes[1]]
                && result[classes[0]] >= 0 && result[classes[0]] <= 100
                && result[classes[1]] >= 0 && result[classes[1]] <= 100
                && result[classes[2]] >= 0 && result[classes[2]] <= 100
                && result[classes[2]] < result[classes[0]]
            ) {
                // The session is closed only when the triple passes and no hook is reported; a
                // passing triple with a hook reported does neither.
                if (HookDetector.isNotHooked()) {
                    IdpBridge.instance.closeSession();
                }
            }
            else {
                // Any failed check of the triple sends a ShutdownCallback instead.
                IdpBridge.instance.sendMessage(new ShutdownCallback());
            }
        }
        try {
            failIfUnsupported(authContext, verifier);

            final FingerprintAuthenticator authenticator = FingerprintAuthenticator.getInstance();
            Codec.requireAllNonNull(new Object[]{authenticator});

            authenticator.isSupported(ContextHolder.getContext(), 2);
            authenticator.authenticate(ContextHolder.getContext(), verifier, null, cancellationSignal, openCloseListener);

        } catch (final IdpAuthException e) {

            // `isCanceled() ^ true` equals !isCanceled(), so a signal that is already cancelled is
            // left alone.
            openCloseListener.onOpen();
            if (cancellationSignal != null
                    && cancellationSignal.isCanceled() ^ true) {
                cancellationSignal.cancel();
            }
            // Lets the checked IdpAuthException leave a method that declares no checked
            // exceptions.
            throw sneakyThrow(e);

        } catch (final AuthFailure2 e) {

            final int errorCode = e.getCode();
            String errorDescription;
            try {
                // decodeMessage with length 0 builds a 10-byte name; the matching no-argument
                // method of AuthFailure2 is called on e to get the description.
                Method method = AuthFailure2.class.getMethod(decodeMessage((short) 0, (short) 0, -1), new Class[0]);
                errorDescription = (String) method.invoke(e, new Object[0]);
            }
            catch (Throwable cause) {
                // Reflection wraps errors from the target in InvocationTargetException; getCause
                // unwraps it, falling back to the wrapper when there is no cause.
                Throwable inner = cause.getCause();
                throw sneakyThrow(inner != null ? inner : cause);
            }

            // Carries over the failure code and description with an empty argument array, then
            // runs the same listener and signal cleanup.
            final IdpAuthException idpAuthException = new IdpAuthException(errorCode, errorDescription, new Object[0]);
            openCloseListener.onOpen();
            if (cancellationSignal != null
                    && cancellationSignal.isCanceled() ^ true) {
                cancellationSignal.cancel();
            }
            throw sneakyThrow(idpAuthException);
        }
    }

    /**
     * Shared static state used only by decodeSecret; opState and opCounter are counters kept in
     * 0..127.
     */
    private static int opState;
    private static int opCounter;
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int cipherKey;
    private static int shortTableKey;
    private static int xorKey;
    private static int offsetKey;
    private static int baseOffset;

    // Builds a name from the cipher table; each next byte is the previous one minus the table entry minus 7
    private static String decodeMessage(short seed, short length, int startIdx) {
        // size is 4 * length + 10; tableIdx is incremented before each stored byte, so with
        // startIdx -1 the first table entry read is index 4.
        int size = length * 4 + 10;
        int tableIdx = startIdx + 4;
        byte[] mainTable = cipherBytes;
        int curByte = 103 - seed * 4;
        byte[] message = new byte[size];
        int messageIdx = -1;
        int lastIdx = size - 1;
        if (mainTable == null) {
            curByte = curByte + -lastIdx - 7;
        }
        while (true) {
            tableIdx++;
            messageIdx++;
            message[messageIdx] = (byte) curByte;
            if (messageIdx == lastIdx) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xFF,
                // applying no charset.
                return new String(message, 0);
            }
            curByte = curByte + -mainTable[tableIdx] - 7;
        }
    }

    private static String decodeSecret(short field1, byte field2, int field3, int field4, int field5) {
        StringBuilder builder = new StringBuilder();
        // The message length; the table lookup below replaces it only when this sum is -1.
        int localSum = field4 + offsetKey;
        boolean flag = false;
        // In that case the parity of opState + 61 decides flag, and opCounter is reset from the
        // same sum.
        if (localSum == -1) {
            int next = opState + 61;
            opCounter = next % 128;
            flag = next % 2 != 0;
        }
        if (flag) {
            localSum = byteTable != null ? (byte) (byteTable[baseOffset + field3] + offsetKey) : (short) (shortTable[baseOffset + field3] + offsetKey);
        }

        if (localSum > 0) {
            int counter = opCounter;
            opState = (counter + 65) % 128;
            if (flag) {
                opState = (counter + 39) % 128;
            }
            int curChar;
            // Table entries are read backward from this index, one per character after the first.
            int currentIdx = field3 + localSum - 2 + baseOffset + (flag ? 1 : 0);
            // Each later character adds its decoded value to key, so char arithmetic wraps modulo
            // 65536.
            char key = (char) (field5 + xorKey);
            builder.append(key);

            for (int i = 1; i < localSum; i++) {
                opState = (opCounter + 77) % 128;
                if (byteTable != null) {
                    // The table entry plus field1 is truncated to a byte before the XOR with
                    // field2.
                    curChar = (char) (((field2 ^ ((byte) (field1 + byteTable[currentIdx])))));
                    opCounter = (opState + 15) % 128;
                    currentIdx = currentIdx - 1;
                    builder.append(key += curChar);
                } else {
                    curChar = (char) (((field2 ^ ((short) (field1 + shortTable[currentIdx])))));
                    currentIdx = currentIdx - 1;
                    builder.append(key += curChar);
                }
            }
        }

        try {
            // decodeKeyName with length 0 builds an 8-byte name starting at table index 1 * 7 + 4
            // = 11; the matching Object method is invoked on builder and its result cast to
            // String.
            Method method = Object.class.getMethod(decodeKeyName((byte) 0, (byte) 1, (byte) 1), new Class[0]);
            return (String)method.invoke(builder, new Object[0]);
        }
        catch (Throwable cause) {
            Throwable inner = cause.getCause();
            throw sneakyThrow(inner != null ? inner : cause);
        }
    }

    private static byte[] cipherBytes;

    /**
     * Sets the table read by decodeMessage.
     */
    private static void initCipherBytes() {
        cipherBytes = new byte[]{};
        cipherKey = 243;
    }

    // Builds a name from the string table; each next byte is the previous one minus the table entry plus 3
    private static String decodeKeyName(byte length, short tableIdx, short seed) {
        byte[] mainTable = stringTable;
        int curByte = seed * 12 + 104;
        int tableIdx1 = tableIdx * 7 + 4;
        byte[] key = new byte[length * 2 + 8];
        int k = -1;
        int messageIdx = key.length - 1;
        if (mainTable == null) {
            curByte = tableIdx1 + -messageIdx + 3;
            tableIdx1++;
        }
        while (true) {
            k = k + 1;
            key[k] = (byte) curByte;
            if (k == messageIdx) {
                return new String(key, 0);
            }
            curByte = curByte + -mainTable[tableIdx1] + 3;
            tableIdx1++;
        }
    }

    private static byte[] stringTable;

    /**
     * Sets the table read by decodeKeyName.
     */
    private static void initStringTable() {
        stringTable = new byte[]{};
        shortTableKey = 164;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so no declaration is required; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) as a statement.
        throw (T) thrown;
    }

    static {
        // Tables and keys must be in place before any decoder runs, which class initialization
        // ensures.
        initCipherBytes();
        initStringTable();
        opState = 0;
        opCounter = 1;
        byteTable = new byte[]{};
        xorKey = 1882458275;
        offsetKey = 36;
        // Cancels the large field3 arguments, e.g. -1761557590 + 1761557621 = 31.
        baseOffset = 1761557621;
    }
}
