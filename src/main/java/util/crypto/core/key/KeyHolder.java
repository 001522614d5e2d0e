package util.crypto.core.key;

public interface KeyHolder {
    /**
     * The caller supplies the array; nothing is returned.
     */
    void fill(KeyName keyName, byte[] bArr);

    // Members its callers use (added from the callers).
    util.bitset.SessionManager store(util.crypto.core.key.KeyName a0, byte[] a1);
    void write(util.crypto.core.key.KeyName a0, byte[] a1);
    // End of the members added from the callers.
}
