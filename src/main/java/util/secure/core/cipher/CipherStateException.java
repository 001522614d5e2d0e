package util.secure.core.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherStateException extends RuntimeException {
}
