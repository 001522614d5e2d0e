package util.core.secure.blob;

import java.util.Locale;
import java.util.Map;

/**
 * Rows of named blobs kept under a numeric id (SqliteBlobStore keeps them in SQLite).
 */
public interface BlobStore {

    boolean exists(long id);

    void insert(long id, Map<String, byte[]> row);

    Map<String, byte[]> load(long id);

    boolean remove(long id);

    void update(long id, Map<String, byte[]> row);

    /** The table of the store; getTableName() is its name in the database. */
    enum Table {
        ENTRIES;

        public String getTableName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /** The columns of a blob row; getColumnName() is the column's name in the table. */
    enum Column {
        ID, PRIMARY_DATA, SECONDARY_DATA;

        public String getColumnName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
