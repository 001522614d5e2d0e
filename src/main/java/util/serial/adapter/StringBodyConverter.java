/*
 * Writes a SecureString as a JSON string: serialize casts the object and passes it to
 * serializeBody, which returns null for a null entry and otherwise a primitive holding
 * entry.toString(). The static counters stepped in each method decide which branch runs.
 */
package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.SecureString;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonPrimitive;

public class StringBodyConverter implements JsonSerializer<Object> {
    private static int stateA = 1;
    private static int stateB = 0;

    public JsonElement serializeBody(SecureString entry, Type type, JsonSerializationContext config) {
        int current = stateB;
        int one = 1;
        // Equals current + 0x7d; with stateB 0 left by serialize, next is 125, which is odd, so
        // the null test in the else-if runs.
        int next = ((current | 0x7d) << 1) - (current ^ 0x7d);
        int reduced = next % 128;
        stateA = reduced;
        // Leaving this labeled block skips the null path and goes on to build the primitive.
        notNull: {
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                int present;
                try {
                    int unused = 68 / 0;
                    present = entry == null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (present != 0) {
                    break notNull;
                }
            } else if ((entry == null ? 71 : 41) == 41) {
                break notNull;
            }
            // a null entry serializes to null
            int step = ((reduced | 0x27) << 1) - (reduced ^ 0x27);
            stateB = step % 128;
            if ((step % 2 != 0 ? 76 : 63) != 76) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The JSON text is whatever the entry's toString returns.
        JsonPrimitive primitive = new JsonPrimitive(entry.toString());
        int counter = stateA;
        int common = counter & 0x75;
        // The sum equals counter + 0x75; from stateA 125 it is 242, even, so the primitive is
        // returned and stateB becomes 114.
        int sum = ((counter | 0x75) & ~common) + (common << 1);
        stateB = sum % 128;
        if ((sum % 2 != 0 ? 0 : one) != 0) {
            return primitive;
        }
        try {
            int unused = 88 / 0;
            return primitive;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public JsonElement serialize(Object object, Type type, JsonSerializationContext config) {
        int current = stateB;
        // Equals current + 0x29; from stateB 0 this is 41, odd, so serializeBody's result is
        // returned.
        int next = ((current | 0x29) << 1) - (current ^ 0x29);
        stateA = next % 128;
        int odd = next % 2 == 0 ? 0 : 1;
        // The cast requires a SecureString or null; any other object throws ClassCastException
        // before serializing.
        SecureString entry = (SecureString) object;
        if (odd != 0) {
            return serializeBody(entry, type, config);
        }
        serializeBody(entry, type, config);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
