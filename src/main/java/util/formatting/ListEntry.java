package util.formatting;

/**
 * Written from its callers in util: only the members they use.
 */
public class ListEntry {

    public ListEntry(String a0) {}
}
