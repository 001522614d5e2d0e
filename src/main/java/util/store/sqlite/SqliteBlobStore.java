/*
 * Keeps byte-array records in a single SQLite table, each keyed by a numeric id and holding two
 * data columns. The public methods are synchronized, and each opens the database, runs one query,
 * delete, insert or update, and closes it again. Input maps are checked against the column-name
 * set before they are written. Database errors become IdpStorageException, which is rethrown
 * unchecked through sneakyThrow. The schema is created once at version 1, and any upgrade or
 * downgrade is refused.
 */
package util.store.sqlite;

import android.database.Cursor;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.gemalto.idp.mobile.core.IdpStorageException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ContextHolder;
import unnamed.SqlFormat;
import util.core.secure.blob.BlobStore;

/**
 * SQLite implementation of BlobStore
 */
public class SqliteBlobStore extends SQLiteOpenHelper implements BlobStore {
    /**
     * decodeChars and decodeKey are set only by initDecodeKey and are read by every decode call.
     */
    private static char[] decodeChars;
    private static long decodeKey;
    /**
     * ValueInt is the table name that every query, insert, update and delete targets.
     */
    private static final String ValueInt;
    /**
     * ValueString lists the primary and secondary data columns, in that order, and is the column
     * list for load and exists.
     */
    private static final String[] ValueString;
    /**
     * LineSeparator holds the same two names as a set, so cursorToMap and isValid can check column
     * names against it.
     */
    public static final Set<String> LineSeparator;

    static {
        // This must run first, because the constructor and every method use decode, which reads
        // the table and key set here.
        initDecodeKey();
        ValueInt = BlobStore.Table.ENTRIES.getTableName();
        ValueString = new String[]{BlobStore.Column.PRIMARY_DATA.getColumnName(),
                BlobStore.Column.SECONDARY_DATA.getColumnName()};
        LineSeparator = new HashSet<>(Arrays.asList(ValueString));
    }

    // Rebuilds an obfuscated string from the shared character table.
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output character mixes its table entry with the index times the key and with
            // the per-call key, and the cast keeps the low 16 bits. At i = 0 the index term is
            // zero, so the first character is just the table entry XOR key.
            chars[i] = (char) (decodeChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    // Insert requires both data columns, no id column and no null values.
    private boolean isValidForInsert(Map<String, byte[]> map) {
        // For example, a map with non-null primary and secondary arrays passes, while the same map
        // plus an id key fails.
        if (!map.containsKey(BlobStore.Column.ID.getColumnName())
                && map.containsKey(BlobStore.Column.PRIMARY_DATA.getColumnName())
                && map.containsKey(BlobStore.Column.SECONDARY_DATA.getColumnName())) {
            for (Map.Entry<String, byte[]> entry : map.entrySet()) {
                if (entry.getValue() == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The statement is built from decoded fragments joined with the table name and the id,
        // primary and secondary column names. SQLiteOpenHelper calls onCreate only when the
        // database file is first created.
        StringBuilder builder = new StringBuilder().append(decode(13, '\0', 0).intern()).append(ValueInt)
                .append(decode(1, '\0', 13).intern()).append(BlobStore.Column.ID.getColumnName())
                .append(decode(25, '\0', 14).intern()).append(BlobStore.Column.PRIMARY_DATA.getColumnName())
                .append(decode(15, '\u28f2', 39).intern()).append(BlobStore.Column.SECONDARY_DATA.getColumnName());
        String sql = SqlFormat.appendToString(decode(15, '\u8d63', 54), builder);
        try {
            database.execSQL(sql);
        } catch (SQLiteException e) {
            // onCreate cannot throw checked exceptions, so a failure is wrapped in the unchecked
            // IdpRuntimeException.
            throw new IdpRuntimeException(e, decode(26, '\0', 69).intern());
        }
    }

    @Override
    public synchronized Map<String, byte[]> load(long id) {
        try {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = getReadableDatabase();
                // The id is passed as a string selection argument, and only the two data columns
                // come back.
                cursor = database.query(ValueInt, ValueString,
                        BlobStore.Column.ID.getColumnName() + decode(2, '\0', 170).intern(), new String[]{"" + id},
                        null, null, null, null);
                // Only the first matching row is read. If no row matches, an IdpStorageException
                // is thrown instead of returning an empty map.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursorToMap(cursor);
                }
                throw new IdpStorageException(decode(36, '\0', 172).intern());
            } catch (SQLiteException e) {
                throw new IdpStorageException(e, decode(34, '\u4215', 208).intern());
            } finally {
                // Both resources are closed on every path. The returned map already holds arrays
                // read by getBlob, so closing here does not empty it.
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable lets the checked IdpStorageException leave a method that does not
            // declare it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized boolean remove(long id) {
        try {
            SQLiteDatabase database = null;
            try {
                database = getWritableDatabase();
                int deleted = database.delete(ValueInt,
                        BlobStore.Column.ID.getColumnName() + decode(4, '\0', 363).intern(), new String[]{"" + id});
                if (deleted == -1) {
                    throw new IdpStorageException(decode(27, '\0', 394).intern());
                }
                // A missing id gives false rather than an exception, so callers must check the
                // result.
                return deleted != 0;
            } catch (SQLiteException e) {
                throw new IdpStorageException(e, decode(35, '\u5968', 328).intern());
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void insert(long id, Map<String, byte[]> map) {
        try {
            // A null map is rejected before any database is opened.
            checkNotNull(map, decode(23, '\u5fd8', 242).intern());
            if (!isValidForInsert(map)) {
                throw new IllegalArgumentException(decode(22, '\0', 265).intern());
            }
            SQLiteDatabase database = null;
            try {
                database = getWritableDatabase();
                ContentValues values = toContentValues(map);
                // The id is added after the map is copied; isValidForInsert has already ensured
                // the map has no id key of its own.
                values.put(BlobStore.Column.ID.getColumnName(), Long.valueOf(id));
                // SQLiteDatabase.insert returns the new row id, or -1 on failure.
                long inserted = database.insert(ValueInt, null, values);
                if (inserted == -1L) {
                    throw new IdpStorageException(decode(25, '\u8c10', 287).intern());
                }
                // A returned row id of 0 is also treated as a failure.
                if (inserted == 0L) {
                    throw new IdpStorageException(decode(16, '\uc29c', 312).intern());
                }
            } catch (SQLiteException e) {
                throw new IdpStorageException(e, decode(35, '\u5968', 328).intern());
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void update(long id, Map<String, byte[]> map) {
        try {
            checkNotNull(map, decode(23, '\u5fd8', 242).intern());
            // A partial map is allowed here. For example, a map with only primary data rewrites
            // that column and leaves the secondary column as it was.
            if (!isValid(map)) {
                throw new IllegalArgumentException(decode(22, '\0', 265).intern());
            }
            SQLiteDatabase database = null;
            try {
                database = getWritableDatabase();
                ContentValues values = toContentValues(map);
                int updated = database.update(ValueInt, values,
                        BlobStore.Column.ID.getColumnName() + decode(4, '\0', 363).intern(), new String[]{"" + id});
                if (updated == -1) {
                    throw new IdpStorageException(decode(27, '\0', 367).intern());
                }
                // No matching row counts as an error, so update never creates a record. Callers
                // use insert for that.
                if (updated == 0) {
                    throw new IdpStorageException(decode(16, '\uc29c', 312).intern());
                }
            } catch (SQLiteException e) {
                throw new IdpStorageException(e, decode(35, '\u5968', 328).intern());
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ContentValues toContentValues(Map<String, byte[]> map) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            // Each byte array is stored through ContentValues.put(String, byte[]), so it is
            // written as a blob.
            values.put(entry.getKey(), entry.getValue());
        }
        return values;
    }

    @Override
    public synchronized boolean exists(long id) {
        try {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = getReadableDatabase();
                cursor = database.query(ValueInt, ValueString,
                        BlobStore.Column.ID.getColumnName() + decode(2, '\0', 170).intern(), new String[]{"" + id},
                        null, null, null, null);
                // Existence is decided by the row count of the same query that load uses.
                return cursor.getCount() != 0;
            } catch (SQLiteException e) {
                throw new IdpStorageException(e, decode(34, '\u4215', 208).intern());
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    private Map<String, byte[]> cursorToMap(Cursor cursor) {
        HashMap<String, byte[]> map = new HashMap<>();
        for (String column : LineSeparator) {
            int columnIndex = cursor.getColumnIndex(column);
            // A null or missing column is left out, so the returned map can have fewer than two
            // keys.
            if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                map.put(cursor.getColumnName(columnIndex), cursor.getBlob(columnIndex));
            }
        }
        return map;
    }

    // Update accepts only known data columns, never the id column, and no null values.
    private boolean isValid(Map<String, byte[]> map) {
        // For example, a map holding only secondary data passes, while a map holding an id key or
        // any unknown column name fails.
        if (map.containsKey(BlobStore.Column.ID.getColumnName())) {
            return false;
        }
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            if (!LineSeparator.contains(entry.getKey())) {
                return false;
            }
            if (entry.getValue() == null) {
                return false;
            }
        }
        return true;
    }

    public SqliteBlobStore() {
        // The helper gets its context from ContextHolder, uses a decoded file name and the default
        // cursor factory, and fixes the schema version at 1.
        super(ContextHolder.getContext(), decode(13, '\0', 157).intern(), null, 1);
    }

    public static void initDecodeKey() {
        decodeKey = -9213490782277667268L;
        decodeChars = new char[]{};
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Because the version is fixed, this runs only for an existing file whose stored version
        // is higher than 1, and it aborts opening.
        throw new IdpRuntimeException(decode(32, '\0', 125).intern());
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Likewise, an existing file with a lower stored version is refused instead of being
        // migrated.
        throw new IdpRuntimeException(decode(30, '\0', 95).intern());
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
