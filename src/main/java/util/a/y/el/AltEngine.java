package util.a.y.el;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AltEngine {
}
