package util.formatting;

/**
 * Written from its callers in util: only the members they use.
 */
public class FlagEntry {

    public FlagEntry(int a0, String a1) {}
}
