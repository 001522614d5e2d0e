package util.emv.qr.data;

/**
 * Written from its callers in util: only the members they use.
 */
public class ChainFactory {

    public static util.emv.qr.data.ChainFactory.ChainBuilder instance() {
        return null;
    }

    public interface ChainBuilder {
    
        void add(unnamed.UnreservedTemplate a0);
    
        void add(util.emv.qr.data.MerchantAccountInfo a0);
    
        Object build();
    
        util.emv.qr.data.ChainFactory.ChainBuilder start(byte a0);
    }
}
