package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface R {
    Object drawable = null;
    Object id = null;
    Object layout = null;
    Object plurals = null;
    Object string = null;
}
