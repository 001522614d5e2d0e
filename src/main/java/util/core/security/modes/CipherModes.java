package util.core.security.modes;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CipherModes {
    Object mode = null;
}
