package util.fingerprint.auth;

/**
 * Written from its callers in util: only the members they use.
 */
public class SecureKeyStore {

    public SecureKeyStore(String a0) {}

    public unnamed.BigValue loadKey(String a0) {
        return null;
    }

    public void saveKey(String a0, util.codec.SecureBytes a1) {
    }

    public void wipe() {
    }
}
