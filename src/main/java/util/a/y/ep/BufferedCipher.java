package util.a.y.ep;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BufferedCipher {
}
