package util.cache;

/**
 * Written from its callers in util: only the members they use.
 */
public class Domains {

    public Domains(int a0, String a1, int a2, int a3, int a4, Object a5) {}

    public unnamed.SecureString assertInputData(unnamed.SecureString a0) {
        return null;
    }

    public String getDescription() {
        return "";
    }

    public unnamed.InputFormats.Kind getInputFormat() {
        return null;
    }

    public unnamed.FormatType.Kind getType() {
        return null;
    }

    public enum Domain {
        PRIMARY, SECONDARY
    }
}
