package util.ec;

/**
 * Written from its callers in util: only the members they use.
 */
public class ECPointImpl {

    public ECPointImpl(util.ec.BinaryCurve a0, Object a1, Object a2) {}

    public ECPointImpl(util.ec.BinaryCurve a0, util.lib.crypto.ec.ECFieldElement a1, util.lib.crypto.ec.ECFieldElement a2, boolean a3) {}
}
