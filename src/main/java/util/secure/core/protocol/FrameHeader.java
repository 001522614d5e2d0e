package util.secure.core.protocol;

/**
 * Written from its callers in util: only the members they use.
 */
public class FrameHeader {

    public FrameHeader(byte[] a0) {}

    public Object getApplicationId() {
        return null;
    }

    public Object getEncryptionKeyIndex() {
        return null;
    }

    public Object getInternalVersion() {
        return null;
    }

    public Object getNonce() {
        return null;
    }

    public Object getProtocolVersion() {
        return null;
    }

    public Object getSignatureKeyIndex() {
        return null;
    }
}
