package util.secure.core.packages;

/**
 * What the package manager holds about the app: its application flags and the installed applications.
 */
public final class PackageRecord {
    public final int flags;
    public final RecordList<RecordEntry> entries;

    public PackageRecord(int flags, RecordList<RecordEntry> entries) {
        this.flags = flags;
        this.entries = entries;
    }
}
