package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface DataTemplate {

    default int getEntries() {
        return 0;
    }

    public interface Entry {
    }
}
