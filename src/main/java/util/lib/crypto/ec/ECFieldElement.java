package util.lib.crypto.ec;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ECFieldElement {

    util.lib.crypto.ec.ECFieldElement add(util.lib.crypto.ec.ECFieldElement a0);

    util.lib.crypto.ec.ECFieldElement divide(util.lib.crypto.ec.ECFieldElement a0);

    boolean isOne();

    boolean isZero();

    util.lib.crypto.ec.ECFieldElement multiply(util.lib.crypto.ec.ECFieldElement a0);

    util.lib.crypto.ec.ECFieldElement square();

    util.lib.crypto.ec.ECFieldElement squarePlusProduct(util.lib.crypto.ec.ECFieldElement a0, util.lib.crypto.ec.ECFieldElement a1);
}
