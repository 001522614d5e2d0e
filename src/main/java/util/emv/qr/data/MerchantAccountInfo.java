package util.emv.qr.data;

/**
 * Written from its callers in util: only the members they use.
 */
public class MerchantAccountInfo {

    public MerchantAccountInfo(byte a0, String a1) {}
}
