package util.core.oob.message;

/**
 * Written from its callers in util: only the members they use.
 */
public class RawMessage {

    public RawMessage(String a0, byte[] a1) {}
}
