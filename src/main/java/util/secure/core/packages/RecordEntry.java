package util.secure.core.packages;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RecordEntry {
}
