/*
 * Passes a key to a native call on the session handle that the connection holds, using the shared
 * Gateway instance. On its even-parity path, send gives the key and its handle to
 * Codec.requireAllNonNull, then asks the gateway to check the connection's handle. A true result
 * throws IllegalStateException with a message built by decode. Otherwise send calls execute with
 * the session handle, the transport pointer and the key handle, and passes the returned code to
 * ErrorMessages.raise. The static counters flowState and flowIndex are moved at each step, and the
 * parity of their sums picks the branch that runs.
 */
package util.auth.upgrade;

import lombok.SneakyThrows;

import unnamed.ArrayCopier;
import unnamed.IndexPermuter;

import util.codec.Codec;
import util.codec.ErrorMessages;
import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.KeyParams;
import util.auth.request.NativeKey;
import util.fingerprint.transform.NativeHandleHolder;
import util.fingerprint.transform.NativeSessionHandle;

/**
 * Sends keys over a native connection through the {@link Gateway}.
 */
public class Dispatcher {

    private static int flowIndex;
    /**
     * Set to 183 by initStatics and subtracted from every char that decode shifts.
     */
    private static int charOffset;
    private static Gateway gateway;
    private static int flowState;

    /**
     * send casts this field to NativeSessionHandle and transport to NativeHandleHolder, so they
     * must have those runtime types.
     */
    protected KeyParams connection;

    protected KeyLimits transport;

    static {
        // flowState is set before initStatics. Reading Gateway.instance triggers Gateway's class
        // setup here.
        flowState = 1;
        initStatics();
        gateway = Gateway.instance;
        int seed = flowIndex;
        // With flowIndex 0, doubled is 62 and negated is -31, so flowState becomes 31.
        int xored = seed ^ 0x1f;
        int doubled = (seed & 0x1f | xored) << 1;
        int negated = -xored;
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        flowState = sum % 128;
        int parity = sum % 2;
    }

    /**
     * Constructor.
     * @param connection The connection.
     * @param transport  The transport.
     */
    public Dispatcher(KeyParams connection, KeyLimits transport) {
        // Each argument goes to Codec.requireAllNonNull before it is stored.
        Codec.requireAllNonNull(new Object[]{connection});
        Codec.requireAllNonNull(new Object[]{transport});

        this.connection = connection;
        this.transport = transport;
    }

    /**
     * Builds a message from encoded text: shifts every char, optionally rotates and reverses the result.
     */
    private static String decode(int rotation, int shift, int length, String source, boolean reverse) {
        char[] chars = (char[]) ((source != null ? 0 : 1) != 1 ? source.toCharArray() : source);
        char[] shifted = new char[length];
        int index = 0;
        while (index < length) {
            // Each char gets the shift added and charOffset subtracted, with 16-bit wraparound.
            // For example, shift 276 with offset 183 is a net +93. length must not exceed the
            // source length.
            shifted[index] = (char) ((shifted[index] = (char) (chars[index] + shift)) - charOffset);
            index++;
            int next = flowState + 67;
            flowIndex = next % 128;
            int parity = next % 2;
        }
        if (rotation > 0) {
            int next = flowState + 105;
            flowIndex = next % 128;
            int parity = next % 2;
            char[] rotated = new char[length];
            ArrayCopier.copy(shifted, 0, rotated, 0, length, length, rotation, rotated, 0, shifted, rotation, rotated, rotation, shifted, 0);
        }
        char[] result;
        if (reverse) {
            int next = flowIndex + 91;
            flowState = next % 128;
            int parity = next % 2;
            result = new char[length];
            for (int i = 0; (i < length ? 53 : 37) == 53; i++) {
                int step = flowIndex + 9;
                flowState = step % 128;
                // Each output char is read from shifted at the position IndexPermuter.index gives
                // for i.
                result[i] = shifted[IndexPermuter.index(step, 2, length, i, 1)];
            }
        } else {
            result = shifted;
        }
        return new String(result);
    }

    /**
     * Sends a key over the connection.
     * @param pdu The key.
     * @throws IllegalStateException if the gateway reports the connection handle.
     */
    @SneakyThrows
    public void send(NativeKey pdu) {
        int seed = flowState;
        // sum reduces to flowState + 121. With the 31 left by the static block, it is 152, which
        // is even, so the first branch runs.
        int sum = (seed ^ 0x79) + ((seed & 0x79) << 1);
        flowIndex = sum % 128;
        checks: {
            if ((sum % 2 != 0 ? 0 : 1) != 0) {
                Codec.requireAllNonNull(new Object[]{pdu});
                Codec.requireAllNonNull(new Object[]{pdu.getKeyHandle()});
                // A true check jumps out of the labelled block straight to the
                // IllegalStateException.
                if (gateway.check(((NativeSessionHandle) connection).getHandle())) {
                    break checks;
                }
            } else {
                Object[] args = new Object[0];
                args[1] = pdu;
                Codec.requireAllNonNull(args);
                Object[] handleArgs = new Object[0];
                handleArgs[1] = pdu.getKeyHandle();
                Codec.requireAllNonNull(handleArgs);
                if (gateway.check(((NativeSessionHandle) connection).getHandle())) {
                    break checks;
                }
            }
            // Gateway.execute returns -100 if the native call raised IOException. Whatever code
            // comes back is passed to ErrorMessages.raise.
            ErrorMessages.raise(gateway.execute(((NativeSessionHandle) connection).getHandle(),
                    ((NativeHandleHolder) transport).getPointer(),
                    pdu.getKeyHandle()));
            int state = flowState;
            int masked = state & 0x5d;
            // This reduces to flowState + 93, stored in flowIndex.
            int next = ((state ^ 0x5d | masked) << 1) - ~-((state | 0x5d) & ~masked) - 1;
            flowIndex = next % 128;
            int parity = next % 2;
            return;
        }
        throw new IllegalStateException(decode(11, 276, 32,
                "",
                true).intern());
    }

    /**
     * Calling this again restores the same offset that decode depends on.
     */
    public static void initStatics() {
        charOffset = 183;
    }

}
