package util.store.api;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Vault {

    void close();

    boolean isOpen();

    default boolean listKeys() {
        return false;
    }

    byte[] loadKey(String a0);

    void put(unnamed.SecureString a0);

    void wipe();
}
