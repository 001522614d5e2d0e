package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Dev menu only: samples kept as JSON in their own preferences (a PVID prestation's result, an
 * activation code) that the menu puts back in the flow before opening a step. One instance per
 * process.
 */
public final class DemoStore {
    private static DemoStore instance;

    public enum Key {
        PRESTATION_RESULT,
        ACTIVATION
    }

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private DemoStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("demo_store", Context.MODE_PRIVATE);
    }

    public static synchronized DemoStore getInstance(Context context) {
        if (instance == null) {
            instance = new DemoStore(context);
        }
        return instance;
    }

    /** The sample kept under key, or null when none is. */
    public <T> T get(Key key, Class<T> type) {
        String json = preferences.getString(key.name(), null);
        return json == null ? null : gson.fromJson(json, type);
    }
}
