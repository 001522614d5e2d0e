package util.securestorage;

/**
 * Written from its callers in util: only the members they use.
 */
public class LegacyPropertyStore {

    public LegacyPropertyStore(String a0, unnamed.ServiceConfig a1) {}
}
