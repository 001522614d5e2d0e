package util.secure.core.digest;

/**
 * Written from its callers in util: only the members they use.
 */
public class KnuthEngine {

    public KnuthEngine() {}
}
