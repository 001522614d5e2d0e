package unnamed;

import com.google.gson.Gson;

/**
 * JSON to and from objects, for what the app stores as text.
 */
public final class JsonConverter {
    private static final Gson GSON = new Gson();

    public static Object fromJson(Class<?> type, String json) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
