package util.crypto.core.key;

public interface KeyHolder {
    /**
     * The caller supplies the array; nothing is returned.
     */
    void fill(KeyName keyName, byte[] bArr);

    /** Keeps the bytes under the given name. */
    void write(KeyName keyName, byte[] bytes);
}
