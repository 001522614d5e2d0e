package util.emv.qr.data;

/**
 * The additional data field template of the code (tag 62): bill and mobile numbers, store, loyalty,
 * reference, customer and terminal labels, purpose, and the templates nested in it.
 */
public class Formatter implements unnamed.AdditionalDataTemplate {
    public final ChainFactory.Chain content;

    private Formatter(ChainFactory.Chain content) {
        this.content = content;
    }

    public static Formatter format(ChainFactory.Chain content) {
        return new Formatter(content);
    }
}
