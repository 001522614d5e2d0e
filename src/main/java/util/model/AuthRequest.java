package util.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Map;

/**
 * The details of the authentication request a push announced: its meta, as the push message
 * carries them (e.g. "contexte").
 */
public class AuthRequest {
    private final Map<String, String> meta;

    public AuthRequest(Map<String, String> meta) {
        this.meta = meta;
    }

    /** The request of the push message (JSON); a message without meta gives none. */
    public static AuthRequest fromPayload(String payload) {
        try {
            JsonElement message = payload != null ? JsonParser.parseString(payload) : null;
            if (message != null && message.isJsonObject() && ((JsonObject) message).has("meta")) {
                Map<String, String> meta = new Gson().fromJson(((JsonObject) message).get("meta"), new TypeToken<Map<String, String>>() { }.getType());
                return new AuthRequest(meta);
            }
        } catch (JsonParseException e) {
            // An unreadable message has no meta.
        }
        return new AuthRequest(Collections.<String, String>emptyMap());
    }

    public Map<String, String> getMeta() {
        return meta;
    }
}
