package util.secure.core.packages;

/**
 * One installed application: its package name.
 */
public final class RecordEntry {
    public final String name;

    public RecordEntry(String name) {
        this.name = name;
    }
}
