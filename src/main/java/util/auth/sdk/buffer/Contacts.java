package util.auth.sdk.buffer;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Contacts {
    Object flags = null;
    Object values = null;
}
