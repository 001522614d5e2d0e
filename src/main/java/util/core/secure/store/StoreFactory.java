package util.core.secure.store;

/**
 * Written from its callers in util: only the members they use.
 */
public class StoreFactory {

    public static util.secure.store.SecureStore open(util.core.secure.store.StoreKind a0, String a1) {
        return null;
    }
}
