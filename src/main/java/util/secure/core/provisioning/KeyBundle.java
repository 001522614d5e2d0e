package util.secure.core.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyBundle {

    public KeyBundle(int a0, util.codec.SecureBytes a1, util.codec.SecureBytes a2, byte[] a3) {}

    public Object getEncryptionKey() {
        return null;
    }

    public Object getMacKey() {
        return null;
    }

    public util.codec.SecureBytes getPrimaryKey() {
        return null;
    }

    public int getProtocolType() {
        return 0;
    }

    public util.codec.SecureBytes getSecondaryKey() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    public int getVersion() {
        return 0;
    }
}
