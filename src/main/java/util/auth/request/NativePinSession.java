/*
 * Wraps a natively allocated secret container behind the SecretStore, SecureHandle and Keyring
 * interfaces, with each native call going through NativeBridge.instance. The constructor asks the
 * bridge to allocate a native object and keeps its address in a NativeHandle, whose finalize calls
 * back into the bridge and passes the result to ErrorMessages.raise. The static counters stateA
 * and stateB are shared by all instances and rewritten by most methods, and several methods throw
 * when a counter lands on a given parity. Exception messages are built at run time by
 * decodeString.
 */
package util.auth.request;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import unnamed.ArrayCopier;
import unnamed.BitMixer;
import unnamed.EntryBuilder;
import unnamed.IndexMath;
import unnamed.SecretStore;

import util.codec.ErrorMessages;
import util.secure.memory.Keyring;
import util.secure.memory.SecureHandle;

public class NativePinSession implements SecretStore, SecureHandle, Keyring {
    /**
     * Shared static counters: stateC is subtracted from every char in decodeString, and stateA and
     * stateB are rewritten mod 128 by most methods, so each parity test depends on the call
     * history of all instances.
     */
    private static int stateC = 1;
    private static int stateB = 1;
    private static   int stateA     ;
    /**
     * Stays null when allocate returns a nonzero code, because the constructor only assigns it on
     * 0; later native calls then receive null.
     */
    private NativeHandle nativeHandle;

    public NativePinSession() {
        PointerByReference pref = new PointerByReference();
        // The bridge writes the new native pointer into pref and returns a status code, where 0
        // counts as success.
        int rv = NativeBridge.instance.allocate (pref);
        if (rv == 0) {
            nativeHandle = new NativeHandle(pref.getValue());
        }
    }

    @Override
    public int getId() {
        // i3 works out to stateA + 75 and i7 to stateA + 123, since adding x&k to (x^k | x&k)
        // gives x+k; with stateA 0, i7 is 123, odd, so 1 is returned, while any odd stateA gives
        // an even i7 and a NullPointerException.
        int i = stateA;
        int i2 = i & 75;
        int i3 = (i ^ 75 | i2) + i2;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i ^ 123;
        int i6 = ((i & 123) | i5) << 1;
        int i7 = (i6 & -i5) + (i6 | -i5);
        stateB = i7 % 128;
        if (i7 % 2 == 0) {
            throw new NullPointerException();
        }
        return 1;
    }

    @Override
    public void bindTo(String type, EntryBuilder builder) {
        // Every call throws IdpRuntimeException, with a message built by decodeString; bind below
        // behaves the same way.
        throw new IdpRuntimeException(decodeString(51, 95, "",49, false).intern());
    }

    @Override
    public void bind(String id) {
        throw new IdpRuntimeException(decodeString(46, 95, "", 25, true).intern());
    }

    /**
     * Builds length chars from salt, each one being the salt char plus key minus stateC, then
     * rotates them when pad is positive and, when reverse is set, reorders them through
     * IndexMath.mirror. salt must hold at least length chars, a null salt fails at the first read,
     * and length 0 yields an empty string.
     */
    private static String decodeString(int length, int key, String salt, int pad, boolean reverse) {
        char[] saltChars;
        if (salt != null) {
            // With stateA 0, i3 is 117, odd, so the salt is used; an even sum throws before any
            // decoding.
            int i3 = stateA + 117;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                salt.toCharArray();
                throw new NullPointerException();
            }
            saltChars = salt.toCharArray();
        } else {
            saltChars = null;
        }
        char[] buf       = new char[length];
        int    random    = 0;
        while (random < length) {
            buf[random] = (char) (saltChars[random] + key);
            buf[random] = (char)(buf[random] - stateC);

            random++;
        }
        if (pad > 0) {
            char[] temp = new char[length];

            // rotates buf in place by pad positions
            ArrayCopier.shuffle(buf, 0, temp, 0, length, length, pad, temp, 0, buf,
                          pad, temp, pad, buf, 0);
        }

		if (!reverse) {
			return new String(buf);
		} else {
			char[] result = new char[length];
            int i3 = stateA + 119;
            stateB = i3 % 128;

            for (int i = 0; i < length; i++) {
                // stateB does not change inside the loop, so i6 is the same at every position
                // while stateA is rewritten on each pass.
                int i6 = stateB + 87;
                stateA = i6 % 128;
                result[i] = buf[IndexMath.mirror(i6, 2, length, i, 1)];
            }

            return new String(result);
        }
    }

    @Override
    public Keyring getKeyring() {
        // Returns this only when stateB is odd: with the initial stateB of 1, mix is 118, stateA
        // becomes 72 and this is returned; an even stateB gives an odd mix and a
        // NullPointerException.
        int idx = stateB;
        int mix = idx + 117;
        stateA = mix % 128;
        if (mix % 2 == 0) {
            int mix3 = idx + 71;
            stateA = mix3 % 128;
            return this;
        }
        throw new NullPointerException();
    }

    @Override
    public void remove(String name) {
        int i1 = stateB + 85;
        stateA = i1 % 128;
        try {
            // The bridge gets the handle, the name and its char length, and its status code goes
            // to ErrorMessages.raise.
            ErrorMessages.raise(NativeBridge.instance.remove(nativeHandle, name, name.length()));
            int i6 = stateB + 7;
            stateA = i6 % 128;
        } catch (Exception e) {
            // Any Exception from the native call or from raise, including the NullPointerException
            // that a null name causes at name.length(), is wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        }
        int h = BitMixer.step(stateA, 115, -1, -1);
        stateB = h % 128;
        // An even value from BitMixer.step ends the call with ArithmeticException after raise has
        // already returned without throwing.
        if (h % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    @Override
    public boolean contains(String name) {
        // The name is never read; the call only advances stateB through BitMixer.advance and
        // reports true.
        int value1 = BitMixer.advance(stateA, 70, 0, 1);
        stateB = value1 % 128;
        return true;
    }

    /**
     * Non-static inner class, so each handle also holds a reference to the NativePinSession that
     * created it.
     */
    public class NativeHandle extends Pointer {
        private static byte[] table = null;
        private static int tableSize;
        private static int seed;
        private static int step;

        static {
            initTable();
            seed = 0;
            step = 1;
        }

        private static void initTable() {
            table = new byte[] {
                               };
            tableSize = 205;
        }

        /**
         * The result has lengthKey*2+10 bytes; the first comes from offsetKey, and each later byte
         * is the previous one plus the next table entry minus 7, read from index indexKey*4+4
         * onward. With all keys 0, ten bytes are built and table is read at indices 4 through 12.
         */
        private static String decodeName(byte lengthKey, int indexKey, byte offsetKey) {

            int offset = offsetKey * 4 + 103;
            final byte[] s;
            s = table;
            int index = indexKey * 4 + 4;
            final int length = lengthKey * 2 + 10;
            final byte[] resultArr = new byte[length];
            int charIndex = -1;
            final int last = length - 1;

            if (s == null) {
                index++;
                charIndex = -1;
                offset = offset + last - 7;
            }

            while (true) {
                charIndex++;
                resultArr[charIndex] = (byte) offset;

                if (charIndex == last) {
                    // This deprecated constructor uses its int as the high byte of each char, so 0
                    // maps every byte to a char from 0 to 255.
                    return new String(resultArr, 0);
                }

                byte delta = s[index];
                index++;
                offset = offset + delta - 7;
            }
        }

        public NativeHandle(Pointer nativeValue) {
            // Pointer.nativeValue extracts the raw address, so this handle points at the same
            // native memory as the pointer it is given.
            super (Pointer.nativeValue (nativeValue));
        }

        @Override
        public void finalize() {
            // Calls getCount on this handle through the bridge and passes the result to
            // ErrorMessages.raise; super.finalize runs on both the success and the failure path
            // with its own errors dropped, and the first failure is rethrown.
            try {
                int v4 = seed + 107;
                step = v4 % 128;
                try {
                    try {
                        ErrorMessages.raise (NativeBridge.instance.getCount (this));
                    } catch (Exception m) {
                        // Exceptions other than IdpException pass through unchanged, while an
                        // IdpException is replaced by an IllegalStateException that carries the
                        // text read below.
                        if (!(m instanceof IdpException)) {
                            throw m;
                        }
                        String delayed;
                        try {
                            // the message of the IdpException is read by reflection
                            byte zero = (byte) 0;
                            delayed = (String) IdpException.class
                                    .getMethod(decodeName(zero, zero, zero), (Class<?>[]) null)
                                    .invoke(m, (Object[]) null);
                        } catch (Throwable ex) {
                            // Reflective calls wrap the invoked method's exception, so the cause
                            // is thrown in place of the wrapper when present.
                            Throwable cause = ex.getCause();
                            if (cause != null) {

                                throw cause;
                            }
                            throw ex;
                        }
                        throw new IllegalStateException(delayed);
                    }
                } catch (Throwable ex) {
                    try {
                        super.finalize();
                    } catch (Throwable ignore) {
                    }
                    // The original failure still propagates after cleanup, and the outer catch
                    // passes it to rethrow because this override declares no checked exceptions.
                    throw ex;
                }
                try {
                    super.finalize();
                    int v9 = seed + 15;
                    step = v9 % 128;
                } catch (Throwable ignore) {
                }
                // v10 is step + 109; an odd value throws ArithmeticException, which the outer
                // catch rethrows.
                int v10 = step + 110 - 1;
                seed = v10 % 128;

                if (v10 % 2 != 0) {
                    throw new ArithmeticException("/ by zero");
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // throws a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erasure makes the cast to T a no-op, so the given throwable is thrown unchanged; the
            // return type only lets callers write throw rethrow(e).
            throw (T) thrown;
        }

    }

}
