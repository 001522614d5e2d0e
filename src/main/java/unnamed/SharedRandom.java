package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SharedRandom {
    java.util.Random random = new java.util.Random();
}
