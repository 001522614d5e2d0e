package util.fingerprint.auth;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BlobStorage {

    boolean delete(String a0);

    boolean exists(String a0);

    byte[] getBlob(String a0, String a1);

    java.util.Map<String, byte[]> getBlobs(String a0);

    default boolean hasBlob(String a0) {
        return false;
    }

    java.util.Set<String> listKeys();

    void save(String a0, java.util.Map<String, byte[]> a1);

    public enum Column {
        KEY;
    }
}
