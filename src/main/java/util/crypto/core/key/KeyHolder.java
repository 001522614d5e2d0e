package util.crypto.core.key;

public interface KeyHolder {
    /**
     * The caller supplies the array; nothing is returned.
     */
    void fill(KeyName keyName, byte[] bArr);
}
