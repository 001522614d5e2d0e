/*
 * Serves a native request for the storage key. It fetches the key from StorageBootstrap, reads the
 * caller's size from inputPointer1, and writes the key length and, if there is room, the key
 * bytes. These reads and writes go through JNA Pointer methods looked up by reflection. Each path
 * that obtained the key passes the array to Codec.applyKeyMask before leaving. Every branch also
 * rewrites the static flowState and flowCounter, which carry over to the next call.
 */
package util.auth.error;

import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;
import com.sun.jna.Pointer;

import util.codec.Codec;
import util.auth.core.nativeio.NativeBindings;

/**
 * Native callback that hands the storage key to the caller. inputPointer1 brings in the caller's
 * available size and receives the key length; inputPointer0 receives the key bytes. Returns 0 once
 * the key is written, -102 when available was 0 or below the key length, -605 for PasswordManagerException code 3228, -600
 * for other PasswordManagerException codes and -3000 for AuthException; anything else is rethrown.
 */
public class PointerCallbackHandler implements NativeBindings.Callbacks.ProcCallback {
    /**
     * Shared across calls and rewritten with % 128 by every branch, so one call's outcome decides
     * the next call's length offset.
     */
    private static int flowState = 1;
    private static int flowCounter;

    @Override
    public int callback(Pointer inputPointer0, Pointer inputPointer1) {
        // Lets any Throwable, checked or not, leave a method whose interface signature declares
        // none, by way of rethrow.
        try {
            int entry = flowState;
            int doubled = (entry | 115) << 1;
            int negated = -(~entry & 115 | entry & -116);
            // start works out to flowState + 115. With the initial flowState of 1, doubled is 230
            // and negated is -114, so start is 116, which is even, and the length goes to offset
            // 0.
            int start = (doubled & negated) + (negated | doubled);
            flowCounter = start % 128;
            // an odd start value stores the key length at offset 1 instead of 0
            long lengthOffset = start % 2 != 0 ? 1L : 0L;
            // Declared outside the try so the handlers can tell whether the key was fetched and
            // needs masking.
            byte[] bytes = null;
            int available = 0;

            try {
                bytes = StorageBootstrap.readStorageKey();
                try {
                    // Method.invoke wraps whatever the Pointer call throws, so the catch unwraps
                    // the cause and the handlers below see the real exception.
                    available = (Integer) Pointer.class.getMethod("getInt", long.class).invoke(inputPointer1, 0L);
                } catch (Throwable invokeFailure) {
                    Throwable cause = invokeFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeFailure;
                }
                int length = bytes.length;
                try {
                    // The length is written before the size test, so a caller with too small a
                    // buffer still learns the size it needs. For example, available 16 with a
                    // 32-byte key writes 32, skips the copy and returns -102.
                    Pointer.class.getMethod("setInt", long.class, int.class)
                            .invoke(inputPointer1, lengthOffset, length);
                } catch (Throwable invokeFailure) {
                    Throwable cause = invokeFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeFailure;
                }
                // A zero available, or one smaller than the key length, skips the copy.
                if (available != 0 && available >= bytes.length) {
                    int keyLength = bytes.length;
                    try {
                        Pointer.class.getMethod("write", long.class, byte[].class, int.class, int.class)
                                .invoke(inputPointer0, 0L, bytes, 0, keyLength);
                    } catch (Throwable invokeFailure) {
                        Throwable cause = invokeFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeFailure;
                    }
                }
            } catch (PasswordManagerException e) {
                // bytes is still null when readStorageKey itself failed, so the masking steps
                // below are skipped.
                int code = e.getCode();
                if (code == 3228) {
                    if (bytes != null) {
                        int checked = flowCounter + 33;
                        flowState = checked % 128;
                        boolean evenCheck = checked % 2 == 0;
                        Codec.applyKeyMask(bytes);
                        if (evenCheck) {
                            throw null;
                        }
                        int current = flowCounter;
                        int flipped = current ^ 97;
                        flowState = (((current & 97 | flipped) << 1) - flipped) % 128;
                    }
                    // ~next + 2 * next equals next - 1, so flowCounter becomes (flowState + 69) %
                    // 128.
                    int next = flowState + 71 - 1;
                    flowCounter = (~next + ((next & ~0) << 1)) % 128;
                    return -605;
                }
                if (bytes != null) {
                    int current = flowState;
                    int low = current & 35;
                    // Reduces to (flowState + 35) % 128. The update after the mask reduces to
                    // flowCounter + 125.
                    flowCounter = (low - ~(current ^ 35 | low) - 1) % 128;
                    Codec.applyKeyMask(bytes);
                    int after = flowCounter;
                    int afterLow = after & 125;
                    int afterHigh = after ^ 125 | afterLow;
                    flowState = ((afterLow ^ afterHigh) + ((afterHigh & afterLow) << 1)) % 128;
                }
                int last = flowState;
                // lastMix is flowState + 21, so flowState 1 gives 22, which is even and leads to
                // -600.
                int lastMix = (last ^ 22) + ((last & 22) << 1) - 1;
                flowCounter = lastMix % 128;
                if (lastMix % 2 != 0) {
                    throw null;
                }
                return -600;
            } catch (AuthException e) {
                if (bytes != null) {
                    Codec.applyKeyMask(bytes);
                    int current = flowCounter;
                    int sum = (current ^ 18) + ((current & 18) << 1);
                    flowState = (((sum | 0xffffffff) << 1) - ~sum) % 128;
                }
                int last = flowCounter;
                int low = last & 95;
                int high = -(-(last ^ 95 | low));
                // high equals last | 95, so flowState becomes (flowCounter + 95) % 128. For
                // flowCounter 33 that is 0.
                flowState = (((low | high) << 1) - (high ^ low)) % 128;
                return -3000;
            } catch (Throwable failure) {
                if (bytes != null) {
                    Codec.applyKeyMask(bytes);
                    int current = flowCounter;
                    int low = current & 63;
                    flowState = (((current ^ 63 | low) << 1) - ((current | 63) & ~low)) % 128;
                }
                throw failure;
            }

            // available and bytes are unchanged since the copy step, so this repeats that test to
            // choose 0 over -102.
            if (available != 0 && available >= bytes.length) {
                int current = flowState;
                flowCounter = ((current & ~69 | ~current & 69) + ((current & 69) << 1)) % 128;
                Codec.applyKeyMask(bytes);
                int after = flowState;
                int low = after & 31;
                int high = -(-(after ^ 31 | low));
                flowCounter = (((low | high) << 1) - (high ^ low)) % 128;
                int last = flowCounter + 123;
                flowState = last % 128;
                if (last % 2 == 0) {
                    throw null;
                }
                return 0;
            }

            // This path is reached when the key was not copied. The state updates reduce to
            // flowCounter + 117 and then flowCounter + 53, and the key is still masked before
            // -102.
            int current = flowCounter;
            int doubledMix = (current ^ 117 | current & 117) << 1;
            int negatedMix = -(current & ~117 | ~current & 117);
            flowState = (((doubledMix | negatedMix) << 1) - (doubledMix ^ negatedMix)) % 128;
            int flipped = current ^ 53;
            int carry = -(-((current & 53) << 1));
            int sum = (flipped & carry) + (carry | flipped);
            flowState = sum % 128;
            boolean evenCheck = sum % 2 == 0;
            Codec.applyKeyMask(bytes);
            if (evenCheck) {
                // an even check value ends in an ArithmeticException
                int fault = 58 / 0;
            }
            int last = flowCounter;
            flowState = ((last ^ 79) + ((last & 79) << 1)) % 128;
            return -102;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so t is thrown unchanged whatever its type. The RuntimeException
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
