package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Primitive {

    public enum Kind {
        DID, E0, E1, ID, IDG, IMD, MD, NID, SD;
    }
}
