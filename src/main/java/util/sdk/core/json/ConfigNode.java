package util.sdk.core.json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object of the SDK's configuration, read through org.json: nested objects come back as
 * ConfigNode, arrays as ConfigList. A missing key or a text that is not JSON is a ConfigException.
 */
public class ConfigNode {

    private final JSONObject json;

    public ConfigNode() {
        this.json = new JSONObject();
    }

    public ConfigNode(String text) {
        try {
            this.json = new JSONObject(text);
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    ConfigNode(JSONObject json) {
        this.json = json;
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new ConfigNode((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new Array((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    public Object get(String key) {
        try {
            return wrap(json.get(key));
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    public boolean getBoolean(String key) {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    public int getInt(String key) {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    public ConfigList getList(String key) {
        try {
            return new Array(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    public ConfigNode getNode(String key) {
        try {
            return new ConfigNode(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    public void put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    public void put(String key, ConfigNode value) {
        try {
            json.put(key, value.json);
        } catch (JSONException e) {
            throw new ConfigException(e);
        }
    }

    /** The node as JSON text. */
    @Override
    public String toString() {
        return json.toString();
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public Enumeration keys() {
        List<String> names = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        return Collections.enumeration(names);
    }

    /** A JSON array of the configuration. */
    static final class Array implements ConfigList {

        private final JSONArray json;

        Array(JSONArray json) {
            this.json = json;
        }

        @Override
        public Object get(int index) {
            try {
                return wrap(json.get(index));
            } catch (JSONException e) {
                throw new ConfigException(e);
            }
        }

        @Override
        public String getString(int index) {
            try {
                return json.getString(index);
            } catch (JSONException e) {
                throw new ConfigException(e);
            }
        }

        @Override
        public int length() {
            return json.length();
        }
    }
}
