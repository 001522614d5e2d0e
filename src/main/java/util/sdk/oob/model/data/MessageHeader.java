package util.sdk.oob.model.data;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MessageHeader {
    Object name = null;
    Object value = null;
}
