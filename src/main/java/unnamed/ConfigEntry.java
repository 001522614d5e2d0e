package unnamed;

import android.content.Context;

/**
 * A privacy configuration: its JSON is stored under key in the privacy preferences.
 */
public class ConfigEntry {
    public String key;
    public Context context;

    public ConfigEntry() {
    }

    public ConfigEntry(String key, Context context) {
        this.key = key;
        this.context = context;
    }
}
