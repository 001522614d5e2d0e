package unnamed;

/**
 * A field of dynamic-signature data, of one of the data types below.
 */
public interface Primitive {

    Kind getType();

    public enum Kind {
        DID, E0, E1, ID, IDG, IMD, MD, NID, SD;
    }
}
