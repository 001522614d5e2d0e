/*
 * Caches one boolean SharedPreferences entry: the first getValue reads the store, falling back to
 * the default, and later calls return the cached field without reading again.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Wraps a boolean preference for which a value is always returned (and can take a default value).
 */
public final class BooleanPreference {

    public boolean loaded;
    public boolean value;
    public final PreferenceStore preferenceStore;
    public final String key;
    public final boolean defaultValue;

    /**
     * Writes with apply() and updates the cache but leaves loaded unchanged, so a first getValue
     * after this still reads from the store.
     */
    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = preferenceStore.getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
        this.value = value;
    }

    public BooleanPreference(PreferenceStore preferenceStore, String key, boolean defaultValue) {
        this.preferenceStore = preferenceStore;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            value = preferenceStore.getSharedPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }
}
