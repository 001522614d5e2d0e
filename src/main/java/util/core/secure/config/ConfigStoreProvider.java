/*
 * Lazily builds one DefaultStore on the first getInstance call and returns that same ConfigStore
 * on later calls; synchronization keeps concurrent first calls from building two.
 */
package util.core.secure.config;

import java.io.UnsupportedEncodingException;

import util.secure.store.DefaultStore;

/**
 * A helper class providing the shared ConfigStore
 */
public final class ConfigStoreProvider {
    private static ConfigStore _instance;


    public static synchronized ConfigStore getInstance() throws UnsupportedEncodingException {
        if (_instance == null) _instance = new DefaultStore();
        return _instance;
    }


}
