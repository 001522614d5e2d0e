package util.core.security.kdf;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyExpander {
}
