package util.lib.crypto.ec;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ECFieldElement {

    default util.lib.crypto.ec.ECFieldElement add(util.lib.crypto.ec.ECFieldElement a0) {
        return null;
    }

    default util.lib.crypto.ec.ECFieldElement divide(util.lib.crypto.ec.ECFieldElement a0) {
        return null;
    }

    default boolean isOne() {
        return false;
    }

    default boolean isZero() {
        return false;
    }

    default util.lib.crypto.ec.ECFieldElement multiply(util.lib.crypto.ec.ECFieldElement a0) {
        return null;
    }

    default util.lib.crypto.ec.ECFieldElement square() {
        return null;
    }

    default util.lib.crypto.ec.ECFieldElement squarePlusProduct(util.lib.crypto.ec.ECFieldElement a0, util.lib.crypto.ec.ECFieldElement a1) {
        return null;
    }
}
