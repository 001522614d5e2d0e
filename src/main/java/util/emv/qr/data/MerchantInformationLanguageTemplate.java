package util.emv.qr.data;

/**
 * A template of the code read as a whole (unreserved templates, tags 80 to 99, and the templates
 * nested in the additional data field): its tag and its data objects.
 */
public class MerchantInformationLanguageTemplate implements unnamed.UnreservedTemplate {
    public final ChainFactory.Chain content;

    private MerchantInformationLanguageTemplate(ChainFactory.Chain content) {
        this.content = content;
    }

    public static MerchantInformationLanguageTemplate of(ChainFactory.Chain content) {
        return new MerchantInformationLanguageTemplate(content);
    }
}
