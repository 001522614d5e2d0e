package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface KeyBinder {

    void bind(String a0);

    void bindTo(String a0, unnamed.KeyMaterial a1);

    boolean exists(String a0);

    int getId();

    util.secure.memory.Keyring getKeyring();

    void remove(String a0);
}
