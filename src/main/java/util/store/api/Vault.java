package util.store.api;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Vault {

    void close();

    boolean isOpen();

    boolean listKeys();

    byte[] loadKey(String a0);

    void put(unnamed.ConfigEntry a0);

    void wipe();
}
