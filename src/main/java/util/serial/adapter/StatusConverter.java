/*
 * Turns a Response value into a JSON boolean: serialize casts the object and passes it to
 * fromStatus, which yields true only for ACCEPTED and false for any other value, null included.
 * Both methods also advance the shared static counters.
 */
package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.OobResponseMessage;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonPrimitive;

public class StatusConverter implements JsonSerializer<Object> {
    private static int stateA = 1;
    private static int stateB = 0;

    @Override
    public JsonElement serialize(Object object, Type type, JsonSerializationContext config) {
        // Equals stateB + 105; from the initial 0 this is 105, which is odd, so marker is 60 and
        // fromStatus's result is returned.
        int next = stateB + 106 - 1;
        stateA = next % 128;
        int marker = next % 2 == 0 ? 87 : 60;
        OobResponseMessage.Response status = (OobResponseMessage.Response) object;
        if (marker == 60) {
            return fromStatus(status, type, config);
        }
        fromStatus(status, type, config);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public JsonElement fromStatus(OobResponseMessage.Response status, Type type, JsonSerializationContext config) {
        boolean accepted;
        // Compared by identity, so null falls to the false branch.
        if (status == OobResponseMessage.Response.ACCEPTED) {
            int current = stateA;
            accepted = true;
            // The expression reduces to current + 0x55; from stateA 105 it gives 190, leaving
            // stateB at 62.
            int next = ((current ^ 0x55 | current & 0x55) << 1) - ~-(~current & 0x55 | current & ~0x55) - 1;
            stateB = next % 128;
            int parity = next % 2;
        } else {
            int next = stateA + 23;
            stateB = next % 128;
            int parity = next % 2;
            accepted = false;
        }
        Boolean value = accepted;
        return new JsonPrimitive(value);
    }
}
