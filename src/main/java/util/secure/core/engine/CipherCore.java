package util.secure.core.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherCore {

    public CipherCore() {}
}
