package util.secure.core.provisioning;

import util.codec.SecureBytes;

/**
 * The keys of a provisioning session (encryption and MAC keys) with the protocol version and the
 * encrypted message they came with.
 * Written from its callers in util: only the members they use.
 */
public class KeyBundle {
    private final int version;
    private final SecureBytes encryptionKey;
    private final SecureBytes macKey;
    private final byte[] message;

    public KeyBundle(int a0, SecureBytes a1, SecureBytes a2, byte[] a3) {
        version = a0;
        encryptionKey = a1;
        macKey = a2;
        message = a3;
    }

    public SecureBytes getEncryptionKey() {
        return encryptionKey;
    }

    public SecureBytes getMacKey() {
        return macKey;
    }

    public int getVersion() {
        return version;
    }

    public byte[] getValue() {
        return message;
    }
}
