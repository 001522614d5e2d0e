package util.formatting;

/**
 * Written from its callers in util: only the members they use.
 */
public class SetEntry {

    public SetEntry(String a0, int a1, int a2) {}
}
