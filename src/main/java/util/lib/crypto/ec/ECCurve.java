package util.lib.crypto.ec;

/**
 * Written from its callers in util: only the members they use.
 */
public class ECCurve {

    public util.lib.crypto.ec.ECFieldElement fromBigInteger(util.lib.crypto.ec.ECConstants a0) {
        return null;
    }

    public util.lib.crypto.ec.ECFieldElement getB() {
        return null;
    }

    public util.lib.crypto.ec.ECPoint getInfinity() {
        return null;
    }

    public interface Base {
    
        util.lib.crypto.ec.ECCurve createCurve();
    
        util.lib.crypto.ec.ECPoint createPoint(util.lib.crypto.ec.ECFieldElement a0, util.lib.crypto.ec.ECFieldElement a1, boolean a2);
    
        util.lib.crypto.ec.ECFieldElement fromBigInteger(java.math.BigInteger a0);
    
        int getFieldSize();
    
        util.lib.crypto.ec.ECPoint getInfinity();
    
        boolean supportsCoordinateSystem(int a0);
    }
}
