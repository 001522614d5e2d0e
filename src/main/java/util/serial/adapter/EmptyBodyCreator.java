/*
 * Gson calls createInstance for a fresh value, and it returns the SecureString that
 * createEmptyBody builds from a zero-length byte array; the two static counters are stepped on
 * each call and shared by every instance.
 */
package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.SecureString;

import util.codec.EncodedText;
import com.google.gson.InstanceCreator;

public class EmptyBodyCreator implements InstanceCreator<Object> {
    private static int stateB = 0;
    private static int stateA = 1;

    public SecureString createEmptyBody(Type type) {
        EncodedText body = new EncodedText(new byte[0], false);
        int current = stateB;
        // The expression equals current + 0x37, so the stateB value 122 left by createInstance
        // gives 177, and stateA becomes 49.
        int next = ((current | 0x37) << 1) - (current ^ 0x37);
        stateA = next % 128;
        int parity = next % 2;
        return body;
    }

    @Override
    public Object createInstance(Type type) {
        int current = stateA;
        // The sum equals current + 0x79; on a first call stateA 1 gives 122, which is even, so the
        // returning branch runs.
        int sum = (current & ~0x79 | ~current & 0x79) + ((current & 0x79) << 1);
        stateB = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) == 0) {
            return createEmptyBody(type);
        }
        createEmptyBody(type);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
