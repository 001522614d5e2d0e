package util.emv.qr.data;

/**
 * The merchant information language template of the code (tag 64): the merchant's name and city
 * in an alternate language, with the language's code.
 */
public class LanguageTemplate implements unnamed.LanguageTemplate {
    public final ChainFactory.Chain content;

    private LanguageTemplate(ChainFactory.Chain content) {
        this.content = content;
    }

    public static LanguageTemplate of(ChainFactory.Chain content) {
        return new LanguageTemplate(content);
    }
}
