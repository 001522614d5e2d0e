package util.emv.qr.data;

/**
 * Written from its callers in util: only the members they use.
 */
public class LanguageTemplate {

    public static util.emv.qr.data.LanguageTemplate of(Object a0) {
        return null;
    }
}
