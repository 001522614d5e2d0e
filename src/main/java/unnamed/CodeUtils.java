package unnamed;

import java.util.Locale;

public final class CodeUtils {
    /**
     * The canonical form of a typed code: no spaces or dashes, upper case.
     */
    public static String normalize(String code) {
        return code == null ? null : code.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }
}
