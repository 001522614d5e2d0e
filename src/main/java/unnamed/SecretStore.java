package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SecretStore {

    void bind(String a0);

    void bindTo(String a0, unnamed.EntryBuilder a1);

    boolean contains(String a0);

    int getId();

    util.secure.memory.Keyring getKeyring();

    void remove(String name);
}
