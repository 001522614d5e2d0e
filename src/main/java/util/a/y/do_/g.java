package util.a.y.do_;

/**
 * Written from its callers in util: only the members they use.
 */
public interface g {
}
