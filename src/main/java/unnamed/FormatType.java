package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface FormatType {

    public enum Kind {
        BINARY, E1, IDG, ID;
    }
}
