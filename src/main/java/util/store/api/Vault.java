package util.store.api;

/**
 * The SDK's key vault (SecureKeyStore): an open key store whose keys are listed, read and wiped.
 */
public interface Vault {

    void close();

    boolean isOpen();

    java.util.Set<String> listKeys();

    byte[] loadKey(String alias) throws java.io.IOException;

    void put(unnamed.SecureString secret);

    void wipe();
}
