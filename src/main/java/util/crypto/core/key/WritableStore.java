package util.crypto.core.key;

public interface WritableStore {
    /**
     * Returns the bytes as a new result, unlike KeyHolder, which fills an array.
     */
    byte[] encode(KeyName keyName);

    // Members its callers use (added from the callers).
    byte[] read(util.crypto.core.key.KeyName a0);
    // End of the members added from the callers.
}
