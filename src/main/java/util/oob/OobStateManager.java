package util.oob;

import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;


import unnamed.OobRemovalPolicy;

import util.auth.error.AuthFailure2;
import util.auth.error.SecurityHub;
import util.memory.bridge.NativeBridge;
import util.memory.bridge.NativeHandle;
import util.crypto.xtea.CharCipher;
import util.codec.ErrorMessages;
import util.token.ResultCallback;

/**
 * The Class OobStateManager.
 */
public class OobStateManager {

    /**
     * The alphabet grid used for deciphering.
     */
    private static char[] ALPHABET;

    /**
     * The grid parameter passed to the cipher helpers.
     */
    private static char SEPARATOR;

    private static int stepCounter;

    /**
     * The instance of this singleton.
     */
    public static OobStateManager INSTANCE;

    private static int flowCounter;

    static {
        flowCounter = 1;
        initAlphabet();
        INSTANCE = new OobStateManager();
        int counter = stepCounter;
        int flipped = counter ^ 0x7d;
        int doubled = (counter & 0x7d | flipped) << 1;
        int negated = -flipped;
        int mixed = ((doubled | negated) << 1) - (doubled ^ negated);
        flowCounter = mixed % 128;
    }

    /**
     * Deciphers the given characters pairwise through the alphabet grid.
     */
    private static String mixChars(byte key, int decipheredLength, final String enciphered) {
        int startPos = 0;
        char[] input = enciphered != null ? enciphered.toCharArray() : null;
        char[] alphabet = ALPHABET;
        char separator = SEPARATOR;
        char[] deciphered = new char[decipheredLength];

        if (decipheredLength % 2 != 0) {
            int flow = flowCounter + 59;
            stepCounter = flow % 128;
            decipheredLength--;
            deciphered[decipheredLength] = (char) (input[decipheredLength] - key);
        }

        if (decipheredLength > 1) {
            while (startPos < decipheredLength) {
                int flow = flowCounter + 113;
                int counter = flow % 128;
                stepCounter = counter;
                char left = input[startPos];
                char right = input[startPos + 1];

                if (left == right) {
                    counter += 65;
                    flowCounter = counter % 128;
                    if (counter % 2 != 0) {
                        deciphered[startPos] = (char) (left - key);
                        deciphered[startPos + 1] = (char) (right - key);
                    } else {
                        deciphered[startPos] = (char) (left / key);
                        deciphered[startPos + 1] = (char) (right * key);
                    }
                } else {
                    int row1 = CharCipher.rowOf(left, separator);
                    int col1 = CharCipher.colOf(left, separator);

                    int row2 = CharCipher.rowOf(right, separator);
                    int col2 = CharCipher.colOf(right, separator);

                    if (col1 == col2) {
                        //same column: shift rows
                        int next = stepCounter + 57;
                        flowCounter = next % 128;
                        int r1n = CharCipher.nextIndex(row1, separator);
                        int r2n = CharCipher.nextIndex(row2, separator);
                        int p1 = CharCipher.pos(r1n, col1, separator);
                        int p2 = CharCipher.pos(r2n, col2, separator);
                        deciphered[startPos] = alphabet[p1];
                        deciphered[startPos + 1] = alphabet[p2];
                    } else if (row1 == row2) {
                        //same row: shift columns
                        int c1n = CharCipher.nextIndex(col1, separator);
                        int c2n = CharCipher.nextIndex(col2, separator);
                        int p1 = CharCipher.pos(row1, c1n, separator);
                        int p2 = CharCipher.pos(row2, c2n, separator);
                        deciphered[startPos] = alphabet[p1];
                        deciphered[startPos + 1] = alphabet[p2];
                    } else {
                        //exchange coordinates:
                        int p1 = CharCipher.pos(row1, col2, separator);
                        int p2 = CharCipher.pos(row2, col1, separator);
                        deciphered[startPos] = alphabet[p1];
                        deciphered[startPos + 1] = alphabet[p2];
                    }
                }

                startPos += 2;
                int after = flowCounter + 67;
                stepCounter = after % 128;
            }
        }
        return new String(deciphered);
    }

    /**
     * Stores the record for the given callback, consulting the configured policy.
     *
     * @param callback the callback
     */
    public void store(final ResultCallback callback) {
        int flowVariable = stepCounter;
        int flow = (flowVariable & 0x45) + (flowVariable | 0x45);
        flowCounter = flow % 128;
        storeRecord(callback, true);
        int current = stepCounter;
        int partial = (current ^ 0x2a) + ((current & 0x2a) << 1);
        int next = ((partial | 0xffffffff) << 1) - ~partial;
        flowCounter = next % 128;
    }

    /**
     * Loads the state for the given handle.
     *
     * @param handle the handle to read from
     */
    public void loadState(int handle) {
        NativeHandle nativeHandle = new NativeHandle();
        nativeHandle.writeInt(handle);
        try {
            nativeHandle.readInt();
            int flowVariable = flowCounter;
            int flow = flowVariable & 3;
            int sum = flow + (flowVariable ^ 3 | flow);
            stepCounter = sum % 128;
        } catch (RuntimeException e) {
            // read failures are ignored
        }
        int flowVariable = stepCounter;
        int flipped = flowVariable & ~0x37 | ~flowVariable & 0x37;
        int doubled = -(-((flowVariable & 0x37) << 1));
        int sum = (flipped & doubled) + (doubled | flipped);
        flowCounter = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Stores the record for the given callback; failures while storing are ignored.
     *
     * @param callback the callback
     * @param stateEnabled whether the configured policy is looked up
     */
    public void storeRecord(final ResultCallback callback, boolean stateEnabled) {
        NativeBridge operation = new NativeBridge();
        operation.registerCallback(callback);
        try {
            ErrorMessages.raise(operation.readIntValue());
            int flowVariable = stepCounter;
            int flow = flowVariable & 0x53;
            int combined = -(-(flowVariable | 0x53));
            int mixed = ((flow | combined) << 1) - (combined ^ flow);
            flowCounter = mixed % 128;
        } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException | AuthFailure2 e) {
            // store failures are ignored
        }

        if (!stateEnabled) {
            int flowVariable = stepCounter;
            int doubled = (flowVariable | 0x7b) << 1;
            int flow = flowVariable ^ 0x7b;
            int result = doubled - flow;
            flowCounter = result % 128;
        } else if (((OobPolicy) SecurityHub.getInstance().getConfiguration(mixChars((byte) 10, 10, "").intern()))
                .getAction() == OobRemovalPolicy.RemovalMode.IGNORE) {
            int flowVariable = stepCounter;
            int doubled = (flowVariable | 0x77) << 1;
            int flow = ~flowVariable & 0x77 | flowVariable & ~0x77;
            int result = doubled - flow;
            flowCounter = result % 128;
        }

        int flowVariable = stepCounter;
        int flow = flowVariable & 0x63;
        int mixed = flow - ~-(-(flowVariable ^ 0x63 | flow)) - 1;
        flowCounter = mixed % 128;
        if (mixed % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Private constructor for OobStateManager.
     */
    private OobStateManager() {
    }

    /**
     * Inits the alphabet.
     */
    public static void initAlphabet() {
        ALPHABET = new char[]{};
        SEPARATOR = '\u0003';
    }
}
