package util.a.y.eo;

/**
 * Written from its callers in util: only the members they use.
 */
public class RsaEngine {

    public RsaEngine() {}
}
