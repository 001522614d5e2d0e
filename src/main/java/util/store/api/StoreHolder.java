package util.store.api;

/**
 * Written from its callers in util: only the members they use.
 */
public class StoreHolder {

    public static util.store.api.Vault getInstance() {
        return null;
    }
}
