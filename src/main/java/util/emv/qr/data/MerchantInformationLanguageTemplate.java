package util.emv.qr.data;

/**
 * Written from its callers in util: only the members they use.
 */
public class MerchantInformationLanguageTemplate implements unnamed.UnreservedTemplate {

    public static util.emv.qr.data.MerchantInformationLanguageTemplate of(Object a0) {
        return null;
    }
}
