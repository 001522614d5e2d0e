/*
 * Holds one native key container as a JNA Pointer. The constructor builds a FingerprintToken from
 * a KeySpec and asks the bridge to initialise the container with it and a usage value. Later
 * methods read entries from it, write them, bind names or seeds, or transform a payload through
 * that pointer, and each passes the native status to ErrorMessages.raise. finalize releases the
 * pointer and clears it. Static fields hold the shared bridge, the table and offset used by
 * decodeString, and two counters, seed and slot, rewritten modulo 128. encrypt and remove refuse
 * to run while the session store reports an active session.
 */
package util.a.y.nativebridge;

import lombok.SneakyThrows;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import util.math.BitOps;
import unnamed.IntOps;
import unnamed.KeySpec;

import util.codec.Codec;
import util.codec.ErrorMessages;
import util.security.core.container.SecureContainer;
import util.crypto.error.StateException;
import util.fingerprint.FingerprintToken;
import util.crypto.core.key.KeyHolder;
import util.crypto.core.key.KeyName;
import util.crypto6.SecureRandomSource;
import util.auth.error.SecurityHub;

public class NativeKey implements KeyHolder {
    private static boolean initialized;
    private static boolean ready;
    private static int offset;
    private static int slot;
    /**
     * seed and slot play the same role as counter and cursor do elsewhere: each update reads one
     * and stores the result modulo 128 in the other.
     */
    private static int seed = 1;
    private static NativeBridge bridge;
    /**
     * Table that decodeString indexes; initFields sets it to an empty array.
     */
    private static char[] alphabet;
    /**
     * Written by initCipher in the constructor and set to null by finalize once released, so a
     * second finalize skips the release.
     */
    private Pointer handle;
    private boolean released = false;

    static {
        // initFields runs first, so alphabet, offset and the mode flags are set before any
        // decodeString call.
        initFields();
        bridge = NativeBridge.instance;
        int state = seed;
        int doubled = (state ^ 0x1f | state & 0x1f) << 1;
        int negated = -(~state & 0x1f | state & ~0x1f);
        // doubled plus negated is 2(s|b) - (s^b), which is s + 0x1f. With seed 1 this gives 32,
        // which is even, so the static block completes.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        slot = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 0) {
            try {
                throw null;
            } catch (Throwable ex) {
                throw ex;
            }
        }
    }

    /**
     * Setting initialized to true makes decodeString take its byte path, so the ready flag is not
     * consulted there.
     */
    public static void initFields() {
        offset = 286;
        alphabet = new char[]{};
        initialized = true;
        ready = true;
    }

    @SneakyThrows
    public NativeKey(KeySpec keySpec, int usage) throws DeviceFingerprintException {
        Codec.requireAllNonNull(new Object[]{keySpec});
        // usage is an int boxed into an Integer, so this check cannot see null.
        Codec.requireAllNonNull(new Object[]{usage});
        PointerByReference pointer = new PointerByReference();
        FingerprintToken fingerprintToken = new FingerprintToken(keySpec);
        // runChecks() and getData() are each called twice, once for the array and once for its
        // length.
        ErrorMessages.raise(bridge.initCipher(
                        pointer,
                        fingerprintToken.runChecks(),
                        fingerprintToken.runChecks().length,
                        fingerprintToken.getData(),
                        fingerprintToken.getData().length,
                        usage));
        // The handle is stored only after raise returns, so a failed initCipher leaves handle
        // null.
        this.handle = pointer.getValue();
    }

    private int parseIndex(KeyName keyName) {
        int next = seed + 18 - 1;
        slot = next % 128;
        // next is seed + 17. When it is odd, the whole label is parsed and doubled; when even, the
        // first character is dropped and one is subtracted. For label "12", seed 0 gives 24 and
        // seed 1 gives 1. A non-numeric label throws NumberFormatException.
        return (next % 2 != 0 ? 0 : 1) != 1 ? Integer.valueOf(keyName.getLabel().substring(0)).intValue() << 1
                : Integer.valueOf(keyName.getLabel().substring(1)).intValue() - 1;
    }

    // Decodes a string from the lookup table, either from bytes, chars or offsets depending on the mode flags.
    private static String decodeString(String s, int[] theOffsets, String aBytes, int aLength) {
        try {
            Object source = s;
            int step = slot + 77;
            seed = step % 128;
            int parity = step % 2;
            byte[] bytes = (byte[]) (aBytes != null ? aBytes.getBytes("") : aBytes);
            if (s != null) {
                int inner = slot + 21;
                seed = inner % 128;
                int innerParity = inner % 2;
                source = s.toCharArray();
            }
            char[] chars = (char[]) source;
            char[] table = alphabet;
            int shift = offset;
            // Mode 30 (initialized true) skips to the byte path; mode 6 uses s when ready is set,
            // otherwise theOffsets.
            int mode = initialized ? 30 : 6;
            int index = 0;
            if (mode != 30) {
                if (ready) {
                    int length = chars.length;
                    char[] result = new char[length];
                    for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
                        int loopStep = seed + 105;
                        slot = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // Output is built back to front. Each input char minus aLength indexes
                        // table, and offset is subtracted from the entry.
                        result[i] = (char) (table[chars[length - 1 - i] - aLength] - shift);
                    }
                    return new String(result);
                }
                int length = theOffsets.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[theOffsets[length - 1 - i] - aLength] - shift);
                }
                String decoded = new String(result);
                int tail = seed + 77;
                slot = tail % 128;
                if ((tail % 2 != 0 ? 43 : 94) != 43) {
                    return decoded;
                }
                try {
                    int trap = 34 / 0;
                    return decoded;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            int byteStep = seed + 33;
            slot = byteStep % 128;
            int byteParity = byteStep % 2;
            int length = bytes.length;
            char[] result = new char[length];
            for (; (index < length ? 62 : 98) != 98; index++) {
                // Same reversed lookup over bytes, but aLength is added to each byte rather than
                // subtracted.
                result[index] = (char) (table[bytes[length - 1 - index] + aLength] - shift);
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Rethrows any throwable unchecked via sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void finalize() {
        try {
            int step = slot + 1;
            int state = step % 128;
            seed = state;
            int parity = step % 2;
            released: {
                try {
                    if ((parity == 0 ? 17 : 75) == 17) {
                        throw null;
                    }
                    // keeps the catch clause valid for a checked exception type
                    if (false) {
                        throw (IdpException) null;
                    }
                    Pointer current = this.handle;
                    // The release runs only while a handle is held.
                    if ((current != null ? 77 : 88) != 88) {
                        int sum = ((state | 4) << 1) - (state ^ 4);
                        // sum is slot + 1 + 4, and adding sum | -1 subtracts one, so next is that
                        // value + 3.
                        int next = (sum & ~0) + (sum | 0xffffffff);
                        slot = next % 128;
                        int nextParity = next % 2;
                        // If raise throws here, the next line is skipped and handle keeps its
                        // value.
                        ErrorMessages.raise(bridge.releaseHandle(current));
                        this.handle = null;
                        int after = slot;
                        int masked = after & 0x23;
                        int doubled = (after ^ 0x23 | masked) << 1;
                        int negated = -((after | 0x23) & ~masked);
                        // Works out to slot + 0x23.
                        int result = ((doubled | negated) << 1) - (negated ^ doubled);
                        seed = result % 128;
                        int resultParity = result % 2;
                    }
                } catch (IdpException ex) {
                    // a failed native release is ignored; the superclass finalizer still runs
                    try {
                        // super.finalize runs on the failed-release path, the other-throwable path
                        // and the normal path; its own failures are swallowed.
                        super.finalize();
                    } catch (Throwable ignored) {
                    }
                    break released;
                } catch (Throwable ex) {
                    try {
                        super.finalize();
                    } catch (Throwable ignored) {
                    }
                    throw ex;
                }
                try {
                    super.finalize();
                } catch (Throwable ignored) {
                    break released;
                }
                int last = slot;
                int masked = last & 0x55;
                int merged = last ^ 0x55 | masked;
                int next = (masked ^ merged) + ((merged & masked) << 1);
                seed = next % 128;
                int nextParity = next % 2;
            }
            int tail = seed;
            int mixed = IntOps.combine((tail | 0x18) << 1, tail ^ 0x18, 0, -1);
            slot = mixed % 128;
            if ((mixed % 2 != 0 ? 59 : 56) != 59) {
                return;
            }
            try {
                throw null;
            } catch (Throwable ex) {
                throw ex;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes the payload and 32 fresh random bytes to the native call; the random bytes are wiped afterwards.
    @SneakyThrows
    public final void encrypt(SecureContainer cipherParam, byte[] payload) {
        int step = seed + 23;
        slot = step % 128;
        int parity = step % 2;
        // Throws StateException before touching the payload while a session is active.
        if (SecurityHub.getSessionStore().isSessionActive()) {
            throw new StateException(decodeString(null, null,
                    "",
                    127).intern());
        } else {
            Codec.requireAllNonNull(new Object[]{cipherParam});
            Codec.requireAllNonNull(new Object[]{payload});
            byte[] byteToEncrypt = null;
            try {
                SecureRandomSource secureRandomSource = new SecureRandomSource();
                // These 32 bytes go to the native transform together with the payload and the
                // cipherParam pointer.
                byteToEncrypt = secureRandomSource.nextBytes(32);
                ErrorMessages.raise(bridge.transform(this.handle,
                        cipherParam.getPointer(), payload,
                        payload.length, byteToEncrypt,
                        byteToEncrypt.length));
            } finally {
                // Runs even when transform throws, so the random bytes are masked on every exit
                // after they are created.
                Codec.applyKeyMask(byteToEncrypt);
            }
        }
        int after = seed + 19;
        int state = after % 128;
        slot = state;
        int afterParity = after % 2;
        int doubled = (state ^ 0x43 | state & 0x43) << 1;
        int negated = -(~state & 0x43 | state & ~0x43);
        // Adds to state + 0x43; seed 1 gives state 20 and next 87, which is odd, so the method
        // returns at once.
        int next = (doubled & negated) + (doubled | negated);
        seed = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 3 / 0;
            return;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    @SneakyThrows
    @Override
    public void fill(KeyName keyName, byte[] target) {
        // Reads target.length bytes for the entry whose index parseIndex derives from the key
        // name.
        ErrorMessages.raise(bridge.readCounted(this.handle, this.parseIndex(keyName), target, target.length));
    }

    @SneakyThrows
    @Override
    public final void write(KeyName keyName, byte[] keyBlob) {
        int state = slot;
        int masked = state & 0x4f;
        int rest = (state | 0x4f) & ~masked;
        int doubled = masked << 1;
        // rest is the XOR and doubled is twice the AND, so next is slot + 0x4f.
        int next = (rest & doubled) + (rest | doubled);
        seed = next % 128;
        int parity = next % 2;
        // parseIndex runs even when the name later turns out to be ChannelParam.ALIAS, so that
        // label must still parse.
        int index = this.parseIndex(keyName);
        if (keyName.equals(ChannelParam.ALIAS)) {
            int step = seed + 23;
            int stepState = step % 128;
            slot = stepState;
            int stepParity = step % 2;
            int mixed = BitOps.combine((stepState | 0xc) << 1, stepState ^ 0xc, 0, 1);
            seed = mixed % 128;
            int mixedParity = mixed % 2;
            // ChannelParam.ALIAS is always written at index 1001, whatever its parsed label gives.
            index = 1001;
        }
        ErrorMessages.raise(bridge.writeCounted(this.handle, index, keyBlob, keyBlob.length));
        int last = seed;
        int merged = last | 0x2b;
        int doubledMerged = merged << 1;
        int negated = -(~(last & 0x2b) & merged);
        // negated is -(s^0x2b), so result is seed + 0x2b.
        int result = (doubledMerged ^ negated) + ((negated & doubledMerged) << 1);
        slot = result % 128;
        int resultParity = result % 2;
    }

    @SneakyThrows
    public void remove(String s) {
        int state = slot;
        int next = ((state | 0x3d) << 1) - (state ^ 0x3d);
        seed = next % 128;
        int parity = next % 2;
        if (SecurityHub.getSessionStore().isSessionActive()) {
            throw new StateException(decodeString(null, null,
                    "",
                    127).intern());
        }
        Codec.requireAllNonNull(new Object[]{s});
        // Sends s to the native bindName call with this handle.
        ErrorMessages.raise(bridge.bindName(this.handle, s));
        int last = slot;
        int flipped = last & ~0x77 | ~last & 0x77;
        int doubled = (last & 0x77) << 1;
        // Adds to slot + 0x77.
        int result = ((flipped | doubled) << 1) - (doubled ^ flipped);
        seed = result % 128;
        int resultParity = result % 2;
    }

    /**
     * T is erased, so the cast checks nothing and any throwable, checked or not, is thrown without
     * being declared. The return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Binds the provisioned seed, at the given offset, to this key. */
    @SneakyThrows
    public void bind(Object offset, Object seed) {
        // Both parameters shadow the static fields offset and seed and pass straight to bindSeed.
        ErrorMessages.raise(bridge.bindSeed(this.handle, offset, seed));
    }
}
