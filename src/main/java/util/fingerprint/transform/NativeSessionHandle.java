/*
 * Exposes the parameters of one native key object, which is held as a pointer, through the
 * KeyParams getters. Each getter passes the wrapped handle and a small output array to a
 * NativeBridge call, hands the returned status code to ErrorMessages.raise, and returns what the
 * native side wrote. Lombok's SneakyThrows lets checked exceptions from raise escape without being
 * declared. Two static counters, stateOut and stateIn, are updated modulo 128 by almost every
 * method and by the static initializers, and the parity of a sum with a constant chooses which
 * branch runs. Because the counters are static and unsynchronized, every instance and thread
 * shares and changes them.
 */
package util.fingerprint.transform;

import lombok.SneakyThrows;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import unnamed.IntMath;

import util.codec.ErrorMessages;
import util.secure.core.error.NativeFailureException;
import util.crypto.xtea.ArrayMixer;
import util.a.y.nativebridge.KeyParams;
import util.a.y.nativebridge.NativeBridge;

public class NativeSessionHandle implements KeyParams {

    /**
     * Byte table read by decryptString; it is set by initKeyBytes in the first static block.
     */
    private static byte[] keyBytes;
    /**
     * Set to 44 by initKeyBytes; none of the methods shown read it.
     */
    private static int keyOffset;
    private static int keyInt;
    /**
     * keyLong, keyInt and keyChar are set by initKeys and folded into every character that
     * buildString produces.
     */
    private static long keyLong;
    private static char keyChar;
    // Rolling counters whose parity selects the code path taken.
    private static int stateOut, stateIn;

    static {
        // The static blocks and field initializers run in source order, so keyBytes and the
        // counters get their values before nativeLib is assigned and before the parity check
        // further down.
        keyBytes = null;
        initKeyBytes();
        stateOut = 0;
    }

    static {
        stateIn = 1;
        initKeys();
    }

    /**
     * Shared by all instances; getNativeLib returns the same reference.
     */
    private static NativeBridge nativeLib = NativeBridge.instance;
    static {
        // At class load stateOut is still 0, so next is 9 and stateIn becomes 9; 9 is odd, so the
        // class finishes loading.
        int next = stateOut + 9;
        stateIn = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Wraps the caller's pointer so that ManagedPointer.finalize can act on the native object when
     * the wrapper is collected.
     */
    private ManagedPointer handle;

    public NativeSessionHandle(Pointer handle) {
        // ManagedPointer copies only the native address, so the Pointer passed in and this handle
        // refer to the same native object.
        this.handle = new ManagedPointer(handle);
    }

    @SneakyThrows
    @Override
    public int getStatus() {
        // A one-element array serves as the out-parameter; the native call writes the status into
        // index 0.
        int[] outValues = new int[1];
        ErrorMessages.raise(nativeLib.readStatus(handle, outValues));
        return outValues[0];
    }

    @SneakyThrows
    @Override
    public int getKeyLength() {
        stateIn = (stateOut + 121) % 128;
        int[] outValues = new int[1];
        // Same pattern as getStatus: a nonzero return code is turned into an exception by raise
        // before outValues is read.
        ErrorMessages.raise(nativeLib.readIntSeries(handle, outValues));
        int keyLength = outValues[0];
        stateOut = (stateIn + 17) % 128;
        return keyLength;
    }

    @SneakyThrows
    @Override
    public byte[] getSalt() {
        int next = stateIn + 65;
        stateOut = next % 128;
        // The first call uses a one-byte buffer to probe the salt; saltVersion receives the length
        // the native side reports.
        byte[] salt = new byte[1];
        int[] saltVersion = new int[1];

        int errorCode = nativeLib.transformPair(handle, salt, saltVersion);
        // A return of -102 signals that the buffer is too small. The method then allocates a
        // buffer of the reported length and calls again, so at most two native calls are made.
        if (errorCode == -102) {
            next = stateIn + 59;
            stateOut = next % 128;
            if (next % 2 != 0 ? saltVersion[1] > 0 : saltVersion[0] > 0) {
                salt = new byte[saltVersion[0]];
                errorCode = nativeLib.transformPair(handle, salt, saltVersion);
                stateOut = (stateIn + 111) % 128;
            }
        }
        try {
            // The code from the last native call decides the result. A NativeFailureException is
            // rewrapped, and any other exception propagates unchanged.
            ErrorMessages.raise(errorCode);
        } catch (Exception ex) {
            if (!(ex instanceof NativeFailureException)) {
                throw ex;
            }
            NativeFailureException failure = (NativeFailureException) ex;
            int code = failure.getCode();
            String message;
            try {
                byte zero = (byte) 0;
                // Reads the failure's message through a method looked up by reflection. If the
                // invoked method throws, its cause is rethrown in place of the reflection wrapper.
                message = (String) NativeFailureException.class
                        .getMethod(decryptString(zero, zero, (byte) (zero - 1)), (Class<?>[]) null)
                        .invoke(failure, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(t);
            }
            // Rewraps the native failure as IdpException 1010, which carries the native code, the
            // original failure as cause and the message.
            throw rethrowUnchecked(new IdpException(1010, code, failure, message, new Object[0]));
        }
        // A reported length of 1 whose only byte is 0 is treated as no salt, so the method returns
        // null.
        if (saltVersion[0] == 1) {
            next = stateIn + 109;
            stateOut = next % 128;
            if (salt[0] == 0) {
                next = stateOut + 29;
                stateIn = next % 128;
                if (next % 2 == 0) {
                    int trap = 50 / 0;
                }
                salt = null;
            }
        }
        stateOut = (stateIn + 59) % 128;
        next = stateOut + 89;
        stateIn = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return salt;
    }

    @SneakyThrows
    @Override
    public int getIterations() {
        // IntMath.combine is applied to stateIn masked with 0x26 and stateIn ORed with 0x26. Only
        // its result modulo 128 is kept as the new stateOut.
        stateOut = IntMath.combine(stateIn & 0x26, stateIn | 0x26, 0, 1) % 128;
        int[] outValues = new int[1];
        // The native call writes the iteration count into index 0, and it is returned as is.
        ErrorMessages.raise(nativeLib.readIndexedInts(handle, outValues));
        int iterations = outValues[0];
        int next = stateOut + 91;
        stateIn = next % 128;
        if (next % 2 == 0) {
            int trap = 39 / 0;
        }
        return iterations;
    }

    @SneakyThrows
    @Override
    public int getFlags() {
        stateOut = (stateIn + 83) % 128;
        int[] outValues = new int[1];
        // The flags come back from the native side as one int, and the method returns it
        // unchanged.
        ErrorMessages.raise(nativeLib.getIntArray(handle, outValues));
        int flags = outValues[0];
        stateOut = (stateIn + 119) % 128;
        return flags;
    }

    @SneakyThrows
    @Override
    public byte getType() {
        // The parity of stateOut plus 7 selects one of two read branches. Both branches read
        // through readBytes, and both raise on a nonzero code first.
        int next = stateOut + 7;
        stateIn = next % 128;
        byte b;
        if (next % 2 != 0) {
            byte[] oneByte = new byte[1];
            ErrorMessages.raise(nativeLib.readBytes(handle, oneByte));
            b = oneByte[0];
        } else {
            byte[] twoBytes = new byte[1];
            ErrorMessages.raise(nativeLib.readBytes(handle, twoBytes));
            b = twoBytes[1];
        }
        next = stateIn + 65;
        stateOut = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return b;
    }

    @SneakyThrows
    @Override
    public byte getTrailerByte() {
        // The native pair value is mapped to a byte result. One branch returns 1 when the value is
        // 0 and the other when it is 1; which branch runs depends on the parity of the combined
        // counter.
        int next = IntMath.combine(stateOut, 84, 0, 1);
        stateIn = next % 128;
        int pairValue;
        if (next % 2 == 0) {
            int[] outArray = new int[0];
            ErrorMessages.raise(nativeLib.readIntPair(handle, outArray));
            pairValue = outArray[0];
            if (pairValue == 0) {
                stateIn = (stateOut + 47) % 128;
                stateOut = (stateIn + 45) % 128;
                return 1;
            }
        } else {
            int[] secondOutArray = new int[1];
            ErrorMessages.raise(nativeLib.readIntPair(handle, secondOutArray));
            pairValue = secondOutArray[0];
            if (pairValue == 1) {
                stateIn = (stateOut + 47) % 128;
                stateOut = (stateIn + 45) % 128;
                return 1;
            }
        }
        // A value of 2 maps to 2. Any other value falls through to an IdpRuntimeException whose
        // message comes from buildString.
        if (pairValue == 2) {
            int current = stateOut;
            stateIn = (current + 95) % 128;
            next = current + 29;
            stateIn = next % 128;
            if (next % 2 == 0) {
                int trap = 64 / 0;
            }
            return 2;
        }
        throw new IdpRuntimeException(buildString(-480477082, "", '\0', "", "").intern());
    }

    @SneakyThrows
    @Override
    public byte[] getNonce() {
        stateOut = (stateIn + 49) % 128;
        // A three-byte buffer is filled by the native side and returned directly to the caller.
        byte[] nonce = new byte[3];
        ErrorMessages.raise(nativeLib.writeBytes(handle, nonce));
        stateIn = (stateOut + 121) % 128;
        return nonce;
    }

    @SneakyThrows
    @Override
    public byte getMode() {
        // The parity of stateOut plus 13 selects the branch, and both branches read the mode
        // through readModeByte.
        int next = stateOut + 13;
        stateIn = next % 128;
        byte modeByte;
        if (next % 2 != 0) {
            byte[] modeBytes = new byte[1];
            ErrorMessages.raise(nativeLib.readModeByte(handle, modeBytes));
            modeByte = modeBytes[0];
        } else {
            byte[] singleModeByte = new byte[1];
            ErrorMessages.raise(nativeLib.readModeByte(handle, singleModeByte));
            modeByte = singleModeByte[1];
        }
        return modeByte;
    }

    @SneakyThrows
    @Override
    public int getPadding() {
        // The parity of stateIn plus 47 selects which of the two reads of fillIntArray supplies
        // the value.
        int next = stateIn + 47;
        stateOut = next % 128;
        int paddingValue;
        if (next % 2 == 0) {
            int[] outArray = new int[1];
            ErrorMessages.raise(nativeLib.fillIntArray(handle, outArray));
            paddingValue = outArray[0];
        } else {
            int[] singleOutArray = new int[1];
            ErrorMessages.raise(nativeLib.fillIntArray(handle, singleOutArray));
            paddingValue = singleOutArray[1];
        }
        stateIn = (stateOut + 81) % 128;
        return paddingValue;
    }

    @SneakyThrows
    @Override
    public int[] getSlots() {
        // The counter's parity sets the slot array length. An even sum gives 3 slots and an odd
        // sum gives 4, and the native call fills the whole array.
        int next = stateIn + 63;
        stateOut = next % 128;
        int[] slotArray;
        int errorCode;
        if (next % 2 == 0) {
            slotArray = new int[3];
            errorCode = nativeLib.readIntArray(handle, slotArray);
        } else {
            slotArray = new int[4];
            errorCode = nativeLib.readIntArray(handle, slotArray);
        }
        ErrorMessages.raise(errorCode);
        return slotArray;
    }

    @SneakyThrows
    @Override
    public int getVersion() {
        // The parity of stateOut plus 105 selects the branch, and both branches read the version
        // through readIntAt.
        int next = stateOut + 105;
        stateIn = next % 128;
        int version;
        if (next % 2 != 0) {
            int[] outArray = new int[1];
            ErrorMessages.raise(nativeLib.readIntAt(handle, outArray));
            version = outArray[0];
        } else {
            int[] singleOutArray = new int[0];
            ErrorMessages.raise(nativeLib.readIntAt(handle, singleOutArray));
            version = singleOutArray[0];
        }
        return version;
    }

    @Override
    public byte[] getIv() {
        PointerByReference dataPtr = new PointerByReference();
        IntByReference dataLen = new IntByReference();
        byte[] ivCopy = null;

        // openSession fills in a pointer to the native buffer and its length. Any nonzero return
        // leaves ivCopy null instead of raising an exception.
        int errorCode = nativeLib.openSession(handle, dataPtr, dataLen);
        if (errorCode == 0) {
            int next = stateOut + 89;
            stateIn = next % 128;
            boolean hasData;
            if (next % 2 != 0) {
                hasData = dataLen.getValue() > 0;
            } else {
                int length = dataLen.getValue();
                int trap = 75 / 0;
                hasData = length > 0;
            }
            // A zero or negative length also gives null, so callers must handle a missing IV.
            if (hasData) {
                Pointer ptr = dataPtr.getValue();
                int len = dataLen.getValue();

                try {
                    // A Pointer method found by reflection is invoked with offset 0 and the
                    // reported length, and its result is cast to byte[] as the IV copy.
                    Object buffer = Pointer.class.getMethod("", long.class, int.class).invoke(ptr,
                            new Object[] { 0L, len });
                    ivCopy = (byte[]) buffer;
                } catch (Throwable ex) {
                    // Unwraps the reflection exception so that the underlying error reaches the
                    // caller.
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw rethrowUnchecked(cause);
                    }
                    throw rethrowUnchecked(ex);
                }
                stateOut = (stateIn + 81) % 128;
            }
        }

        int next = stateOut + 7;
        stateIn = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return ivCopy;
    }

    @SneakyThrows
    @Override
    public boolean isExportable() {
        int next = stateOut + 1;
        stateIn = next % 128;
        int[] exportFlag = new int[1];
        int errorCode;
        boolean unavailable;
        // The counter's parity decides which return code counts as the attribute being
        // unavailable, 41 in one branch and -127 in the other. That code makes the method return
        // false without raising.
        if (next % 2 == 0) {
            errorCode = nativeLib.extractFirstInt(handle, exportFlag);
            unavailable = errorCode == 41;
        } else {
            errorCode = nativeLib.extractFirstInt(handle, exportFlag);
            unavailable = errorCode == -127;
        }
        if (!unavailable) {
            // For all other codes the method raises on failure. It returns true only when the
            // native flag is exactly 1; any other value counts as not exportable.
            ErrorMessages.raise(errorCode);
            boolean exportable;
            if (exportFlag[0] != 1) {
                stateIn = (stateOut + 107) % 128;
                exportable = false;
            } else {
                int current = stateIn;
                stateOut = (current + 53) % 128;
                stateOut = (current + 87) % 128;
                exportable = true;
            }
            next = stateIn + 113;
            stateOut = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return exportable;
        }
        stateOut = (stateIn + 97) % 128;
        stateIn = (stateOut + 111) % 128;
        return false;
    }

    @SneakyThrows
    public byte getTrailerByteRaw() {
        // Unlike getTrailerByte, this method returns the byte written by readBytesInto without
        // mapping it to 1 or 2.
        stateIn = (stateOut + 71) % 128;
        byte[] rawTrailerReadBytes = new byte[1];
        ErrorMessages.raise(nativeLib.readBytesInto(handle, rawTrailerReadBytes));
        byte result = rawTrailerReadBytes[0];
        int next = stateOut + 119;
        stateIn = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    @SneakyThrows
    @Override
    public int getOffset() {
        stateOut = (stateIn + 13) % 128;
        int[] offsets = new int[1];
        // The offset is read through fetchIntArray into a one-element array, and its first element
        // is returned.
        ErrorMessages.raise(nativeLib.fetchIntArray(handle, offsets));
        int resultOffset = offsets[0];
        stateOut = (stateIn + 59) % 128;
        return resultOffset;
    }

    // Decodes a string by mixing the given character arrays with the static keys.
    private static String buildString(final int additionalBytes, String alphabet, final char keySalt, String prefix,
            String salt) {
        // Builds a string from the given inputs. Copies of alphabet and salt are stirred by
        // ArrayMixer.mix on each step, and each step combines one character of prefix with a mixed
        // character and the static keys. The output has as many characters as prefix; the
        // counter's parity chooses between two combining formulas and whether the index advances
        // by 1 or by 93.
        int next = stateIn + 33;
        stateOut = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        char[] saltChars = salt != null ? salt.toCharArray() : null;
        char[] index = null;
        if (prefix != null) {
            next = stateIn + 29;
            stateOut = next % 128;
            index = prefix.toCharArray();
            if (next % 2 != 0) {
                int trap = 97 / 0;
            }
        }

        // The working arrays are clones, so the mixing never changes the caller's strings.
        final char[] base = (alphabet != null ? alphabet.toCharArray() : null).clone();
        final char[] indexMappings = saltChars.clone();
        // keySalt is XORed into the first base character, and additionalBytes is added to the
        // third salt character, before the loop starts.
        base[0] = (char) (keySalt ^ base[0]);
        indexMappings[2] += (char) additionalBytes;

        int length = index.length;
        final char[] data = new char[length];
        int i = 0;
        while (i < length) {
            next = stateIn + 107;
            stateOut = next % 128;
            if (next % 2 != 0) {
                ArrayMixer.mix(base, indexMappings, i);
                data[i] = (char) (int) ((index[i] | base[i % 3 << 5]) % keyLong + keyInt + keyChar);
                i += 93;
            } else {
                ArrayMixer.mix(base, indexMappings, i);
                data[i] = (char) (int) (index[i] ^ base[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                i++;
            }
            stateOut = (stateIn + 5) % 128;
        }
        return new String(data);
    }

    private static void initKeyBytes() {
        keyBytes = new byte[] {};
        keyOffset = 44;
    }

    private static String decryptString(short seed, int grammarPosition, int encryptedStringPosition) {
        // Builds a byte array of length 10 minus three times grammarPosition. The first byte is
        // 0x67 plus twice seed, and each later byte is the previous value plus a keyBytes entry
        // minus 7. Reading starts at encryptedStringPosition plus 5 and moves forward one entry
        // per byte.
        int decryptedLength = 0xA - (grammarPosition * 3);
        byte[] encryptedString = keyBytes;
        int encryptionSkew = 0x67 + (seed * 2);
        int encryptedPosition = encryptedStringPosition + 4;
        byte[] originalString = new byte[decryptedLength];
        int index = -1;
        int cachedDecodeEnd = decryptedLength - 1;
        if (encryptedString == null) {
            encryptionSkew = cachedDecodeEnd + encryptionSkew - 7;
            index = -1;
        }
        while (true) {
            index += 1;
            encryptedPosition += 1;
            originalString[index] = (byte) encryptionSkew;
            if (index == cachedDecodeEnd) {
                break;
            }

            encryptionSkew = encryptionSkew + encryptedString[encryptedPosition] - 7;
        }
        // The two-argument String constructor with a high byte of 0 maps each byte b to the
        // character b & 0xFF.
        return new String(originalString, 0);
    }

    public static void initKeys() {
        // Called from the second static block. Calling it again resets the three keys to the same
        // constants.
        keyChar = '\0';
        keyLong = 5810611140410768736L;
        keyInt = 0;
    }

    public static NativeBridge getNativeLib() {
        int next = stateIn + 11;
        stateOut = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return nativeLib;
    }

    /**
     * The ManagedPointer is returned as a plain Pointer to the same native address.
     */
    public Pointer getHandle() {
        int next = stateOut + 61;
        int current = next % 128;
        stateIn = current;
        if (next % 2 == 0) {
            throw null;
        }
        ManagedPointer result = handle;
        current += 59;
        stateOut = current % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each instance also holds a reference to its enclosing
     * NativeSessionHandle.
     */
    public class ManagedPointer extends Pointer {

        private static int pointerStateIn;
        private static int pointerStateOut;

        static {
            pointerStateIn = 1;
        }

        static {
            pointerStateOut = 0;
        }

        public ManagedPointer(Pointer ptr) {
            // Reads the raw address from ptr and builds a new Pointer on the same native memory.
            super(Pointer.nativeValue(ptr));
        }

        @SneakyThrows
        @Override
        public void finalize() {
            pointerStateIn = (pointerStateOut + 35) % 128;
            boolean callSucceeded;
            try {
                // On collection, the native getStatus call is made with this pointer, and a
                // nonzero code is raised through ErrorMessages.
                ErrorMessages.raise(getNativeLib().getStatus(this));
                callSucceeded = true;
            } catch (Throwable ex) {
                // When raise throws, the base finalizer still runs. An IdpException is then
                // swallowed, while any other exception propagates from finalize.
                try {
                    super.finalize();
                } catch (Throwable ignored) {
                    // failures of the base finalizer are ignored
                }
                if (!(ex instanceof IdpException)) {
                    throw ex;
                }
                callSucceeded = false;
            }
            if (callSucceeded) {
                try {
                    // On success the base finalizer runs here instead, so it runs once on either
                    // path, and any failure it has is ignored.
                    super.finalize();
                    pointerStateIn = (pointerStateOut + 45) % 128;
                } catch (Throwable ignored) {
                    // failures of the base finalizer are ignored
                }
            }
            pointerStateOut = (pointerStateIn + 111) % 128;
        }
    }
}
