package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AuthContext {
    Object id = null;
    int label = 0;
}
