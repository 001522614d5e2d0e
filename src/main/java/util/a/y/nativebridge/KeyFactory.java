/*
 * Creates or opens native key objects through JNA and wraps what the native side returns. Each
 * method passes a fresh PointerByReference out-parameter, plus an alias and sometimes a data
 * buffer, to a NativeBridge.instance call. The returned status goes to ErrorMessages.raise, and
 * the pointer the native code wrote is then wrapped: in a NativeSessionHandle returned as
 * KeyParams, or in a NativeHandleHolder returned as KeyLimits. The create and load methods let a
 * raised exception escape. The fetch methods catch three exception types and still wrap the
 * pointer. Two static ints shared by all methods are rewritten after each call.
 */
package util.a.y.nativebridge;

import lombok.SneakyThrows;

import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;
import com.sun.jna.ptr.PointerByReference;

import unnamed.IntOps;
import unnamed.MixOps;

import util.codec.ErrorMessages;
import util.fingerprint.transform.NativeHandleHolder;
import util.fingerprint.transform.NativeSessionHandle;
import util.auth.error.AuthFailure2;

public class KeyFactory {
    /**
     * counter and cursor are shared by every method. Each update reads one of them and stores a
     * remainder modulo 128 in the other, most of them by adding a constant through bitwise
     * identities.
     */
    private static int counter = 1;
    private static int cursor;

    @SneakyThrows
    public static KeyParams createSecretKey(String alias, byte[] data) {
        PointerByReference pointer = new PointerByReference();
        int size;
        // A null data array sends a null buffer with length 0; otherwise the array goes with its
        // full length.
        if ((data == null ? 86 : 31) != 86) {
            size = data.length;
            int state = counter;
            int masked = state & 0x2f;
            // These steps amount to state + 0x2f: with counter 1, masked is 1, mixed is 47 and
            // next is 48, so cursor becomes 48.
            int mixed = -(-(state ^ 0x2f | masked));
            int next = (masked & mixed) + (mixed | masked);
            cursor = next % 128;
            int parity = next % 2;
        } else {
            int state = cursor;
            // The XOR plus twice the AND of two values is their sum, so next is cursor + 0x5f, and
            // the later line gives cursor + 0x57.
            int next = (state & ~0x5f | ~state & 0x5f) + ((state & 0x5f) << 1);
            counter = next % 128;
            int parity = next % 2;
            int after = ((state | 0x58) << 1) - (state ^ 0x58) - 1;
            counter = after % 128;
            int afterParity = after % 2;
            size = 0;
        }
        // ErrorMessages.raise may throw for the returned status, so the out-pointer is wrapped
        // only if it returns normally.
        ErrorMessages.raise(NativeBridge.instance.openWithKey(pointer, alias, data, size));
        NativeSessionHandle handle = new NativeSessionHandle(pointer.getValue());
        int state = counter;
        int flipped = state ^ 0x2d;
        // Works out to counter + 0x2d, e.g. counter 1 gives cursor 46.
        int next = ((state & 0x2d | flipped) << 1) - ~-flipped - 1;
        cursor = next % 128;
        int parity = next % 2;
        return handle;
    }

    @SneakyThrows
    public static KeyLimits createPublicKey(String alias, byte[] data) {
        PointerByReference pointer = new PointerByReference();
        int size;
        if ((data == null ? 37 : 81) != 37) {
            size = data.length;
            int state = counter;
            // sum is state + 0x76, and since ~sum is -sum - 1, next is sum - 1; counter 1 gives
            // 118.
            int sum = (state ^ 0x76) + ((state & 0x76) << 1);
            int next = ~sum + ((sum & ~0) << 1);
            cursor = next % 128;
            int parity = next % 2;
        } else {
            int state = counter;
            int next = (state ^ 0x3f) + ((state & 0x3f) << 1);
            cursor = next % 128;
            // With null data the length sent is 1 when next is odd and 0 when it is even; counter
            // 1 gives next 1 + 0x3f = 64, which is even, so 0.
            size = (next % 2 != 0 ? 48 : 58) != 48 ? 0 : 1;
            int mixed = MixOps.combine(state, 119, 1, 0, 1);
            cursor = mixed % 128;
            int parity = mixed % 2;
        }
        ErrorMessages.raise(NativeBridge.instance.createHandle(pointer, alias, data, size));
        NativeHandleHolder holder = new NativeHandleHolder(pointer.getValue());
        int state = counter;
        int masked = state & 0x21;
        // Equals counter + 0x21, because the doubled OR minus the AND-free XOR is the sum.
        int next = ((state ^ 0x21 | masked) << 1) - ((state | 0x21) & ~masked);
        cursor = next % 128;
        int parity = next % 2;
        return holder;
    }

    @SneakyThrows
    public static KeyParams loadSecretKey(String alias) {
        PointerByReference pointer = new PointerByReference();
        // Only the alias reaches the native side; no key bytes are passed.
        ErrorMessages.raise(NativeBridge.instance.resolveName(pointer, alias));
        NativeSessionHandle handle = new NativeSessionHandle(pointer.getValue());
        int state = cursor;
        // The AND plus the OR of two values is their sum, so next is cursor + 0x17; cursor 0 gives
        // counter 23.
        int next = (state & 0x17) + (state | 0x17);
        counter = next % 128;
        int parity = next % 2;
        return handle;
    }

    @SneakyThrows
    public static KeyLimits loadPublicKey(String alias) {
        PointerByReference pointer = new PointerByReference();
        ErrorMessages.raise(NativeBridge.instance.openHandle(pointer, alias));
        NativeHandleHolder holder = new NativeHandleHolder(pointer.getValue());
        int state = cursor;
        int masked = state & 5;
        // Reduces to cursor + 5.
        int next = masked + (state ^ 5 | masked);
        counter = next % 128;
        int parity = next % 2;
        return holder;
    }

    @SneakyThrows
    public static KeyParams fetchSecretKey(String alias) {
        PointerByReference pointer = new PointerByReference();
        int status = NativeBridge.instance.lookupId(pointer, alias);
        // If raise throws one of the three caught types, the block is left early and skips the
        // counter update. The pointer is still wrapped, and it is null unless lookupId wrote a
        // value.
        checked: {
            try {
                // keeps the catch clause valid for checked exception types
                if (false) {
                    throw (PasswordManagerException) null;
                }
                if (false) {
                    throw (DeviceFingerprintException) null;
                }
                if (false) {
                    throw (AuthFailure2) null;
                }
                ErrorMessages.raise(status);
            } catch (PasswordManagerException | DeviceFingerprintException | AuthFailure2 ex) {
                break checked;
            }
            int state = counter;
            int next = IntOps.combine((state | 0x10) << 1, state ^ 0x10, 0, -1);
            cursor = next % 128;
            int parity = next % 2;
        }
        NativeSessionHandle handle = new NativeSessionHandle(pointer.getValue());
        // state is counter + 114, and adding state | -1 (always -1) subtracts one. Counter 1 gives
        // next 114, which is even, so the handle is returned here.
        int state = counter + 115 - 1;
        int next = (state & ~0) + (state | 0xffffffff);
        cursor = next % 128;
        if ((next % 2 != 0 ? 30 : 12) != 30) {
            return handle;
        }
        try {
            int trap = 32 / 0;
            return handle;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    @SneakyThrows
    public static KeyLimits fetchPublicKey(String alias) {
        PointerByReference pointer = new PointerByReference();
        // Follows fetchSecretKey, but calls lookupName and wraps the pointer in a
        // NativeHandleHolder.
        int status = NativeBridge.instance.lookupName(pointer, alias);
        checked: {
            try {
                // keeps the catch clause valid for checked exception types
                if (false) {
                    throw (PasswordManagerException) null;
                }
                if (false) {
                    throw (DeviceFingerprintException) null;
                }
                if (false) {
                    throw (AuthFailure2) null;
                }
                ErrorMessages.raise(status);
            } catch (PasswordManagerException | DeviceFingerprintException | AuthFailure2 ex) {
                break checked;
            }
            int state = counter;
            int next = (state & 0x29) + (state | 0x29);
            cursor = next % 128;
            int parity = next % 2;
        }
        NativeHandleHolder holder = new NativeHandleHolder(pointer.getValue());
        int state = counter;
        // Equals counter + 0x35; counter 1 gives 54, which is even, so the final return is
        // reached.
        int next = ((state | 0x35) << 1) - (state ^ 0x35);
        cursor = next % 128;
        if ((next % 2 != 0 ? 4 : 30) != 30) {
            try {
                int trap = 8 / 0;
                return holder;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return holder;
    }

}
