package util.core.oob.provider;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import util.core.oob.json.FormEncoder;
import util.core.oob.json.ParseException2;

/**
 * The JSON codec the OOB messages are read and written with (Gson).
 */
public class EncoderRegistry {
    private static final FormEncoder REGISTRY = new FormEncoder() {
        private final Gson gson = util.serial.adapter.SerializerRegistry.getRegistry();

        @Override
        public <T> T decode(String a0, Class<T> a1) {
            try {
                return gson.fromJson(a0, a1);
            } catch (JsonParseException e) {
                throw new ParseException2(e);
            }
        }

        @Override
        public String encode(Object a0) {
            return gson.toJson(a0);
        }
    };

    public static FormEncoder getRegistry() {
        return REGISTRY;
    }
}
