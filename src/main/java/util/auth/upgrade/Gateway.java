package util.auth.upgrade;

import com.sun.jna.Pointer;

import java.io.IOException;

import util.auth.core.memory.IUnknownRef;
import util.memory2.NativeBuffer7;

/**
 * Runs native calls through buffer wrappers.
 */
public class Gateway {
    private static int flowState = 1;
    public static Gateway instance = new Gateway();
    private static int flowIndex;

    static {
        int seed = flowState;
        int masked = seed & 0x5b;
        int doubled = (seed ^ 0x5b | masked) << 1;
        int negated = -((seed | 0x5b) & ~masked);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        flowIndex = sum % 128;
        int parity = sum % 2;
    }

    /**
     * Executes the native call with the given pointers.
     *
     * @param keyHandle The session handle.
     * @param transport The transport pointer.
     * @param pdu       The key pointer.
     * @return The native result, or -100 if the call failed with an IOException.
     */
    public int execute(Pointer keyHandle,
                       Pointer transport,
                       Pointer pdu) {
        int error = -100;
        call: {
            try {
                if (false) {
                    throw (IOException) null;
                }
                NativeBuffer7 buffer = new NativeBuffer7();
                buffer.storeAltPointer(keyHandle);
                buffer.storePointer(transport);
                buffer.storeTempPointer(pdu);
                error = buffer.readInt();
            } catch (IOException ignored) {
                break call;
            }
            int state = flowState;
            int xored = state ^ 3;
            int carry = -(-((state & 3) << 1));
            int sum = (xored ^ carry) + ((carry & xored) << 1);
            flowIndex = sum % 128;
            int parity = sum % 2;
        }
        int index = flowIndex;
        int masked = index & 0x79;
        int merged = index ^ 0x79 | masked;
        int sum = (masked ^ merged) + ((merged & masked) << 1);
        flowState = sum % 128;
        int parity = sum % 2;
        return error;
    }

    /**
     * Checks the handle.
     * @param keyHandle The handle.
     * @return The native check result, or false if the call failed with an IOException.
     */
    public boolean check(Pointer keyHandle) {
        boolean released = false;
        call: {
            try {
                if (false) {
                    throw (IOException) null;
                }
                IUnknownRef holder = new IUnknownRef();
                holder.storePointer(keyHandle);
                released = holder.tryInitialize();
            } catch (IOException ignored) {
                break call;
            }
            int state = flowState;
            int masked = state & 0x1f;
            int next = masked - ~(state ^ 0x1f | masked) - 1;
            flowIndex = next % 128;
            int parity = next % 2;
        }
        int index = flowIndex;
        int doubled = ((index | 0x3c) << 1) - (index ^ 0x3c);
        int next = (doubled & ~0) + (doubled | 0xffffffff);
        flowState = next % 128;
        int parity = next % 2;
        return released;
    }

    private Gateway() {}
}
