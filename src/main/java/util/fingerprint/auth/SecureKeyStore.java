package util.fingerprint.auth;

import java.util.HashMap;
import java.util.Map;

import unnamed.BigValue;
import util.codec.SecureBytes;

/**
 * The keys kept under one alias for the life of the process: saved and loaded by name, wiped
 * together.
 * Written from its callers in util: only the members they use.
 */
public class SecureKeyStore {
    private static final Map<String, Map<String, SecureBytes>> stores = new HashMap<>();
    private final String alias;

    public SecureKeyStore(String a0) {
        alias = a0;
    }

    private Map<String, SecureBytes> keys() {
        Map<String, SecureBytes> keys = stores.get(alias);
        if (keys == null) {
            keys = new HashMap<>();
            stores.put(alias, keys);
        }
        return keys;
    }

    /** A copy of the named key, or null when none is saved under that name. */
    public BigValue loadKey(String a0) {
        synchronized (stores) {
            SecureBytes key = keys().get(a0);
            return key == null ? null : key.copy();
        }
    }

    public void saveKey(String a0, SecureBytes a1) {
        synchronized (stores) {
            SecureBytes previous = keys().put(a0, new SecureBytes(a1.toByteArray(), true));
            if (previous != null) {
                previous.wipe();
            }
        }
    }

    public void wipe() {
        synchronized (stores) {
            Map<String, SecureBytes> keys = stores.remove(alias);
            if (keys != null) {
                for (SecureBytes key : keys.values()) {
                    key.wipe();
                }
            }
        }
    }
}
