package util.core.secure.store;

import util.secure.store.SecureStore;

/**
 * Opens the password-protected store of the given name.
 */
public class StoreFactory {

    public static SecureStore open(StoreKind kind, String name) {
        return new SecureStore("UTF-8", name, HashAlgorithm.DEFAULT.getJcaName());
    }
}
