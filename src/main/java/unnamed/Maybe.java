package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Maybe<T> {

    public static unnamed.Maybe from(String a0) {
        return null;
    }

    public static unnamed.Maybe from(java.math.BigDecimal a0) {
        return null;
    }

    public static unnamed.Maybe from(unnamed.AdditionalDataTemplate a0) {
        return null;
    }

    public static unnamed.Maybe from(unnamed.LanguageTemplate a0) {
        return null;
    }
}
