package util.secure.core.crypto;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherException extends RuntimeException {
}
