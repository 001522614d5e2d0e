package util.store;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ByteStore {

    byte[] read(util.crypto.core.key.KeyName a0);

    void write(util.crypto.core.key.KeyName a0, byte[] a1);
}
