/*
 * Runs a biometric sign-in after several checks. If a hook callback is registered,
 * authenticateUser asks IdpBridge for a byte array and uses it as indices into a 128-byte buffer.
 * Depending on those checks it either closes the bridge session or sends a ShutdownCallback. It
 * then calls verifyPolicy and BiometricAuth, and on either failure type it posts a Runnable to the
 * main thread and cancels a live CancellationSignal. Every method advances the static counters
 * stateA and stateB modulo 128, and their parity picks between branches, including ones that
 * throw.
 */
package util.app.auth.biometric;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.CancellationSignal;

import com.gemalto.idp.mobile.authentication.IdpAuthException;
import com.gemalto.idp.mobile.authentication.mode.biometric.BiometricException;
import com.gemalto.idp.mobile.authentication.mode.biometric.BiometricRuntimeException;

import java.util.ArrayList;

import unnamed.AuthOptions;
import unnamed.AuthCallbackHandler;
import util.math.BitOps;
import unnamed.ContextHolder;
import unnamed.Identifiable;
import unnamed.BiometricAuthenticatorBase;

import util.crypto.xtea.CharCipher2;
import util.auth.error.AuthFailure2;
import util.auth.error.HookDetector;
import util.auth.error.IdpBridge;
import util.callback2.ShutdownCallback;
import util.codec.Codec;
import util.secure.store.SecureKeyStore;

public class BiometricAuthenticator extends BiometricAuthenticatorBase {

    private AuthOptions authCallback;
    // Scrambling counters; some parities end in a deliberate exception.
    private static int stateA = 1;
    private static int stateB;
    /**
     * The four key chars are passed to CharCipher2.transform by decodeString in the order C, B, A,
     * D.
     */
    private static char cipherKeyA = '\udb6f';
    private static char cipherKeyB = '\u42ef';
    private static char cipherKeyC = '\u69d7';
    private static char cipherKeyD = '\u9d2c';

    public BiometricAuthenticator(AuthOptions callback) {
        // Rejects a null callback; the argument is not assigned to authCallback here.
        Codec.requireAllNonNull(new Object[]{callback});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @TargetApi(Build.VERSION_CODES.P)
    public void authenticateUser(Identifiable identifiable, String title, String subtitle, String description,
                                 String negativeButtonText, CancellationSignal cancellationSignal,
                                 AuthCallbackHandler callback) {
        // Advances the shared counter first, so the parity checks below depend on every earlier
        // call. From the initial stateA of 1, stateB becomes (1 + 45) % 128 = 46.
        stateB = (stateA + 46 - 1) % 128;

        Codec.requireAllNonNull(new Object[]{title});
        Codec.requireAllNonNull(new Object[]{identifiable});
        if (callback == null) {
            // A null callback is refused with a runtime exception whose message comes from
            // decodeString.
            throw new BiometricRuntimeException(decodeString("").intern());
        }

        // The index checks and shutdown handling run only when HookDetector reports a hook
        // callback.
        if (HookDetector.hasHookCallback()) {
            ArrayList types = new ArrayList<>();
            types.add(SecureKeyStore.class);
            // The zeroed 128-byte buffer and a list holding SecureKeyStore.class go to
            // invokeTagged. Each byte it returns is later used as an index into this buffer, so it
            // must lie in 0..127.
            byte[] encryptedDomain = new byte[128];
            final byte[] domainIds = IdpBridge.instance.invokeTagged(true, encryptedDomain, types);

            // Stays false unless the nested branch sets it; while false, a ShutdownCallback is
            // sent after the block.
            boolean partnerClosed = false;

            // Each "break checks" jumps straight to the partnerClosed test that follows the block.
            checks:
            {
                if (domainIds != null) {
                    int base = stateB;
                    int step = base + 49;
                    stateA = step % 128;
                    // The parity of step chooses the required length. From stateB 46, step is 95,
                    // which is odd, so exactly 3 bytes are required.
                    if (step % 2 == 0 ? domainIds.length == 5 : domainIds.length == 3) {
                        if (domainIds[0] == 0) {
                            step = base + 49;
                            stateA = step % 128;
                            // Leading zero bytes exit the block early, skipping the second stage.
                            if ((step % 2 == 0 ? domainIds[0] == 0 : domainIds[1] == 0) && domainIds[2] == 0) {
                                stateB = (stateA + 53) % 128;
                                break checks;
                            }
                        }
                    }
                }

                if (domainIds != null) {
                    int step = stateA + 100 - 1;
                    int mark = step % 128;
                    stateB = mark;
                    stateA = (mark + 91) % 128;
                    // The second stage requires exactly three indices and an odd step. The three
                    // indices must be non-negative and pairwise distinct before they are looked up
                    // in encryptedDomain.
                    if (domainIds.length == 3) {
                        step = mark + 71;
                        stateA = step % 128;
                        if (step % 2 != 0) {
                            stateB = (stateA + 121) % 128;
                            byte first = domainIds[0];
                            if (first >= 0) {
                                stateA = (stateB + 123) % 128;
                                byte second = domainIds[1];
                                if (second >= 0) {
                                    step = stateA + 27;
                                    int level = step % 128;
                                    stateB = level;
                                    if (step % 2 == 0 ? domainIds[2] >= 0 : domainIds[5] >= 0) {
                                        step = level + 107;
                                        stateA = step % 128;
                                        if (step % 2 != 0 && first != second) {
                                            byte third = domainIds[2];
                                            if (second != third) {
                                                step = level + 79;
                                                stateA = step % 128;
                                                if (step % 2 != 0 ? first != third : second != domainIds[3]) {
                                                    // Reads the buffer values at the three indices; the
                                                    // comparisons below work on these values, not on the
                                                    // indices.
                                                    byte firstValue = encryptedDomain[first];
                                                    byte secondValue = encryptedDomain[second];
                                                    byte thirdValue = encryptedDomain[third];
                                                    if (firstValue < secondValue) {
                                                        stateA = (level + 7) % 128;
                                                        if (firstValue >= 0) {
                                                            step = BitOps.compute((level | 0x66) << 1, level ^ 0x66, 0, 1);
                                                            stateA = step % 128;
                                                            // The range allowed for firstValue depends on
                                                            // parity: 0..23 when step is even, 0..100 when it is
                                                            // odd.
                                                            if ((step % 2 == 0 ? firstValue <= 23 : firstValue <= 100)
                                                                    && secondValue >= 0) {
                                                                step = stateA + 119;
                                                                int bound = step % 128;
                                                                stateB = bound;
                                                                if (step % 2 == 0 ? secondValue <= 100 : secondValue <= 4) {
                                                                    step = bound + 61;
                                                                    stateA = step % 128;
                                                                    if (step % 2 == 0) {
                                                                        // An even step here ends the call with a
                                                                        // NullPointerException.
                                                                        throw null;
                                                                    }
                                                                    if (thirdValue >= 0 && thirdValue <= 100) {
                                                                        stateA = (bound + 67) % 128;
                                                                        // Only this branch sets partnerClosed, from the
                                                                        // parity of the advanced counter. It closes the
                                                                        // bridge session only when HookDetector.isNotHooked
                                                                        // returns true.
                                                                        if (thirdValue < firstValue) {
                                                                            step = stateA + 70 - 1;
                                                                            stateB = step % 128;
                                                                            partnerClosed = step % 2 == 0;
                                                                            if (!HookDetector.isNotHooked()) {
                                                                                break checks;
                                                                            }
                                                                            stateA = (stateB + 33) % 128;
                                                                            IdpBridge.instance.closeSession();
                                                                            stateA = (stateB + 33) % 128;
                                                                            break checks;
                                                                        }
                                                                        // These arms only move the counter; partnerClosed
                                                                        // stays false, so a ShutdownCallback still follows.
                                                                        if (thirdValue >= secondValue) {
                                                                            stateA = (bound + 119) % 128;
                                                                        } else if (thirdValue >= firstValue) {
                                                                            stateA = (bound + 69) % 128;
                                                                            if (thirdValue < secondValue) {
                                                                                stateA = (bound + 21) % 128;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    stateA = (level + 35) % 128;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (!partnerClosed) {
                IdpBridge.instance.sendMessage(new ShutdownCallback());
                stateB = (stateA + 113) % 128;
            }
        }
        // BiometricAuth is obtained once and shared by the try body and both catch handlers.
        final BiometricAuth biometricAuth = BiometricAuth.getInstance();

        try {
            // verifyPolicy throws on both of its paths, so the exception handling below decides
            // the outcome.
            verifyPolicy(null, identifiable);
            Codec.requireAllNonNull(new Object[]{biometricAuth});
            biometricAuth.canAuthenticate(ContextHolder.getContext(), 2);
            biometricAuth.authenticate(identifiable, null, title, subtitle, description, negativeButtonText,
                    cancellationSignal, callback);
            stateA = (stateB + 72 - 1) % 128;
        } catch (final IdpAuthException authException) {
            // Posts to the main thread a Runnable whose run throws a NullPointerException.
            biometricAuth.runOnMainThread(new Runnable() {
                private int seed = 1;
                private int state;

                @Override
                public void run() {
                    state = (seed + 0x5f) % 128;
                    throw null;
                }
            });
            // Cancels only a signal that is present and not yet cancelled, before the counter is
            // advanced.
            if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                int step = stateB + 49;
                stateA = step % 128;
                cancellationSignal.cancel();
                if (step % 2 == 0) {
                    // Deliberate ArithmeticException on an even counter
                    int crash = 53 / 0;
                }
                stateA = (stateB + 73) % 128;
            }
            stateA = (stateB + 91) % 128;
        } catch (final AuthFailure2 failure) {
            biometricAuth.runOnMainThread(new Runnable() {
                private byte[] nameTable;
                private int nameShift;
                private int counterA;
                private int counterB;

                {
                    // Instance initialiser that sets up the name table and counters before the
                    // Runnable is posted.
                    initNameTable();
                    counterA = 0;
                    counterB = 1;
                }

                private void initNameTable() {
                    nameTable = new byte[]{};
                    nameShift = 7;
                }

                // Builds a method name from the byte table; used for a reflective lookup
                private String decodeName(byte lengthSeed, byte valueSeed, byte indexSeed) {
                    // Builds length bytes. The first byte is the starting value, and each later
                    // byte adds the next table entry and subtracts 7, with index incremented
                    // before each read. Seeds 0, 0, 0 give length 10 and a first table read at
                    // index 4.
                    int index = 3 - indexSeed * 2;
                    byte[] table = nameTable;
                    int length = lengthSeed * 3 + 10;
                    int value = 103 - valueSeed * 2;
                    byte[] out = new byte[length];
                    int pos = 0;
                    if (table == null) {
                        value = length + value - 7;
                    }
                    while (true) {
                        index++;
                        int next = pos + 1;
                        out[pos] = (byte) value;
                        if (next == length) {
                            // The hibyte-0 String constructor maps each byte to a char in 0..255,
                            // not through a charset.
                            return new String(out, 0);
                        }
                        value = value + table[index] - 7;
                        pos = next;
                    }
                }

                @Override
                public void run() {
                    try {
                        int code = failure.getCode();
                        String message;
                        try {
                            // Looks up a no-argument AuthFailure2 method by the built name and
                            // invokes it on the caught failure to read its message.
                            message = (String) AuthFailure2.class
                                    .getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null)
                                    .invoke(failure, (Object[]) null);
                        } catch (Throwable reflectionError) {
                            // Rethrows the invoked method's own exception (the cause of the
                            // reflective wrapper) rather than the wrapper itself.
                            Throwable cause = reflectionError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reflectionError;
                        }
                        new IdpAuthException(code, message, new Object[0]);
                        // The newly built IdpAuthException is discarded, and a
                        // NullPointerException is raised instead.
                        throw null;
                    } catch (Throwable error) {
                        // Rethrows any Throwable from run unchanged, since run cannot declare
                        // checked exceptions.
                        throw sneakyThrow(error);
                    }
                }
            });
            // Same guard as the other handler: only a present, uncancelled signal is cancelled.
            if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                int step = stateB + 63;
                stateA = step % 128;
                cancellationSignal.cancel();
                stateB = (stateA + 43) % 128;
            }
        }
        // The parity of the final counter decides between a normal return and a
        // NullPointerException.
        int step = stateA + 25;
        stateB = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    private static void verifyPolicy(AuthOptions policy, Identifiable id) throws BiometricException {
        // Throws on both paths: a BiometricException with code 6203 when step is even, otherwise a
        // NullPointerException.
        int step = stateA + 37;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw new BiometricException(6203, decodeString("").intern());
        }
        throw null;
    }

    // Decodes char pairs with CharCipher2; the first decoded char holds the length.
    private static String decodeString(String val) {
        // A null input leaves data null, so data.length below fails.
        char[] data = null;
        if (val != null) {
            int step = stateA + 41;
            stateB = step % 128;
            // An odd step throws before any decoding is done.
            if (step % 2 != 0) {
                val.toCharArray();
                throw null;
            }
            data = val.toCharArray();
        }
        // Characters are deciphered two at a time through a reused buffer, so the input length
        // must be even.
        char[] result = new char[data.length];
        char[] sequence = new char[2];
        stateA = (stateB + 99) % 128;
        for (int offset = 0; offset < data.length; offset += 2) {
            stateB = (stateA + 43) % 128;
            sequence[0] = data[offset];
            sequence[1] = data[offset + 1];
            CharCipher2.transform(sequence, cipherKeyC, cipherKeyB, cipherKeyA, cipherKeyD);
            result[offset] = sequence[0];
            result[offset + 1] = sequence[1];
        }
        // The first decoded char is the length of the result. For example, a value of 4 returns
        // decoded chars 1 through 4.
        int size = result[0];
        return new String(result, 1, size);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
