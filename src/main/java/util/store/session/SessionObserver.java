package util.store.session;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The keys of the current session, by name: a key is made at its first fetch and kept until it is
 * deleted or the session is cleared (both wipe it).
 * Written from its callers in util: only the members they use.
 */
public class SessionObserver {
    private static final int KEY_LENGTH = 32;
    private static final Map<String, byte[]> keys = new HashMap<>();

    public static synchronized void clearSession() {
        for (byte[] key : keys.values()) {
            Arrays.fill(key, (byte) 0);
        }
        keys.clear();
    }

    public static synchronized void deleteKey(String a0) {
        byte[] key = keys.remove(a0);
        if (key != null) {
            Arrays.fill(key, (byte) 0);
        }
    }

    /** A copy of the named key, made now if the session has none yet. */
    public static synchronized byte[] fetchKey(String a0) {
        byte[] key = keys.get(a0);
        if (key == null) {
            key = new byte[KEY_LENGTH];
            new SecureRandom().nextBytes(key);
            keys.put(a0, key);
        }
        return key.clone();
    }
}
