/*
 * Stores byte-array values in one SQLite table of the database managed by DatabaseHelper. Rows are
 * keyed by a text column that holds ByteCodec.decode of the caller's byte key. put creates the
 * table on first use, then inserts or updates depending on hasKey. get, remove, clear, dropTable
 * and getAllValues first check tableExists and return null or do nothing when the table is absent.
 * SQL fragments, error texts and reflective names are rebuilt at runtime from the static tables,
 * so the static initializer must fill them before any decode call. Mutating methods lock on the
 * instance, and database failures become SecureException with a numeric code.
 */
package util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.List;

import util.math.Arith;
import unnamed.SqlFormat;
import util.bytes.crypt.ByteOps;
import util.bytes2.ByteCodec;
import util.secure.core.SecureException;

public class SqlKeyValueStore extends DatabaseHelper {

    /**
     * keyShift and keyTable feed decodeBytesString, mask and charTable feed decodeChars, and
     * byteTable feeds decodeCharsString.
     */
    private static int keyShift;
    private static byte[] keyTable;
    private static long mask;
    private static char[] charTable;
    private static final byte[] byteTable;

    static {
        // initKeys and initTables run first so the tables are set before a static decode helper
        // reads them; byteTable is assigned here because it is final.
        initKeys();
        initTables();
        byteTable = new byte[] {};
    }

    public SqlKeyValueStore(String name, String pass) {
        super(name, pass);
    }

    /**
     * Returns true only if the first row of a lookup on the key column has exactly the decoded key
     * text; a null or empty cursor gives false, and a SQLiteException becomes SecureException code
     * 10804.
     */
    private boolean hasKey(byte[] key) throws SecureException {
        String keyColumn = getKeyColumn();
        StringBuilder builder = Arith.newBuilder(keyColumn);
        String whereClause = SqlFormat.appendToString(decodeChars('\0', 2, 46), builder);
        // Keys are matched as text: the byte key goes through ByteCodec.decode and into a String
        // with the platform charset, and hasKey, put, get and remove all derive nKey this same
        // way, so they address the same row.
        String nKey = new String(ByteCodec.decode(key));
        Cursor cursor = null;
        try {
            cursor = getDatabase().query(getName(), new String[]{keyColumn}, whereClause, new String[]{nKey},
                    null, null, null, decodeChars('\u9031', 1, 105).intern());
            if (cursor == null || cursor.getCount() <= 0) {
                return false;
            }
            cursor.moveToPosition(0);
            if (!nKey.equals(cursor.getString(cursor.getColumnIndex(keyColumn)))) {
                return false;
            }
            cursor.close();
            return true;
        } catch (SQLiteException e) {
            throw new SecureException(decodeChars('\uec24', 57, 48).intern(), 10804);
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Runs a raw query with the store name as its only bound argument and scans the first column
     * of each returned row for an exact match. It returns false with no database or a null cursor,
     * and maps SQLiteException to code 10809.
     */
    private boolean tableExists() throws SecureException {
        if (getDatabase() == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            String name = getName();
            cursor = getDatabase().rawQuery(decodeChars('\0', 60, 168).intern(), new String[]{name});
            if (cursor == null) {
                return false;
            }
            int cursorLength = cursor.getCount();
            for (int i = 0; i < cursorLength; i++) {
                cursor.moveToPosition(i);
                String tableName = cursor.getString(0);
                if (tableName != null && tableName.equals(name)) {
                    return true;
                }
            }
            return false;
        } catch (SQLiteException e) {
            throw new SecureException(decodeChars('\uec24', 57, 48).intern(), 10809);
        } finally {
            closeQuietly(cursor);
        }
    }

    @Override
    public void close() {
        super.close();
    }

    /**
     * Does nothing for a null key, a missing table, or a key whose stored value is absent or
     * empty. Otherwise it first writes an array of the same length, filled by
     * ByteOps.fillMinusOne, over the value through put, then deletes the row (SQLiteException
     * gives code 10810).
     */
    public void remove(byte[] key) throws SecureException {
        if (key == null) {
            return;
        }
        if (!tableExists()) {
            return;
        }
        try {
            // The lock spans the read, the overwrite and the delete together; put takes the same
            // monitor, and Java monitors are reentrant, so the nested call does not block.
            synchronized (this) {
                byte[] cont = get(key);
                if (cont != null && cont.length > 0) {
                    // Overwrite the stored value before deleting the row
                    byte[] voidDat = new byte[cont.length];
                    ByteOps.fillMinusOne(voidDat);
                    put(key, voidDat);
                    String whereClause = getKeyColumn() + decodeChars('\0', 2, 46).intern();
                    String nKey = new String(ByteCodec.decode(key));
                    getDatabase().delete(getName(), whereClause, new String[]{nKey});
                }
            }
        } catch (SQLiteException e) {
            throw new SecureException(decodeChars('\uec24', 57, 48).intern(), 10810);
        }
    }

    /**
     * Under the instance lock, runs a raw query with getTableName's text, then executes a
     * statement built from a decoded prefix, the store name and a decoded suffix; a missing table
     * is a no-op. SQLiteException becomes code 10806, and sneakyThrow rethrows it unchecked, so no
     * checked exception is declared.
     */
    public void clear() {
        try {
            synchronized (this) {
                Cursor cursor = null;
                try {
                    if (tableExists()) {
                        SQLiteDatabase database = getDatabase();
                        cursor = database.rawQuery(getTableName(), null);
                        database.execSQL(decodeChars('\0', 21, 119).intern() + getName()
                                + decodeChars('\ua72a', 1, 118).intern());
                        cursor.close();
                    }
                } catch (SQLiteException e) {
                    throw new SecureException(decodeChars('\uec24', 57, 48).intern(), 10806);
                } finally {
                    // closeQuietly checks isClosed, so the explicit close above is not repeated
                    // here.
                    closeQuietly(cursor);
                }
            }
        } catch (SecureException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rejects a null or empty key or value with code 10301. The table is created before the lock
     * is taken; inside the lock, hasKey picks between inserting both columns and updating only the
     * value column of the matching row. Any exception inside, including a SecureException from
     * hasKey, is rewrapped as code 10803.
     */
    public void put(byte[] key, byte[] value) throws SecureException {
        if (key == null || key.length == 0 || value == null || value.length == 0) {
            throw new SecureException(decodeChars('\0', 46, 0).intern(), 10301);
        }
        if (!tableExists()) {
            createTable(getDatabase());
        }
        synchronized (this) {
            try {
                String nKey = new String(ByteCodec.decode(key));
                SQLiteDatabase database = getDatabase();
                if (!hasKey(key)) {
                    ContentValues values = new ContentValues();
                    values.put(getKeyColumn(), nKey);
                    values.put(getValueColumn(), value);
                    database.insert(getName(), null, values);
                } else {
                    ContentValues values = new ContentValues();
                    values.put(getValueColumn(), value);
                    String whereClause = getKeyColumn() + decodeChars('\0', 2, 46).intern();
                    database.update(getName(), values, whereClause, new String[]{nKey});
                }
            } catch (Exception e) {
                throw new SecureException(decodeChars('\uec24', 57, 48).intern(), 10803);
            }
        }
    }

    /**
     * Returns null when the table is absent. Otherwise it reads only the key column of every row,
     * runs each key text's bytes through ByteCodec.encode and adds them to a list whose class and
     * add method are found by decoded names. Any Throwable leaves through sneakyThrow.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<byte[]> getAllValues() {
        try {
            if (!tableExists()) {
                return null;
            }
            // The list is created and filled reflectively through encoded class and method names
            List<byte[]> list;
            try {
                byte b = byteTable[4];
                list = (List<byte[]>) Class.forName(decodeCharsString((short) (byte) (b - 1), b, (int) b))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // When creation fails, a no-argument Throwable method looked up by a decoded name
                // is invoked on the failure. A non-null result is thrown in place of e. If that
                // reflective call itself fails, its cause is thrown when present, else the
                // reflective failure.
                Throwable cause;
                try {
                    byte b = keyTable[4];
                    cause = (Throwable) Throwable.class.getMethod(decodeBytesString((byte) (keyShift - 4), b, b))
                            .invoke(e);
                } catch (Throwable e2) {
                    Throwable innerCause = e2.getCause();
                    if (innerCause != null) {
                        throw innerCause;
                    }
                    throw e2;
                }
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String[] columns = {getKeyColumn()};
            Cursor cursor = null;
            try {
                cursor = getDatabase().query(getName(), columns, null, null, null, null, null);
                if (cursor != null) {
                    int cursorLength = cursor.getCount();
                    for (int i = 0; i < cursorLength; i++) {
                        cursor.moveToPosition(i);
                        // Each element comes from the key column, since the query asks for no
                        // other column.
                        byte[] dat = ByteCodec.encode(cursor.getString(cursor.getColumnIndex(getKeyColumn())).getBytes());
                        try {
                            byte[] table = byteTable;
                            byte b = table[4];
                            Class<?> listClass = Class.forName(decodeCharsString((short) (byte) (b - 1), b, (int) b));
                            byte b2 = table[4];
                            // The add-method name arguments come from byteTable[4]: with b2 as
                            // that byte, size is b2, offset is -b2 and seed is offset + 1, so b2 =
                            // 1 gives offset -1 and seed 0.
                            byte b3 = (byte) -b2;
                            ((Boolean) listClass.getMethod(decodeCharsString((short) b2, b3, (int) (byte) (b3 + 1)), Object.class)
                                    .invoke(list, new Object[]{dat})).booleanValue();
                        } catch (Throwable e) {
                            Throwable cause;
                            try {
                                byte b = keyTable[4];
                                cause = (Throwable) Throwable.class.getMethod(decodeBytesString((byte) (keyShift - 4), b, b))
                                        .invoke(e);
                            } catch (Throwable e2) {
                                Throwable innerCause = e2.getCause();
                                if (innerCause != null) {
                                    throw innerCause;
                                }
                                throw e2;
                            }
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            } catch (SQLiteException e) {
                throw new SecureException(decodeChars('\uec24', 57, 48).intern(), 10807);
            } finally {
                closeQuietly(cursor);
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shape as clear, but with a different decoded statement prefix, no explicit cursor close
     * before the finally, and code 10805. No SQL runs when the table is absent.
     */
    public void dropTable() throws SecureException {
        synchronized (this) {
            Cursor cursor = null;
            try {
                if (tableExists()) {
                    SQLiteDatabase database = getDatabase();
                    cursor = database.rawQuery(getTableName(), null);
                    database.execSQL(decodeChars('\uca12', 12, 106).intern() + getName()
                            + decodeChars('\ua72a', 1, 118).intern());
                }
            } catch (SQLiteException e) {
                throw new SecureException(decodeChars('\uec24', 57, 48).intern(), 10805);
            } finally {
                closeQuietly(cursor);
            }
        }
    }

    // Decodes an obfuscated string from the char table.
    private static String decodeChars(char key, int length, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the table char at offset + i XORed with i * mask and with key; the
            // product is a long, and the cast keeps only the low 16 bits. At i = 0 the mask term
            // is zero, so only key applies.
            chars[i] = (char) (int) (charTable[offset + i] ^ i * mask ^ key);
        }
        return new String(chars);
    }

    private void closeQuietly(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Returns null for a null or empty key, a missing table or no matching row; otherwise the blob
     * of the first row of a distinct query on the value column. SQLiteException becomes code 10808
     * and is rethrown unchecked.
     */
    public byte[] get(byte[] key) {
        if (key == null || key.length == 0) {
            return null;
        }
        try {
            if (!tableExists()) {
                return null;
            }
            StringBuilder builder = new StringBuilder().append(getKeyColumn());
            String whereClause = SqlFormat.appendToString(decodeChars('\0', 2, 46), builder);
            String nKey = new String(ByteCodec.decode(key));
            Cursor cursor = null;
            try {
                cursor = getDatabase().query(true, getName(), new String[]{getValueColumn()}, whereClause,
                        new String[]{nKey}, null, null, null, decodeChars('\u9031', 1, 105).intern());
                if (cursor == null || cursor.getCount() <= 0) {
                    return null;
                }
                cursor.moveToFirst();
                byte[] blob = cursor.getBlob(0);
                cursor.close();
                return blob;
            } catch (SQLiteException e) {
                throw new SecureException(decodeChars('\uec24', 57, 48).intern(), 10808);
            } finally {
                closeQuietly(cursor);
            }
        } catch (SecureException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns false before openReadable when databaseExists says the file is absent. Otherwise it
     * opens, checks for the table and closes again, so the database is not left open afterwards.
     */
    public boolean isAvailable(Context context) {
        if (!isRegistered(context)) {
            return false;
        }
        try {
            openReadable();
            boolean exists = tableExists();
            close();
            return exists;
        } catch (SecureException e) {
            throw sneakyThrow(e);
        }
    }

    private static void initKeys() {
        keyTable = new byte[] {};
        keyShift = 3;
    }

    private String getTableName() {
        return decodeChars('\uec4f', 28, 140).intern();
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeBytesString(int offset, byte size, byte seed) {
        // The first byte is seed + 103 when the table is non-null, and each later byte is the
        // previous minus table[index] minus 2. Size 1 gives 10 bytes, reading table entries offset
        // + 5 through offset + 13.
        int length = size * 2 + 8;
        byte[] table = keyTable;
        int index = offset + 4;
        int value = seed + 103;
        byte[] out = new byte[length];
        int pos = 0;
        if (table == null) {
            value = length + -value - 2;
        }
        while (true) {
            index++;
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor puts the given high byte above each byte, so
                // with 0 every byte maps to the char of the same unsigned value.
                return new String(out, 0);
            }
            value = value + -table[index] - 2;
            pos = next;
        }
    }

    // Decodes an obfuscated string from the byte table.
    private static String decodeCharsString(short size, byte offset, int seed) {
        // The first byte is seed * 9 + 97, and each later byte is the previous minus table[index]
        // plus 4. The length is 19 - size * 16, so size 0 gives 19 bytes and size 1 gives 3, the
        // latter reading entries offset + 5 and offset + 6.
        int value = seed * 9 + 97;
        int length = 19 - size * 16;
        int index = offset + 4;
        byte[] table = byteTable;
        byte[] out = new byte[length];
        int pos = 0;
        if (table == null) {
            value = length + -value + 4;
        }
        while (true) {
            int next = pos + 1;
            index++;
            out[pos] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            value = value + -table[index] + 4;
            pos = next;
        }
    }

    public static void initTables() {
        charTable = new char[] {};
        mask = 6178740997932307143L;
    }

    /**
     * Only opens the database for writing through DatabaseHelper; no rows are read or written.
     */
    public void sync() {
        openWritable();
    }

    /**
     * Only opens the database for reading through DatabaseHelper.
     */
    public void initBytes() {
        openReadable();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Empties the table (the store's flush).
    public void clearAll() {
        clear();
    }

    // Whether this store's database file exists for the context.
    public boolean isRegistered(android.content.Context context) {
        return databaseExists(context);
    }
}
