package util.core.mobile.keystore;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SecureProvider {

    void flush();

    boolean isReady();
}
