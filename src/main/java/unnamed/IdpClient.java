package unnamed;

import util.auth.error.SecurityHub;

/**
 * The IdP SDK's entry point: configures the SDK core ({@link SecurityHub}) once with the licence and
 * the modules' configurations, then hands out the core's managers.
 */
public abstract class IdpClient {

    /** Starts the SDK core in strict mode (its default); a licence it refuses leaves it unconfigured. */
    public static IdpClient configure(byte[] licence, Configuration[] modules) {
        return SecurityHub.initialize(true, licence, modules);
    }

    public abstract PasswordManager getPasswordManager();

    public abstract RootStatus getRootDetector();

    public abstract SecureContainerFactory getSecureContainerFactory();

    public static boolean isConfigured() {
        return SecurityHub.isActive();
    }
}
