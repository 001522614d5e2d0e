/*
 * Holds the client id from an OOB registration response, or a failure converted to an
 * OobException. The response constructor turns the response bytes into a string with the platform
 * default charset. The exception constructor builds the OobException through two reflective
 * no-argument calls whose method names decodeText assembles from the static table. getClientId
 * returns the stored id and advances two static counters.
 */
package util.client;

import com.gemalto.idp.mobile.oob.OobException;

import java.lang.reflect.InvocationTargetException;

import unnamed.ClientIdHolder;

import util.network.http.model.Models;
import util.oob.OobSession;

public class ClientIdProvider extends OobSession implements ClientIdHolder, unnamed.RegistrationResult {
    /**
     * Set once by initTable in the static initializer; decodeText reads it as per-character deltas
     * and uses seed's low bit to pick name lengths.
     */
    private static byte[] table;
    private static int seed;
    private static int index;
    private static int counter;
    private final String clientId;

    static {
        initTable();
        index = 0;
        counter = 1;
    }

    public ClientIdProvider(Models.BytesResponse response, String name) {
        super(response, null, name);
        byte[] clientIdData = response.data;
        // Null response data leaves the id null instead of failing.
        if (clientIdData != null) {
            this.clientId = new String(clientIdData);
        } else {
            this.clientId = null;
        }
    }

    public ClientIdProvider(Exception exception) {
        // The conversion runs before the super call, which is why it is a static helper.
        super(toOobException(exception));
        this.clientId = null;
    }

    private static OobException toOobException(Exception e) {
        Throwable actualThrowable;
        try {
            Class<Exception> exceptionClass = Exception.class;
            byte factor = (byte) (seed & 1);
            byte start = (byte) (factor | 6);
            // With seed 103 the arguments are 1, 7 and 1, so decodeText builds an 8-character name
            // starting from table offset 13.
            Object nativeException = exceptionClass.getMethod(decodeText(factor, start, (byte) (start >>> 2)), (Class<?>[]) null).invoke(e, (Object[]) null);

            actualThrowable = (Throwable) nativeException;
        } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
                throw rethrow(cause);
            } else {
                throw rethrow(ex);
            }
        }

        String detailMessage;
        try {
            // Arguments here are 0, 16 and 1, giving a 10-character name read from table offset 4;
            // the result becomes the detail message.
            detailMessage = (String) Exception.class.getMethod(decodeText((short) table[4], (byte) table[8], (byte) (seed & 1)), (Class<?>[]) null).invoke(e, (Object[]) null);
        } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
                throw rethrow(cause);
            } else {
                throw rethrow(ex);
            }
        }

        return new OobException(actualThrowable, detailMessage);
    }

    // Builds a string from the static table; each character is the previous one plus a table delta minus 2
    private static String decodeText(short factor, byte start, byte key) {
        byte[] keys = table;
        // factor 0 gives 10 bytes and factor 1 gives 8; factor must stay at or below 4 so the
        // array holds at least one byte.
        int length = 10 - factor * 2;
        // Index of the first delta; each further character consumes the next table entry.
        int offset = 20 - start;
        int value = 104 - key;
        byte[] result = new byte[length];
        int limit = length - 1;
        int position;
        if (keys == null) {
            int first = offset;
            position = 0;
            offset++;
            value = limit + first - 2;
        } else {
            position = 0;
        }

        while (true) {
            result[position] = (byte) value;
            if (position == limit) {
                // This String constructor takes a high byte of 0, so each char is the byte's
                // unsigned value.
                return new String(result, 0);
            }
            position++;
            byte delta = keys[offset];
            offset++;
            value = value + delta - 2;
        }
    }

    private static void initTable() {
        table = new byte[]{106, 12, -25, 3, 0, 17, -37, 26, 16, 2, -16, 8, 0, 0, 17, -47, 32, 22, 0, -12, -5, 20, -9, -35, 46, -9, 3};
        seed = 103;
    }

    @Override
    public String getClientId() {
        // Advances the static counters; an odd step ends in a deliberate ArithmeticException
        int next = counter + 66;
        // (n & ~0) + (n | -1) is n - 1, so step is counter + 65; from the initial 1 it is 66, an
        // even value.
        int step = (next & ~0) + (next | 0xffffffff);
        int current = step % 128;
        index = current;
        String currentClientId;
        if (step % 2 == 0) {
            currentClientId = clientId;
        } else {
            currentClientId = clientId;
            int unused = 25 / 0;
        }

        // These steps add 55 to current; from 66 they give 121, odd, so the id is returned
        // straight away.
        int low = current & 0x37;
        int mixed = current ^ 0x37 | low;
        int sum = (low ^ mixed) + ((mixed & low) << 1);
        counter = sum % 128;
        if (sum % 2 != 0) {
            return currentClientId;
        }

        // Reached only for an even sum; it calls a no-argument static method on Object by a
        // decoded 8-character name and discards its Integer result.
        try {
            Class<Object> objectClass = Object.class;
            byte factor = (byte) (seed & 1);
            byte start = (byte) table[4];
            ((Integer) objectClass.getMethod(decodeText(factor, start, start), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
            return currentClientId;
        } catch (Throwable e3) {
            Throwable cause = e3.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e3);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public Object getResult() {
        // Returns null for every instance.
        return null;
    }
    // End of the members added from the callers.
}
