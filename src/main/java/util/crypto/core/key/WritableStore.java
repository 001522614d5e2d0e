package util.crypto.core.key;

public interface WritableStore {
    /**
     * Returns the bytes as a new result, unlike KeyHolder, which fills an array.
     */
    byte[] encode(KeyName keyName);
}
