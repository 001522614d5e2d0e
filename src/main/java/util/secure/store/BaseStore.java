package util.secure.store;

/**
 * Written from its callers in util: only the members they use.
 */
public class BaseStore {

    public BaseStore(String a0, String a1, String a2) {}
}
