package util.cache;

/**
 * Written from its callers in util: only the members they use.
 */
public class TextFormatBase {

    public TextFormatBase(int a0, String a1, int a2, int a3) {}

    public unnamed.SecureString assertInputData(unnamed.SecureString a0) {
        return null;
    }

    public unnamed.TextFormat.Kind getTextFormat() {
        return null;
    }

    public unnamed.FormatType.Kind getType() {
        return null;
    }
}
