package unnamed;

/**
 * Of these methods, only refresh, register and remove declare the checked UnknownError. The others
 * report failure some other way or not at all.
 */
public interface IdnApi {
    void bind(String key, ItemClickHandler handler);

    void clear();

    ConfigEntry find(String key, String value);

    boolean isAvailable();

    void refresh() throws fr.mivaro.idn.core.errors.UnknownError;

    void register(String key, String value, String extra) throws fr.mivaro.idn.core.errors.UnknownError;

    void remove(String key) throws fr.mivaro.idn.core.errors.UnknownError;

    void store(String key, String value);

    void update(String key, String value);
}
