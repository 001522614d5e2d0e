package util.core.security.api;

/**
 * Written from its callers in util: only the members they use.
 */
public class SecureRandomParams {

    public SecureRandomParams(java.security.SecureRandom a0, int a1) {}
}
