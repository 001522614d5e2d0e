package util.lib.crypto.ec;

/**
 * Written from its callers in util: only the members they use.
 */
public class ECPoint {

    public util.lib.crypto.ec.ECPoint addPoint(util.ec.BinaryPoint a0) {
        return null;
    }

    public util.lib.crypto.ec.ECFieldElement getRawXCoord() {
        return null;
    }

    public util.lib.crypto.ec.ECFieldElement getRawYCoord() {
        return null;
    }

    public util.lib.crypto.ec.ECFieldElement getXCoord() {
        return null;
    }

    public util.lib.crypto.ec.ECFieldElement getYCoord() {
        return null;
    }

    public util.lib.crypto.ec.ECFieldElement getZCoord(int a0) {
        return null;
    }

    public boolean isInfinity() {
        return false;
    }

    public interface Base {
    
        util.lib.crypto.ec.ECPoint addPoint(util.lib.crypto.ec.ECPoint a0);
    
        util.lib.crypto.ec.ECPoint doublePoint();
    
        util.lib.crypto.ec.ECFieldElement getYCoord();
    
        util.lib.crypto.ec.ECPoint negate();
    }
}
