/*
 * Wraps two native cipher calls: a decrypt-update on an input buffer, and an encrypt-final with no
 * input. Each call writes into an 18-byte scratch buffer and reports back how many bytes it used.
 * Those bytes are copied into an exactly sized array, and the scratch buffer is passed to
 * Codec.applyKeyMask on every exit. An IdpException is normally turned into a WrappedException
 * whose message comes from a reflective call. Both methods read and advance the shared static
 * counters stateCounter and lastState, whose parity picks branches that can throw.
 */
package util.crypto2;

import com.gemalto.idp.mobile.core.IdpException;

import unnamed.StateMath;

import util.auth.mode.Pkcs11Bridge;
import util.codec.ErrorMessages;
import util.fingerprint.transform.NativeHandleHolder;
import util.fingerprint.transform.NativeSessionHandle;
import util.secure.memory.NativeBuffer;
import util.codec.Codec;
import util.error.WrappedException;

public final class CipherHelper {
    // Table used by decodeString
    private static byte[] keyData = null;
    private static int keySeed;

    // Counters driving the control flow checks
    private static int stateCounter;
    private static int lastState;

    static {
        initKeyData();

        stateCounter = 0;
        lastState = 1;
    }

    public static byte[] processBlock(NativeSessionHandle session, NativeHandleHolder cipher, NativeBuffer mode,
        int padding, int length, byte[] input
    ) throws WrappedException {
        try {
            int currentState = stateCounter;
            // These lines compute currentState + 45, since 2*(a|b) - (a^b) equals a + b; from
            // stateCounter 0, lastState becomes 45.
            int marker = (currentState | 0x2D) << 1;
            int subtracted = -((currentState ^ 0x2D));
            int newState = ((marker | subtracted) << 1) - (marker ^ subtracted);
            lastState = newState % 128;
            int branch = newState % 2;
            byte[] outputBlock = new byte[18];

            try {
                // Holds the capacity going in; after the native call it holds the byte count
                // actually written.
                int[] receivedBytes = {18};
                ErrorMessages.raise(Pkcs11Bridge.INSTANCE.decryptUpdate(session.getHandle(), cipher.getPointer(), mode.getPointer(), padding, length, input, input.length, outputBlock, receivedBytes));
                byte[] finalOutput = new byte[receivedBytes[0]];
                int stateVerify = stateCounter;
                // Computes stateVerify + 23, as (s & 0x17) + (s | 0x17) equals s + 0x17.
                int maskCheck = stateVerify & 0x17;
                int orResult = maskCheck | stateVerify ^ 0x17;
                int combined = maskCheck + orResult;
                lastState = combined % 128;
                int statePattern = combined % 2;

                // lastState does not change in the loop, so every byte takes the same branch. With
                // lastState 23, stepState is 24, which is even, so j advances by one and all
                // received bytes are copied.
                for (int j = 0; ; ) {
                    if (!(j < receivedBytes[0])) break;
                    int someVar = lastState;
                    int stepState = (someVar & 1) + (someVar | 1);
                    stateCounter = stepState % 128;
                    int stepPattern = stepState % 2;
                    if (stepPattern == 0) {
                        finalOutput[j] = outputBlock[j];
                        j = (j & 1) + (j | 1);
                    } else {
                        finalOutput[j] = outputBlock[j];
                        j += 125;
                    }

                    // Control flow state update
                    int obf1 = someVar & 0x1D;
                    int obf2 = (someVar | 0x1D) & ~obf1;
                    int obf3 = obf1 << 1;
                    int obf4 = ((obf2 | obf3) << 1) - (obf2 ^ obf3);
                    stateCounter = obf4 % 128;
                    int obf5 = obf4 % 2;
                }

                int keyMaskState = lastState;
                // Computes lastState + 103; from 23 that is 126, which is even, so finalOutput is
                // returned rather than the NullPointerException from throw null.
                int keyMaskModified = keyMaskState ^ 0x67;
                int keyMaskNew = ((keyMaskState & 0x67 | keyMaskModified) << 1) -
                        keyMaskModified;
                stateCounter = keyMaskNew % 128;
                int keyMaskBranch = keyMaskNew % 2;

                if (keyMaskBranch != 0) {
                    throw null;
                }
                return finalOutput;
            } catch (IdpException e) {
                String message;
                try {
                    // Calls a no-argument IdpException method found by the name decodeString
                    // builds, and uses its String result as the wrapped message.
                    message = (String) IdpException.class.getMethod(decodeString(-1, 0, (short) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable reflectionError) {
                    // InvocationTargetException carries the invoked method's own exception as its
                    // cause, which is rethrown instead.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new WrappedException(message, e);
            } finally {
                // Runs on every exit path after the bytes were copied, so the scratch buffer
                // reaches Codec.applyKeyMask even when the native call fails.
                Codec.applyKeyMask(outputBlock);
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and a
            // WrappedException passes through unchanged.
            throw rethrow(thrown);
        }
    }

    public static byte[] fetchBlock(NativeSessionHandle session, NativeHandleHolder cipher, NativeBuffer mode,
        int padding, int length
    ) throws WrappedException {
        try {
            int currentState = StateMath.mix(lastState, 37, 1, 1);
            stateCounter = currentState % 128;
            int statePattern = currentState % 2;
            byte[] finalBlock = new byte[18];

            try {
                int initialBytes = 18;

                // Process final block
                int[] actualBytes = {initialBytes};
                // No input is passed here; the native call only writes the final block and its
                // length.
                ErrorMessages.raise(Pkcs11Bridge.INSTANCE.encryptFinal(session.getHandle(), cipher.getPointer(), mode.getPointer(), padding, length, finalBlock, actualBytes));

                // Prepare output array
                byte[] result = new byte[actualBytes[0]];

                // State transition
                int currentState2 = stateCounter;
                int maskResult = currentState2 & 0x2B;
                int combinedValue = maskResult | currentState2 ^ 0x2B;
                int nextState = maskResult + combinedValue;
                lastState = nextState % 128;

                // Data processing loop
                int statePattern2 = nextState % 2;
                int index = 0;

                // index rises by one each pass, so all actualBytes[0] bytes are copied. After at
                // least one pass, lastState ends at stateCounter + 27, because stateCounter is not
                // written in the loop.
                while (index < actualBytes[0]) {
                    // State update
                    int currentState3 = stateCounter;
                    int maskResult2 = (currentState3 | 0x3B) << 1;
                    int combinedValue2 = -(currentState3 ^ 0x3B);
                    int nextState2 = ((maskResult2 | combinedValue2) << 1) - (
                            maskResult2 ^ combinedValue2);
                    lastState = nextState2 % 128;
                    int statePattern3 = nextState2 % 2;

                    result[index] = finalBlock[index];
                    index += 1;

                    int stepState = currentState3 + 27;
                    lastState = stepState % 128;
                    int stepPattern = stepState % 2;
                }

                // State transition after loop
                int currentState4 = lastState;
                // Computes lastState + 113, and an odd result runs the division by zero, throwing
                // ArithmeticException. For example, lastState 27 gives 140, which is even, so
                // result is returned.
                int maskResult3 = currentState4 ^ 0x71;
                int combinedValue3 = currentState4 & 0x71;
                int nextState3 = ((maskResult3 | combinedValue3) << 1) - (
                        maskResult3 & ~combinedValue3);
                stateCounter = nextState3 % 128;
                int statePattern4 = nextState3 % 2;

                if (statePattern4 != 0) {
                    int errorTrigger = 58 / 0;
                }

                return result;
            } catch (IdpException e) {
                String message;
                try {
                    message = (String) IdpException.class.getMethod(decodeString(-1, 0, (short) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new WrappedException(message, e);
            } finally {
                // Clean up temporary block
                Codec.applyKeyMask(finalBlock);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initKeyData() {
        byte[] encodedKey = new byte[]{};

        keyData = encodedKey;
        keySeed = 113;
    }

    // Builds a name from the table in keyData
    private static String decodeString(int iteration, int size, short offset) {
        // The output length is 10 - 4*size and its first byte is 103 - 3*offset. Each later byte
        // adds the next table entry, starting at index iteration + 5, then subtracts 7.
        byte[] preparedKey = keyData;

        int keyIndex = iteration + 4;
        int length = 10 - size * 4;
        int value = 103 - offset * 3;
        byte[] output = new byte[length];
        int last = length - 1;
        int pos;
        // Without a table, the first byte shifts by length - 8.
        if (preparedKey == null) {
            pos = 0;
            value = last + value - 7;
        } else {
            pos = 0;
        }

        while (true) {
            keyIndex++;
            output[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // With high byte 0, this String constructor maps each byte to the char of its
                // unsigned value.
                return new String(output, 0);
            }
            byte delta = preparedKey[keyIndex];
            pos = next;
            value = value + delta - 7;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original Throwable is thrown, and call sites
        // infer T as an unchecked type.
        throw (T) thrown;
    }
}
