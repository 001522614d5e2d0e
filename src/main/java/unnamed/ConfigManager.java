package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The privacy configurations by name ("privacy", ...), each stored under "TC_CONFIG_" + name.
 */
public final class ConfigManager {
    private static ConfigManager instance;

    public Context context;
    public final Map<String, ConfigEntry> configs = new HashMap<>();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** Registers the named configuration if one is stored. */
    public final void loadConfig(String name) {
        String key = "TC_CONFIG_" + name;
        if (!PrefsHelper.getString(context, key).isEmpty()) {
            configs.put(name, new ConfigEntry(key, context));
        }
    }

    public final ConfigEntry getConfig(String name) {
        return configs.get(name);
    }
}
