/*
 * Wraps key material that lives in native memory and is reached only through two JNA handles. The
 * constructor passes the real key bytes and a short-array companion to a native bridge, which
 * returns a key handle; a context handle is then derived from that key handle. wipe() calls the
 * bridge's finish on the key handle and getLength on the context handle, and each handle calls the
 * bridge again from its own finalize. exportKey copies the key back into Java memory as
 * EncodedText, and duplicate parses that text into a new instance. Nonzero native status codes
 * pass through ErrorMessages.raise, and any IdpException is rethrown as IllegalStateException with
 * a message fetched by reflection.
 */
package util.auth.request;

import com.gemalto.idp.mobile.core.IdpException;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import unnamed.PinData;

import util.codec.EncodedText;
import util.codec.Codec;
import util.codec.ErrorMessages;
import util.reflect.MethodMarker;
import util.secure.memory.NativeBuffer;
import util.text2.TextDecoder;

// key wrapper whose material lives behind native handles
public class NativeKey implements PinData, NativeBuffer, unnamed.SecureBytes {
    /**
     * Tables and seeds read by the private decode routines, filled once by the static initializer
     * below.
     */
    private static byte[] data0;
    private static int seed0;
    private static short[] encodedShorts;
    private static byte[] encodedTable = new byte[] {};

    /**
     * Constant offsets applied in decodeString to the first character, to the length and to the
     * table index.
     */
    private static int literalKey = -781664365;
    private static int keyOffset = 23;
    private static int seedOffset = -783127366;

    /**
     * Byte length of the real key, recorded first so that exportKey can size its buffer.
     */
    private int keyLength;
    /**
     * Both handles stay null until their native call succeeds, and wipe relies on that to skip
     * what was never created.
     */
    private KeyHandle keyHandle;
    private ContextHandle contextHandle;

    static {
        // Runs before any instance exists, so the tables are set before any error path can decode
        // a message.
        initEncoded();
    }

    public NativeKey(byte[] realKey,
            short[] dummyKey) {
        Codec.requireAllNonNull(realKey);
        Codec.requireAllNonNull(dummyKey);

        try {
            try {
                // Set before the native call, so it holds a value even if that call fails.
                keyLength = realKey.length;

                // receives the native key handle
                PointerByReference kh = new PointerByReference();

                // The bridge writes the new native key handle into kh and returns a status code.
                int code = NativeBridge.instance.processBlock(kh, realKey, keyLength, dummyKey, dummyKey.length);

                // The status is checked before kh is read, so a KeyHandle is only built after
                // raise returns.
                ErrorMessages.raise(code);

                Pointer nkh = kh.getValue();

                keyHandle = new KeyHandle(nkh);

                // receives the native context handle
                PointerByReference ch = new PointerByReference();

                // The context handle is derived from the key handle, so this step must follow the
                // creation of keyHandle.
                code = NativeBridge.instance.getHandle(ch, keyHandle);
                ErrorMessages.raise(code);

                Pointer nch = ch.getValue();

                contextHandle = new ContextHandle(nch);
            } catch (IdpException e) {
                // The message text is read from the exception through an accessor whose name is
                // decoded at run time.
                throw new IllegalStateException(messageOf(e, decodeLiteral(0, 0, (short) 0)));
            }
        } catch (Throwable t) {
            // release whatever was allocated before the failure
            wipe();
            // wipe runs first and finishes only the handles already assigned, then the original
            // throwable propagates unchanged.
            throw t;
        }
    }

    @Override
    public PinData clone() {
        // A clone is a new native key rebuilt from exported text, not a second reference to the
        // same handles.
        return duplicate();
    }

    /**
     * An overload rather than an override of Object.equals. The argument is cast to NativeKey, so
     * any other PinData implementation fails the cast. The bridge's verify compares this key
     * handle with the other key's handle.
     */
    public boolean equals(PinData other) {
        Pointer nch = ((NativeKey) other).getPointer();
        boolean result = NativeBridge.instance.verify(keyHandle, nch);

        return result;
    }

    @Override
    @MethodMarker
    public void wipe() {
        // Each field is read once into a local before the null check. The key is finished before
        // the context, and a failure there throws before the context step runs.
        KeyHandle key = keyHandle;
        if (key != null) {
            try {
                int status = NativeBridge.instance.finish(key);
                ErrorMessages.raise(status);
            } catch (IdpException e) {
                throw new IllegalStateException(messageOf(e, decodeLiteral(0, 0, (short) 0)));
            }
        }

        ContextHandle context = contextHandle;
        if (context != null) {
            try {
                int status = NativeBridge.instance.getLength(context);
                ErrorMessages.raise(status);
            } catch (IdpException e) {
                throw new IllegalStateException(messageOf(e, decodeLiteral(0, 0, (short) 0)));
            }
        }
    }

    public EncodedText exportKey() {
        int status;

        // The buffer is twice the key length; for a 16-byte key, keyLength << 1 gives 32 bytes.
        byte[] copy = new byte[keyLength << 1];

        // read key data into copy[]
        try {
            status = NativeBridge.instance.readInto(copy, keyHandle);

            ErrorMessages.raise(status);

            // The source label passed to EncodedText is decoded at run time and interned.
            String source = decodeString((short) 0, -24, 783127366, (byte) 0, 781664450).intern();
            return new EncodedText(copy, source, false);
        } catch (IdpException e) {
            throw new IllegalStateException(messageOf(e, decodeLiteral(0, 0, (short) 0)));
        } finally {
            // Runs after the return value is built and also on the failure path, so the local
            // buffer is always masked.
            Codec.applyKeyMask(copy);
        }
    }

    // re-creates this key from its exported text form
    public NativeKey duplicate() {
        // Round-trips the key through its text form: export, convert to String, then decode into a
        // fresh NativeKey.
        EncodedText copy = exportKey();

        String exportable = copy.toString();

        NativeKey reparsed = new TextDecoder().decode(exportable);

        return reparsed;
    }

    public Pointer getPointer() {
        // Hands out the key handle itself; equals reads this from the other key.
        Pointer kp = keyHandle;
        return kp;
    }

    @Override
    public Pointer getContextPointer() {
        Pointer cp = contextHandle;
        return cp;
    }

    private static void initEncoded() {
        data0 = new byte[] {};
        seed0 = 125;
    }

    /**
     * Builds a byte string of length 10 - size * 3, which is 10 for size 0. The first byte comes
     * from key * 3 + 103. Each later byte is the previous value plus the next table entry minus 7,
     * read forward from index * 3 + 4. String(byte[], 0) puts every byte into the low half of a
     * char.
     */
    private static String decodeLiteral(int index, int size, short key) {
        byte[] table = data0;
        int position = index * 3 + 4;
        int value = key * 3 + 103;
        int length = 10 - size * 3;
        byte[] output = new byte[length];
        int step;
        int written = 0;

        if (table == null) {
            step = length;
            value = position;
        } else {
            output[written++] = (byte) value;
            if (written == length) {
                return new String(output, 0);
            }
            step = table[position];
        }
        while (true) {
            position++;
            value = value + step - 7;
            output[written++] = (byte) value;
            if (written == length) {
                return new String(output, 0);
            }
            step = table[position];
        }
    }

    /**
     * In the one call shown, length -24 plus keyOffset 23 gives count -1, which selects the branch
     * that reads the real count from the table.
     */
    private static String decodeString(short offset, int length, int start, byte mask, int first) {
        StringBuilder sb = new StringBuilder();
        int count = length + keyOffset;
        int shift = 0;
        boolean negative = count == -1;

        if (negative) {
            // the length itself is stored in the tables
            byte[] bytes = encodedTable;
            if (bytes != null) {
                // seedOffset + start cancels to index 0 for the start value used by exportKey.
                count = (byte) (bytes[seedOffset + start] + keyOffset);
            } else {
                count = (short) (encodedShorts[seedOffset + start] + keyOffset);
            }
        }
        if (count > 0) {
            // The index starts at the far end of the stored run and moves backwards. When the
            // count was read from the table, shift adds 1 so that the count entry itself is
            // skipped.
            int index = start + count - 2 + seedOffset;
            if (negative) {
                shift = 1;
            }
            index += shift;

            // The first character is fixed by first + literalKey. Each later character adds (table
            // entry + offset) XOR mask to the previous one.
            char storage = (char) (first + literalKey);
            sb.append(storage);

            // each further char is derived from the previous one, reading the table backwards
            for (int i = 1; i < count; i++) {
                byte[] b = encodedTable;
                int value;
                if (b != null) {
                    value = (byte) (b[index] + offset);
                } else {
                    short[] shorts = encodedShorts;
                    value = (short) (shorts[index] + offset);
                }
                index -= 1;

                storage += value ^ mask;
                sb.append(storage);
            }
        }
        return sb.toString();
    }

    // reads the failure text of an IdpException through the accessor with the given name
    private static String messageOf(IdpException exception, String accessor) {
        try {
            // Looks up a public no-argument method by that name on IdpException and invokes it on
            // the given exception.
            return (String) IdpException.class.getMethod(accessor).invoke(exception);
        } catch (Throwable t) {
            // Reflection wraps the accessor's own failure in InvocationTargetException, so its
            // cause is thrown in preference to the wrapper.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(t);
        }
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass without being declared. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Copies the native address into a Pointer subtype so that bridge methods can take a typed key
     * handle.
     */
    public class KeyHandle extends Pointer {
        private static byte[] encodedBytes;
        private static int encodedSeed;

        static {
            initEncoded();
        }

        public KeyHandle(Pointer ptr) {
            super(Pointer.nativeValue(ptr));
        }

        @Override
        public void finalize() {
            int status;
            try {
                // Finalization asks the bridge to release the native key.
                status = NativeBridge.instance.release(this);
                ErrorMessages.raise(status);
            } catch (IdpException e) {
                byte index = encodedBytes[0];
                throw new IllegalStateException(messageOf(e, decodeLiteral(index, index, index)));
            } finally {
                try {
                    // In finally, so the parent's finalize runs even if release fails; anything it
                    // throws is discarded.
                    super.finalize();
                } catch (Throwable ignored) {
                }
            }
        }

        private static void initEncoded() {
            encodedBytes = new byte[] {};
            encodedSeed = 37;
        }

        /**
         * Same shape as the outer decoder, but here each next byte subtracts the table entry:
         * value - entry - 7.
         */
        private static String decodeLiteral(short index, int size, short key) {
            int length = 10 - size * 4;
            byte[] bytes = encodedBytes;
            int value = 103 - index * 4;
            int position = key * 3 + 5;
            byte[] output = new byte[length];
            int i = 0;

            if (bytes == null) {
                value = length + -value - 7;
                position++;
            }

            while (true) {
                output[i] = ((byte) value);

                if (++i == length) {
                    return new String(output, 0);
                }
                value = value + -bytes[position] - 7;
                position++;
            }
        }
    }

    /**
     * Typed wrapper for the context address, released through the bridge's getSize call when
     * finalized.
     */
    public class ContextHandle extends Pointer {
        private static byte[] encodedBytes;
        private static int encodedSeed;

        static {
            initEncoded();
        }

        public ContextHandle(Pointer ptr) {
            super(Pointer.nativeValue(ptr));
        }

        @Override
        public void finalize() {
            int status;
            try {
                status = NativeBridge.instance.getSize(this);
                ErrorMessages.raise(status);
            } catch (IdpException e) {
                throw new IllegalStateException(messageOf(e, decodeLiteral((byte) 0, (byte) 0, (short) 0)));
            } finally {
                try {
                    super.finalize();
                } catch (Throwable ignored) {
                }
            }
        }

        private static void initEncoded() {
            encodedBytes = new byte[] {};
            encodedSeed = 192;
        }

        /**
         * Reads its table starting from 3 - index * 3. Each byte after the first is the previous
         * value minus the entry minus 7, stopping once the byte at position length - 1 is written.
         */
        private static String decodeLiteral(byte index, byte size, short key) {
            byte[] bytes = encodedBytes;
            int position = 3 - index * 3;
            int length = 10 - size * 4;
            int value = key * 4 + 103;
            byte[] output = new byte[length];
            int last = length - 1;
            int i = 0;

            if (bytes == null) {
                value = position + -value - 7;
            }

            while (true) {
                position++;
                output[i] = ((byte) value);

                if (i == last) {
                    return new String(output, 0);
                }
                i++;
                value = value + -bytes[position] - 7;
            }
        }
    }

    // Members its callers use (added from the callers).
    public void bind(Object a0, Object a1) {
    }
    /**
     * Returns the same key handle as getPointer.
     */
    public com.sun.jna.Pointer getKeyHandle() {
        return keyHandle;
    }
    // End of the members added from the callers.
}
