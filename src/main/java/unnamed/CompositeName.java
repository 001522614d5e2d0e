package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CompositeName {
    Object flowSeed = null;
    Object flowState = null;
    String prefix = null;
    Object suffix = null;
}
