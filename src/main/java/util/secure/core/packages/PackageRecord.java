package util.secure.core.packages;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PackageRecord {
    Object entries = null;
    Object flags = null;
}
