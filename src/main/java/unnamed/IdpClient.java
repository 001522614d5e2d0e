package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class IdpClient {

    public static unnamed.IdpClient configure(byte[] a0, unnamed.SdkModule[] a1) {
        return null;
    }

    public unnamed.PasswordManager getPasswordManager() {
        return null;
    }

    public unnamed.RootStatus getRootDetector() {
        return null;
    }

    public unnamed.SecureContainerFactory getSecureContainerFactory() {
        return null;
    }

    public static boolean isConfigured() {
        return false;
    }
}
