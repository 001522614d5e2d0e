package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TransactionInfo {

    int getId();

    java.util.List<unnamed.Primitive> getPrimitives();

    public interface Domain {
    }
}
