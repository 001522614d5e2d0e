package util.auth.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class TokenParams {

    public TokenParams(boolean a0, byte[] a1) {}
}
