package util.core.secure.blob;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BlobStore {

    boolean contains(long a0);

    boolean exists(long a0);

    java.util.Map<String,byte[]> getMap(long a0);

    void insert(long a0, java.util.Map<String, byte[]> a1);

    java.util.Map<String, byte[]> load(long a0);

    void put(long a0, java.util.Map<String,byte[]> a1);

    void remove(long a0);

    void update(long a0, java.util.Map<String, byte[]> a1);
}
