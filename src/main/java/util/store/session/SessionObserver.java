package util.store.session;

/**
 * Written from its callers in util: only the members they use.
 */
public class SessionObserver {

    public static void clearSession() {
    }

    public static void deleteKey(String a0) {
    }

    public static byte[] fetchKey(String a0) {
        return new byte[0];
    }
}
