package util.secure.memory;

/**
 * The keys an authentication mode keeps for the tokens. Written from its callers.
 */
public interface Keyring {

    /** Removes the key kept under the name. */
    void remove(String name);
}
