package util.formatting;

/**
 * Written from its callers in util: only the members they use.
 */
public class ValueEntry {

    public ValueEntry(int a0, String a1, int a2, int a3, util.cache.EntryOptions.Flag a4) {}
}
