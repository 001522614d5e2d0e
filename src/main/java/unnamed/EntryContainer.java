package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface EntryContainer {

    java.util.List<unnamed.EntryContainer.Entry> getEntries();

    unnamed.Template getTemplate();

    public static class Entry {
    }
}
