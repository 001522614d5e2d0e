package util.core.security.error;

/**
 * Written from its callers in util: only the members they use.
 */
public class EncryptionFailure {

    public EncryptionFailure(String a0, Exception a1) {}
}
