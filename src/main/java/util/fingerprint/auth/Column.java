package util.fingerprint.auth;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Column {
    CREATED, EXTRA, FLAGS, HASH, KEY, META, NAME, PAYLOAD, SIZE, UPDATED, VALUE, VERSION;
    public static int[] key;

    public Object getName() {
        return null;
    }
}
