package util.fingerprint.auth;

import com.gemalto.idp.mobile.core.IdpStorageException;

import java.util.Locale;

/**
 * Named blobs kept by the fingerprint authentication: each name holds a row of columns.
 */
public interface BlobStorage {

    boolean delete(String name) throws IdpStorageException;

    boolean exists(String name);

    byte[] getBlob(String name, String key);

    java.util.Map<String, byte[]> getBlobs(String name);

    java.util.Set<String> listKeys();

    void save(String name, java.util.Map<String, byte[]> data) throws IdpStorageException;

    /** The columns of a blob row; getName() is the column's name in the table. */
    enum Column {
        NAME, KEY, VALUE, CREATED, UPDATED, SIZE, HASH, FLAGS, VERSION, PAYLOAD, META, EXTRA;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
