/*
 * Turns string and byte arguments into byte buffers and hands them, with native session and buffer
 * pointers, to a single Pkcs11Bridge.encryptUpdate call. It then returns a right-sized copy of the
 * native output. Text arguments are encoded with a charset name produced by decodeStr. Null data
 * and padding are replaced by substitute arrays whose lengths are passed separately, and a null iv
 * is replaced in the same way. Two static counters, flowState and flowCounter, are rewritten in
 * most branches and shared by all calls without locking; they pick some of those substitute arrays
 * and the copy step. The staging buffer is masked in a finally block, and an IdpException is
 * rethrown as WrappedException with a message fetched by reflection.
 */
package util.crypto2;

import com.gemalto.idp.mobile.core.IdpException;

import java.io.UnsupportedEncodingException;

import unnamed.BitMixer;

import util.auth.mode.Pkcs11Bridge;
import util.codec.Codec;
import util.codec.ErrorMessages;
import util.error.WrappedException;
import util.secure.memory.NativeBuffer;
import util.fingerprint.transform.NativeHandleHolder;
import util.fingerprint.transform.NativeSessionHandle;

public final class SecureTransform {

    /**
     * Byte table read by the IdpException handler and by decodeConst; initConstants assigns it,
     * and the static initializer runs that before setting the other fields.
     */
    private static byte[] constantBytes = null;
    private static int constantSeed;

    // Control-flow state updated by the obfuscated routines
    private static int flowState;
    private static int flowCounter;

    /**
     * stringKey and encodedChars are the two inputs that decodeStr XORs together; encodedChars is
     * indexed from the caller's off.
     */
    private static long stringKey;
    private static char[] encodedChars;

    static {
        initConstants();
        flowState = 0;
        flowCounter = 1;
        stringKey = -5972775484825930222L;
        encodedChars = new char[]{};
    }

    /**
     * Produces len chars, each being encodedChars[off + i] XORed with i * stringKey and with seed,
     * truncated to char; callers intern the result. As a side effect it advances flowState and
     * flowCounter, each staying in 0..127 while the sums are non-negative.
     */
    private static String decodeStr(int len, char seed, int off) {
        char[] chars = new char[len];
        int val = flowCounter + 87;
        flowState = val % 128;
        int parity = val % 2;
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (int) (encodedChars[off + i] ^ i * stringKey ^ seed);
        }
        String result = new String(chars);
        val = flowState + 117;
        flowCounter = val % 128;
        parity = val % 2;
        return result;
    }

    public static byte[] decryptPayload(NativeSessionHandle sessionHandle,
            NativeHandleHolder pkcs11InitInput,
            NativeBuffer outputBuf,
            int code, int count, boolean flag,
            String secret, int val1,
            String data, int msgLen,
            byte[] aad, int aadLen, String padding,
            byte[] iv, int ivLen, int tagLen) throws WrappedException {

        byte[] ivBytes = iv;
        // state snapshots flowState once; the flag branch below still mixes this snapshot after
        // flowCounter has already moved.
        int state = flowState;
        int masked = state & 0x3d;
        int ivLength = 1;
        // The bit mix equals state + 0x3d, so with flowState 0 the counter becomes 61.
        int val = (~masked & (state | 0x3d)) + (masked << 1);
        flowCounter = val % 128;
        int parity = val % 2;

        // Native output buffer; wiped once the result has been copied out
        byte[] result = new byte[count];
        int flagValue;
        // The boolean reaches the native call as an int, 1 for true and 0 for false.
        if (flag) {
            val = (state & 0x6d) + (state | 0x6d);
            flowCounter = val % 128;
            parity = val % 2;
            val = flowCounter + 117;
            flowState = val % 128;
            parity = val % 2;
            flagValue = 1;
        } else {
            masked = state & 0x49;
            val = ((state ^ 0x49 | masked) << 1) - ((state | 0x49) & ~masked);
            flowCounter = val % 128;
            parity = val % 2;
            flagValue = 0;
        }

        byte[] output;
        try {
            // One-element array that the native call receives as an in/out size, starting at
            // count; its value after the call sizes the returned array.
            int[] sizeInOut = new int[]{count};
            // The same decodeStr(5, '\0', 0) charset name encodes secret, data and padding. A null
            // secret fails here with NullPointerException, and an unsupported charset becomes
            // IllegalArgumentException below.
            byte[] secretBytes = secret.getBytes(decodeStr(5, '\0', 0).intern());

            byte[] dataBytes;
            int dataLen;
            // Null data is sent as an empty array with length 0.
            if (data == null) {
                int counter = flowCounter;
                val = counter + 4;
                val = ((val | 0xffffffff) << 1) - ~val;
                flowState = val % 128;
                parity = val % 2;
                dataBytes = new byte[0];
                val = (counter & 0x63) - ~(counter | 0x63) - 1;
                flowState = val % 128;
                parity = val % 2;
                dataLen = 0;
            } else {
                dataBytes = data.getBytes(decodeStr(5, '\0', 0).intern());
                dataLen = dataBytes.length;
                state = flowState;
                val = (state & 0x23) + (state | 0x23);
                flowCounter = val % 128;
                parity = val % 2;
            }

            byte[] paddingBytes;
            int paddingLen;
            // With null padding, the parity of flowState + 63 picks a one-byte or an empty array,
            // but the length passed is 0 either way.
            if (padding == null) {
                val = flowState + 63;
                flowCounter = val % 128;
                if (val % 2 == 0) {
                    paddingBytes = new byte[1];
                } else {
                    paddingBytes = new byte[0];
                }
                paddingLen = 0;
            } else {
                paddingBytes = padding.getBytes(decodeStr(5, '\0', 0).intern());
                paddingLen = paddingBytes.length;
                val = flowState + 17;
                flowCounter = val % 128;
                parity = val % 2;
            }

            int aadLength;
            // Unlike the other optional inputs, aad itself is forwarded as given, even when null;
            // only its length is replaced by 0.
            if (aad != null) {
                aadLength = aad.length;
                val = flowState + 117 - 1;
                val = ((val | 0xffffffff) << 1) - ~val;
                flowCounter = val % 128;
                parity = val % 2;
            } else {
                state = flowState;
                int low = state & ~0x2d | ~state & 0x2d;
                int carry = (state & 0x2d) << 1;
                val = (low ^ carry) + ((carry & low) << 1);
                int counter = val % 128;
                flowCounter = counter;
                parity = val % 2;
                masked = counter & 0xd;
                low = (counter | 0xd) & ~masked;
                carry = masked << 1;
                val = (low & carry) + (low | carry);
                flowState = val % 128;
                parity = val % 2;
                aadLength = 0;
            }

            // For a null iv, an odd flowState + 57 sends an empty array with length 0. An even
            // value sends a one-byte array, with ivLength left at its initial 1.
            if (iv != null) {
                ivLength = iv.length;
                state = flowState;
                masked = state & 0x75;
                int merged = state | 0x75;
                val = (masked & merged) + (merged | masked);
                flowCounter = val % 128;
                parity = val % 2;
            } else {
                val = flowState + 57;
                flowCounter = val % 128;
                if (val % 2 != 0) {
                    ivBytes = new byte[0];
                    ivLength = 0;
                } else {
                    ivBytes = new byte[1];
                }
            }

            // The native return status goes to ErrorMessages.raise, and result is the staging
            // buffer of count bytes.
            ErrorMessages.raise(Pkcs11Bridge.INSTANCE.encryptUpdate(sessionHandle.getHandle(),
                    pkcs11InitInput.getPointer(), outputBuf.getPointer(),
                    code, count, flagValue,
                    secretBytes, secretBytes.length,
                    dataBytes, dataLen, val1, msgLen,
                    aad, aadLength, aadLen,
                    paddingBytes, paddingLen, ivBytes, ivLength, ivLen, tagLen,
                    result, sizeInOut));

            // outLen must not exceed count, because the copy below reads result at the same index
            // it writes output.
            int outLen = sizeInOut[0];
            output = new byte[outLen];

            state = flowCounter;
            val = (state ^ 0x2e) + ((state & 0x2e) << 1) - 1;
            flowState = val % 128;
            parity = val % 2;

            // output is a separate array filled inside the try, so the masking in finally touches
            // only the staging buffer and not the bytes returned.
            int i = 0;
            while (i < outLen) {
                val = flowCounter + 67 - 1;
                val = ((val | 0xffffffff) << 1) - ~val;
                flowState = val % 128;

                if (val % 2 != 0) {
                    output[i] = result[i];
                    i = ((i | 0x32) << 1) - (i ^ 0x32);
                } else {
                    output[i] = result[i];
                    int step = (i & 0x7b | ~i & ~0x7b) - ~((i & ~0x7b) << 1) - 1;
                    int low = step & 0x7d;
                    int high = -(-(step ^ 0x7d | low));
                    i = ((low & high) << 1) + (low ^ high);
                }
            }
        } catch (UnsupportedEncodingException ex) {
            // Encoding failures become an unchecked IllegalArgumentException that keeps the
            // original exception as its cause.
            throw new IllegalArgumentException(decodeStr(27, '\ub41a', 5).intern(), ex);
        } catch (IdpException ex) {
            // The message comes from a no-argument IdpException method, named by decodeConst and
            // called by reflection. A reflection failure rethrows its cause when it has one, else
            // the failure itself, so the WrappedException is built only when that call succeeds.
            String msg;
            try {
                byte b = constantBytes[0];
                msg = (String) IdpException.class.getMethod(decodeConst(b, b, b), (Class<?>[]) null)
                        .invoke(ex, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw SecureTransform.<RuntimeException>sneakyThrow(cause);
                }
                throw SecureTransform.<RuntimeException>sneakyThrow(t);
            }
            throw new WrappedException(msg, ex);
        } finally {
            // Runs on success and on both catch paths, so result is masked even when encoding or
            // the native call fails.
            Codec.applyKeyMask(result);
        }

        state = flowState;
        val = BitMixer.combine(state ^ 0x64, (state & 0x64) << 1, 0, 1);
        flowCounter = val % 128;
        parity = val % 2;

        return output;
    }

    /**
     * Runs first in the static initializer, so constantBytes is assigned before any method reads
     * it.
     */
    private static void initConstants() {
        constantBytes = new byte[]{};
        constantSeed = 118;
    }

    /**
     * Builds salt * 2 + 10 bytes. The first byte is depth * 4 + 103, and each next one adds
     * table[index] - 7, with index starting at 4 - len * 3 and rising by one before each read. For
     * len, depth and salt all 1, that gives 12 bytes starting at 107, with the table read from
     * index 2. The String(byte[], int) constructor with high byte 0 maps each byte to a char from
     * 0 to 255.
     */
    private static String decodeConst(byte len, byte depth, short salt) {
        byte[] table = constantBytes;
        int key = depth * 4 + 103;
        int decodedLen = salt * 2 + 10;
        int index = 4 - len * 3;
        byte[] decoded = new byte[decodedLen];
        int pos = -1;
        int last = decodedLen - 1;
        if (table == null) {
            pos = -1;
            key = key + index - 7;
        }
        while (true) {
            pos++;
            decoded[pos] = (byte) key;
            if (pos == last) {
                return new String(decoded, 0);
            }
            index++;
            key = key + table[index] - 7;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
