package util.core.secure.blob;

import com.gemalto.idp.mobile.core.IdpStorageException;

import java.util.Locale;
import java.util.Map;

/**
 * Rows of named blobs kept under a numeric id (SqliteBlobStore keeps them in SQLite).
 */
public interface BlobStore {

    boolean exists(long id) throws IdpStorageException;

    void insert(long id, Map<String, byte[]> row) throws IdpStorageException;

    Map<String, byte[]> load(long id) throws IdpStorageException;

    boolean remove(long id) throws IdpStorageException;

    void update(long id, Map<String, byte[]> row) throws IdpStorageException;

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
