package util.a.y.ek;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Pkcs1Encoding {
}
