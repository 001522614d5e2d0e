/*
 * Stores records in one SQLite table, one row per record, with byte-array columns and a key column
 * that identifies the row. save checks a column map, adds the key and inserts it, while getBlobs,
 * getBlob, exists, listKeys and delete query or change rows by matching that key column. Each
 * database access happens inside a synchronized method that opens the database through
 * SQLiteOpenHelper, does its work and closes the database in a finally block. The table name, SQL
 * fragments and messages come from decodeString, whose static key and table are set in the static
 * block before the class is used.
 */
package util.fingerprint.auth;

import android.content.ContentValues;
import android.database.Cursor;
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

/**
 * SQLite-backed storage of named records made of byte-array columns.
 */
public class BlobStore extends SQLiteOpenHelper implements BlobStorage {

    /**
     * Mixed into each decoded character after being multiplied by the character's position; set by
     * initStringTable.
     */
    private static long stringKey;
    /**
     * Characters read by decodeString from an offset for a given length; set together with
     * stringKey by initStringTable.
     */
    private static char[] stringTable;
    /**
     * Names of all twelve columns, in the same order that onCreate lists them; built in the static
     * block.
     */
    private static final String[] columns;
    /**
     * Columns that readRow looks for in a cursor; protected, so subclasses in the package or
     * elsewhere can read it.
     */
    protected static final Set<String> columnSet;

    public BlobStore() {
        // Uses the application context from ContextHolder, a decoded database name, the default
        // cursor factory (null) and schema version 1; SQLiteOpenHelper opens nothing until a
        // readable or writable database is requested.
        super(ContextHolder.getContext(), decodeString(157, 13, '\ucf4c').intern(), null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        final StringBuilder createString = new StringBuilder();
        final String sep = decodeString(20, 15, '\0').intern();
        {

            // Joins the column names: sep goes between most of them, one decoded fragment follows
            // KEY, and another goes before PAYLOAD, META and EXTRA.
            createString.append(decodeString(0, 20, '\u64e8').intern())
             .append(Column.NAME.getName())
             .append(sep)
             .append(Column.KEY.getName())
             .append(decodeString(35, 22, '\u8ac6').intern())
             .append(Column.VALUE.getName())
             .append(sep)
             .append(Column.CREATED.getName())
             .append(sep)
             .append(Column.UPDATED.getName())
             .append(sep)
             .append(Column.SIZE.getName())
             .append(sep)
             .append(Column.HASH.getName())
             .append(sep)
             .append(Column.FLAGS.getName())
             .append(sep)
             .append(Column.VERSION.getName())
             .append(decodeString(57, 6, '\0').intern())
             .append(Column.PAYLOAD.getName())
             .append(decodeString(57, 6, '\0').intern())
             .append(Column.META.getName())
             .append(decodeString(57, 6, '\0').intern())
             .append(Column.EXTRA.getName());
        }
        // SqlFormat.appendAndBuild combines a decoded prefix with the built column list into the
        // statement executed below.
        final String formatted = SqlFormat.appendAndBuild(decodeString(63, 6, '\u5cb4'), createString);

        try {
            sqLiteDatabase.execSQL(formatted);
        } catch (SQLiteException e) {
            // SQLiteOpenHelper runs onCreate on the first open of the database, so this unchecked
            // exception comes out of getWritableDatabase or getReadableDatabase inside the data
            // methods.
            throw new IdpRuntimeException(e, decodeString(69, 26, '\0').intern());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
                          int newVersion) {
        // Only schema version 1 exists, so any version change fails here instead of migrating
        // rows.
        throw new IdpRuntimeException(decodeString(95, 30, '\u553d').intern());
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase,
                            int oldVersion, int newVersion) {
        // A stored version higher than 1 is likewise rejected with an unchecked exception rather
        // than rebuilding the table.
        throw new IdpRuntimeException(decodeString(125, 32, '\0').intern());
    }

    @Override
    public synchronized void save(final String key, final Map<String, byte[]> data) throws IdpStorageException {
        // key and data are checked first because hasRequiredColumns dereferences data.
        checkArgument(key, decodeString(232, 23, '\u9856').intern());
        checkArgument(data, decodeString(232, 23, '\u9856').intern());
        // Rejects a map that contains KEY, lacks a required column or holds a null value.
        if (!hasRequiredColumns(data)) {
            throw new IllegalArgumentException(decodeString(210, 22, '\ub533').intern());
        }

        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            final ContentValues cv = toContentValues(data);
            // KEY is added after conversion; hasRequiredColumns already ruled out a KEY entry in
            // data, so only the key parameter sets this column.
            cv.put(Column.KEY.getName(), key);
            final long rowId = db.insert(decodeString(170, 6, '\0').intern(), null, cv);
            // SQLiteDatabase.insert returns -1 when no row was inserted; a row id of 0 is also
            // treated as a failure.
            if (rowId == -1) {
                throw new IdpStorageException(decodeString(293, 25, '\0').intern());
            }
            if (rowId == 0) {
                throw new IdpStorageException(decodeString(318, 16, '\0').intern());
            }
        } catch (SQLiteException e) {
            // Database errors become the checked IdpStorageException that save declares.
            throw new IdpStorageException(e, decodeString(334, 35, '\u392d').intern());
        } finally {
            if (null != db) {
                db.close();
            }
        }
    }

    @Override
    public Map<String, byte[]> getBlobs(final String name) {
        // A null key makes readBlobs select every column and return all known columns of the first
        // matching row.
        return readBlobs(name, null);
    }

    @Override
    public byte[] getBlob(final String name, final String key) {
        // Checked here because readBlobs reads a null key as a request for the whole row.
        checkArgument(key, decodeString(232, 23, '\u9856').intern());

        // Only the column named by key is queried, so the returned map has that single entry.
        return readBlobs(name, key).get(key);
    }

    private synchronized Map<String, byte[]> readBlobs(final String name, final String key) {
        // Rows are matched by comparing the KEY column with name; only the first matching row is
        // read.
        checkArgument(name, decodeString(232, 23, '\u9856').intern());

        SQLiteDatabase db = null;
        Cursor cur = null;
        try {
            db = getReadableDatabase();
            // With key null the projection is null, meaning all columns; otherwise it lists just
            // that one column.
            cur = db.query(decodeString(170, 6, '\0').intern(),
                    null == key ? null : new String[]{key},
                    Column.KEY.getName() + decodeString(255, 2, '\u8dd6').intern(),
                    new String[]{name}, null, null,
                    null, null);
            if (null != cur) {
                if (cur.moveToFirst()) {

                    if (null == key) {
                        return readRow(cur);
                    } else {
                        final byte[] bytes = cur.getBlob(cur.getColumnIndex(key));
                        final Map<String, byte[]> blobMap = new HashMap<String,byte[]>();
                        blobMap.put(key, bytes);
                        return blobMap;
                    }
                }
            }
            // Reached when the cursor is null or no row matches; sneakyThrow lets the checked
            // IdpStorageException leave this method undeclared, so callers of getBlobs and getBlob
            // can receive it without a throws clause.
            throw sneakyThrow(new IdpStorageException(decodeString(257, 36, '\0').intern()));

        } catch (SQLiteException e) {
            throw sneakyThrow(new IdpStorageException(e, decodeString(176, 34, '\0').intern()));
        } finally {
            if (null != db) {
                db.close();
            }
            if (null != cur) {
                cur.close();
            }
        }
    }

    @Override
    public synchronized boolean exists(final String name) {
        checkArgument(name, decodeString(232, 23, '\u9856').intern());
        SQLiteDatabase db = null;
        Cursor cur = null;
        boolean exists = false;
        try {
            db = getReadableDatabase();
            cur = db.query(decodeString(170, 6, '\0').intern(),
                    null,
                    Column.KEY.getName() + decodeString(255, 2, '\u8dd6').intern(),
                    new String[] { name }, null, null,
                    null, null);
            // getCount counts every row whose KEY equals name, so two rows with the same key still
            // give true.
            if (cur.getCount() != 0) {
                exists = true;
            }
            return exists;
        } catch (SQLiteException e) {
            throw sneakyThrow(new IdpStorageException(e, decodeString(176, 34, '\0').intern()));
        } finally {
            if (null != db) {
                db.close();
            }
            if (null != cur) {
                cur.close();
            }
        }
    }

    @Override
    public synchronized Set<String> listKeys() {
        // The HashSet merges duplicate keys, and an empty table yields an empty set rather than an
        // error.
        final Set<String> keys = new HashSet<String>();
        SQLiteDatabase db = null;
        Cursor cur = null;
        try {
            db = getReadableDatabase();
            cur = db.query(decodeString(170, 6, '\0').intern(),
                    null,
                    null,
                    null, null, null,
                    null, null);
            if (null != cur) {
                if (cur.moveToFirst()) {
                    do {
                        // getColumnIndexOrThrow throws IllegalArgumentException instead of
                        // returning -1; the second catch turns that into a storage error.
                        final int colIndex = cur.getColumnIndexOrThrow(Column.KEY.getName());
                        if (colIndex >= 0) {
                            keys.add(cur.getString(colIndex));
                        }
                    } while (cur.moveToNext());
                }
            }
        } catch (SQLiteException e) {
            throw sneakyThrow(new IdpStorageException(e, decodeString(176, 34, '\0').intern()));
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new IdpStorageException(e, decodeString(210, 22, '\ub533').intern()));
        } finally {
            if (null != db) {
                db.close();
            }
            if (null != cur) {
                cur.close();
            }
        }
        return keys;
    }

    @Override
    public synchronized boolean delete(final String name) throws IdpStorageException {
        checkArgument(name, decodeString(232, 23, '\u9856').intern());
        boolean deleted = false;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // delete returns how many rows it removed, so every row with this KEY goes, and an
            // unknown name gives false rather than an exception.
            final int count = db.delete(decodeString(170, 6, '\0').intern(),
                    Column.KEY.getName() + decodeString(369, 4, '\0').intern(),
                    new String[]{ name });
            if (count != 0) {
                deleted = true;
            }

            return deleted;
        } catch (SQLiteException e) {
            throw new IdpStorageException(e, decodeString(334, 35, '\u392d').intern());
        } finally {
            if (null != db) {
                db.close();
            }
        }
    }

    /**
     * Convert our data structure to {@link ContentValues}
     *
     * @param data map of data to convert
     * @return converted values ready to be passed into a SQLite statement
     */
    private ContentValues toContentValues(final Map<String, byte[]> data) {
        final ContentValues cv = new ContentValues();
        // Each entry is stored as a byte-array value under its column name; save adds KEY
        // separately afterwards.
        for (final Map.Entry<String, byte[]> entry : data.entrySet()) {
            cv.put(entry.getKey(), entry.getValue());
        }
        return cv;
    }

    /**
     * Check the data structure: the key column must be absent and all other required elements present
     *
     * @param data data to check
     * @return true if the data is valid. False otherwise
     */
    private boolean hasRequiredColumns(final Map<String, byte[]> data) {
        // KEY must come from save's key parameter, so a map carrying it is refused.
        if (data.containsKey(Column.KEY.getName())) {
            return false;
        }
        if (!data.containsKey(Column.NAME.getName())) {
            return false;
        }
        if (!data.containsKey(Column.VALUE.getName())) {
            return false;
        }
        if (!data.containsKey(Column.CREATED.getName())) {
            return false;
        }
        if (!data.containsKey(Column.UPDATED.getName())) {
            return false;
        }
        if (!data.containsKey(Column.SIZE.getName())) {
            return false;
        }
        if (!data.containsKey(Column.FLAGS.getName())) {
            return false;
        }
        if (!data.containsKey(Column.HASH.getName())) {
            return false;
        }
        // VERSION, PAYLOAD, META and EXTRA are optional, but any value present, required or
        // optional, must be non-null.
        for (final Map.Entry<String, byte[]> entry : data.entrySet()) {
            if (null == entry.getValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads every known column present in the cursor's current row.
     *
     * @param cur table to read row from
     * @return column/value mappings for this item
     */
    private Map<String,byte[]> readRow(final Cursor cur) {
        final Map<String,byte[]> row = new HashMap<String,byte[]>();
        for (final String column : columnSet) {
            // getColumnIndex returns -1 for a column the cursor lacks, so such a column is skipped
            // instead of failing.
            final int columnIndex = cur.getColumnIndex(column);
            if (columnIndex < 0) {
                continue;
            }
            // The entry is keyed by the cursor's own column name and holds the bytes getBlob
            // returns.
            row.put(cur.getColumnName(columnIndex), cur.getBlob(columnIndex));
        }
        return row;
    }

    /**
     * Validate that the argument is not null
     * @param o Object being inspected
     * @param msg message raised if null
     */
    private static void checkArgument(final Object o, final String msg) {
        if (null == o) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void initStringTable() {
        // Must run before any decodeString call; the static block calls it first.
        stringKey = -3914583435160509365L;
        stringTable = new char[]{};
    }

    private static String decodeString(final int offset, final int length, final char seed) {
        char[] stringCharArray = new char[length];
        for (int currentIteration = 0; currentIteration < length; currentIteration++) {
            // Each char is stringTable[offset+i] XOR (i*stringKey) XOR seed, computed as a long
            // and cut to 16 bits; at i=0 the product is 0, so the first char is just
            // stringTable[offset] XOR seed.
            stringCharArray[currentIteration] = (char) (stringTable[offset + currentIteration] ^ currentIteration * stringKey ^ seed);
        }
        return new String(stringCharArray);
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call, so Java's checked-exception rules
        // accept the throw; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so their code path visibly ends.
        throw (T) thrown;
    }

    static {
        // Runs before columns is built, so decodeString has its key and table before any instance
        // exists.
        initStringTable();
        columns = new String[]{
                Column.NAME.getName(),
                Column.KEY.getName(),
                Column.VALUE.getName(),
                Column.CREATED.getName(),
                Column.UPDATED.getName(),
                Column.SIZE.getName(),
                Column.HASH.getName(),
                Column.FLAGS.getName(),
                Column.VERSION.getName(),
                Column.PAYLOAD.getName(),
                Column.META.getName(),
                Column.EXTRA.getName()
        };
        // Backs readRow's lookups; since readRow returns a HashMap, the order of its entries is
        // unspecified.
        columnSet = new HashSet<String>(Arrays.asList(columns));
    }
}
