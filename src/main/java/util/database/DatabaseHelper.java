/*
 * Wraps one SQLite table kept in a database file named from the constructor's subName plus decoded
 * suffixes, and holds that table's name. Callers open it with openWritable or openReadable, which
 * build the inner OpenHelper against the application context and keep the resulting handle in
 * database; createTable, getDatabase and close then work on that handle. Table, column, message
 * and SQL text is recovered at run time by decodeString, decodeWords, decodeBytes and
 * decodeKeyBytes from static tables filled during class initialization. Most methods also advance
 * the shared static counters stateA and stateB, and the parity of those sums decides whether a
 * call continues normally.
 */
package util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import util.math.Arith;
import unnamed.SqlFormat;

import util.secure.core.AppContextHolder;
import util.secure.core.SecureException;
import util.crypto4.CharBlockCipher;

abstract class DatabaseHelper {

    // call counters; their parity picks between the normal path and a trap
    private static int stateA;
    private static int stateB;
    private static int keySeed;

    /**
     * Table name, spliced into SQL by createTable (via getName) and by onUpgrade (via nameOf).
     */
    private final String name;
    private OpenHelper helper;
    /**
     * Null until openWritable or openReadable succeeds; getDatabase returns it as is and close
     * tolerates null.
     */
    private SQLiteDatabase database;
    /**
     * Database file name handed to SQLiteOpenHelper through fullNameOf and searched for by
     * databaseExists.
     */
    private final String fullName;

    public DatabaseHelper(String name, String subName) {
        // Both arguments must be non-null and non-empty, otherwise an IllegalArgumentException
        // with a decoded message is thrown before any field is set.
        if (name == null || name.length() == 0 || subName == null || subName.length() == 0)
            throw new IllegalArgumentException(decodeString('\0', 37, 0).intern());
        StringBuilder builder = Arith.builderOf(subName).append(decodeString('\u3ba8', 1, 37).intern());
        // database file name: subName followed by two encoded suffixes
        fullName = SqlFormat.appendTo(decodeString('\ubcc8', 9, 38), builder);
        this.name = name;
    }

    public class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context) {
            // Version is fixed at 1, so onUpgrade runs only for an existing file stored with
            // another version; the null factory keeps the default cursors.
            super(context, fullNameOf(DatabaseHelper.this), null, 1);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            // Each bit formula in this file is an addition: (a^b)+((a&b)<<1), (a&b)+(a|b) and
            // ((a|b)<<1)-(a^b) all equal a+b, so this is stateD+91 and the modulo keeps counters
            // in 0..127.
            int counter = (stateD ^ 0x5b) + ((stateD & 0x5b) << 1);
            stateC = counter % 128;
            if (database != null) {
                // Runs one statement formed from a decoded prefix, the table name and a decoded
                // suffix, then calls onCreate so the upgrade ends through the same hook as a fresh
                // file.
                database.execSQL(decodeWords(new int[]{}, 22).intern() + nameOf(DatabaseHelper.this) + decodeWords(new int[]{
                }, 1).intern());
                onCreate(database);
                stateD = ((stateC ^ 0x29) + ((stateC & 0x29) << 1)) % 128;
            }
            counter = stateC + 104 - 1;
            stateD = counter % 128;
            if (counter % 2 == 0) {
                int trap = 41 / 0;
            }
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            // Creates no schema itself and only advances stateD; the table is made by createTable.
            stateD = (stateC + 115) % 128;
        }

        @Override
        public void onOpen(SQLiteDatabase database) {
            stateD = ((stateC & 0x15) + (stateC | 0x15)) % 128;
        }
        private static int stateC;
        private static int stateD;
        private static int[] keyWords;

        // decrypts pairs of ints as 4-char blocks and keeps the first len chars
        private static String decodeWords(int[] data, int len) {
            char[] temp = new char[4];
            char[] result = new char[data.length << 1];
            // The cipher gets its own copy of the key, so the shared keyWords array keeps its
            // initial contents whatever cryptBlock does with the array it receives.
            int[] clonedKey = keyWords.clone();
            int i = 0;
            stateD = (stateC + 87) % 128;
            while (i < data.length) {
                stateD = (stateC + 19) % 128;
                // Each int carries two chars, high 16 bits first: an int of 0x00410042 yields
                // 0x0041 then 0x0042, and two ints form one 4-char block.
                temp[0] = (char) (data[i] >> 16);
                temp[1] = (char) data[i];
                temp[2] = (char) (data[i + 1] >> 16);
                temp[3] = (char) data[i + 1];
                CharBlockCipher.cryptBlock(temp, clonedKey, false);
                result[i << 1] = temp[0];
                result[(i << 1) + 1] = temp[1];
                result[(i << 1) + 2] = temp[2];
                result[(i << 1) + 3] = temp[3];
                i += 2;
            }
            // Decrypted output is 2 × data.length chars; only the first len are kept, which trims
            // the rest of the last block.
            return new String(result, 0, len);
        }

        static {
            stateC = 0;
            stateD = 1;
            keyWords = new int[] {};
        }
    }

    // Table and seed used by decodeString.
    public static void initConstants() {
        // Public and static; calling it again only reassigns the same table and seed.
        decodeTable = new char[]{};
        decodeSeed = 3753051314146147786L;
    }

    private static long decodeSeed;
    private static char[] decodeTable;

    // XOR-decodes length chars of decodeTable starting at index
    private static String decodeString(char key, int length, int index) {
        stateB = (stateA + 69) % 128;
        char[] result = new char[length];
        // The branch counter comes from stateB, which the loop never changes, so every iteration
        // of one call takes the same branch.
        for (int i = 0; i < result.length; ) {
            int counter = stateB + 125;
            stateA = counter % 128;
            if (counter % 2 == 0) {
                // Each char is the table entry XOR the low 16 bits of i*decodeSeed XOR key; at i=0
                // the product is 0, so the first char is decodeTable[index]^key.
                result[i] = (char) (int) (decodeTable[index + i] ^ i * decodeSeed ^ key);
                i++;
            } else {
                result[i] = (char) (int) (decodeTable[index / i] / (i / decodeSeed) / key);
                i += 88;
            }
        }
        return new String(result);
    }

    public String getName() {
        // Sum is stateA+31: with stateA 80 it is 111, odd, so stateB becomes 111, next is 182,
        // even, and name is returned.
        int counter = ((stateA | 0x1f) << 1) - (stateA ^ 0x1f);
        stateB = counter % 128;
        if (counter % 2 != 0) {
            String toReturn = name;
            int next = stateB + 71;
            stateA = next % 128;
            if (next % 2 == 0) {
                return toReturn;
            }
            throw null;
        }
        throw null;
    }

    public final SQLiteDatabase getDatabase() {
        int counter = (stateA & 1) + (stateA | 1);
        stateB = counter % 128;
        SQLiteDatabase toReturn = database;
        counter = (stateB & 0x4d) + (stateB | 0x4d);
        stateA = counter % 128;
        return toReturn;
    }

    public final String getKeyColumn() {
        // Sum is stateB+27: stateB 1 gives 28, even, decoding 8 chars from index 47; stateB 2
        // gives 29, odd, decoding 11 chars from index 120.
        int counter = stateB + 28 - 1;
        stateA = counter % 128;
        int keyLen = 8;
        int keyIndex = 47;
        if (counter % 2 != 0) {
            keyLen = 11;
            keyIndex = 120;
        }
        String toReturn = decodeString('\u704c', keyLen, keyIndex).intern();
        stateB = (stateA + 106 - 1) % 128;
        return toReturn;

    }

    public final String getValueColumn() {
        int counter = (stateB & 0x13) + (stateB | 0x13);
        stateA = counter % 128;
        // Always 7 chars from index 55, returned only when stateA+53 is odd.
        String toReturn = decodeString('\0', 7, 55).intern();
        counter = stateA + 53;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            return toReturn;
        }
        throw null;
    }

    public static String fullNameOf(DatabaseHelper helper) {
        // Sum is stateA+47: with stateA 80 it is 127, odd, so fullName is returned; the OpenHelper
        // constructor reads the file name through here.
        int counter = stateA + 47;
        stateB = counter % 128;
        boolean odd = counter % 2 != 0;
        String toReturn = helper.fullName;
        if (!odd) {
            int trap = 3 / 0;
        }
        return toReturn;
    }

    public static String nameOf(DatabaseHelper helper) {
        int counter = (stateB & 0x77) + (stateB | 0x77);
        stateA = counter % 128;
        // Static access to the table name for the inner OpenHelper, advancing both counters around
        // the read.
        String toReturn = helper.name;
        stateB = (stateA + 16 - 1) % 128;
        return toReturn;
    }

    public void createTable(SQLiteDatabase db) {
        db.execSQL(decodeString('\ubc0b', 23, 119).intern());
        // Fragments decoded from fixed table slices alternate with getName, getKeyColumn and
        // getValueColumn; each getter advances the counters, so their order in this expression
        // sets the parity later checks see.
        db.execSQL(decodeString('\0', 28, 142).intern() + getName() + decodeString('\0', 42, 170).intern() + getKeyColumn() + decodeString('\uac78', 16, 212).intern() + getValueColumn() + decodeString('\0', 16, 228).intern());
        int counter = stateB + 49;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public void openWritable() {
        try {
            // A fresh OpenHelper is built on every open call, tied to the context held by
            // AppContextHolder.
            helper = new OpenHelper(AppContextHolder.getInstance().getContext());
            try {
                // getWritableDatabase creates or upgrades the file as needed, so onCreate or
                // onUpgrade may run inside this call.
                database = helper.getWritableDatabase();
            } catch (SQLiteException e) {
                // Open failures become SecureException code 10801; openReadable uses 10802, so
                // callers can tell which open failed.
                throw new SecureException(decodeString('\0', 57, 62).intern(), 10801);
            }
            int counter = (stateA ^ 0x43) + ((stateA & 0x43) << 1);
            stateB = counter % 128;
            counter = (stateA ^ 0x17) + ((stateA & 0x17) << 1);
            stateB = counter % 128;
            if (counter % 2 != 0) {
                return;
            }
            throw null;
        } catch (Throwable t) {
            // Rethrows whatever escaped, SecureException included, unchanged and without a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    public void openReadable() {
        try {
            helper = new OpenHelper(AppContextHolder.getInstance().getContext());
            try {
                database = helper.getReadableDatabase();
            } catch (SQLiteException e) {
                throw new SecureException(decodeString('\0', 57, 62).intern(), 10802);
            }
            int counter = stateA;
            stateB = (counter + 2 - 1) % 128;
            // Only this assignment survives: stateB ends as stateA+43.
            stateB = (counter + 44 - 1) % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // looks the database file name up in a list obtained from the context via reflection
    public final boolean databaseExists(Context context) {
        try {
            int counter = stateA + 7;
            stateB = counter % 128;
            if (counter % 2 != 0) {
                byte zero = (byte) 0;
                Object value;
                try {
                    byte[] bytes = cipherBytes;
                    // Class and method names come from decodeBytes over cipherBytes; the method
                    // takes no arguments and is invoked on context.
                    Class<?> type = Class.forName(decodeBytes(zero, (byte) bytes[19], (byte) (bytes[14] + 1)));
                    byte methodSeed = (byte) (bytes[8] - 1);
                    value = type.getMethod(decodeBytes(methodSeed, (byte) (methodSeed - 1), (byte) bytes[25]), null).invoke(context, null);
                } catch (Throwable e) {
                    // Reflective invocation wraps errors thrown by the target, so the wrapped
                    // cause is rethrown when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                counter = stateB + 65;
                stateA = counter % 128;
                stateB = ((stateA ^ 0x45) + ((stateA & 0x45) << 1)) % 128;
                List list;
                try {
                    Object[] args = {value};
                    byte[] bytes = keyBytes;
                    byte classSeed = (byte) -bytes[11];
                    byte classShift = (byte) (classSeed - 1);
                    Class<?> type = Class.forName(decodeKeyBytes(classSeed, classShift, (byte) classShift));
                    byte raw = bytes[11];
                    byte negated = (byte) -raw;
                    // A static method of a second decoded class receives the first result as its
                    // single Object[] element and must return a List.
                    list = (List) type.getMethod(decodeKeyBytes((byte) ((raw & 1) + (raw | 1)), negated, (byte) negated), Object[].class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause;
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        byte[] bytes = cipherBytes;
                        // The cause is obtained through a decoded no-argument method invoked on
                        // the caught throwable, then rethrown if non-null.
                        cause = (Throwable) throwableClass.getMethod(decodeBytes((byte) bytes[8], (byte) bytes[13], (byte) 0), null).invoke(e, null);
                    } catch (Throwable inner) {
                        Throwable innerCause = inner.getCause();
                        if (innerCause != null) {
                            throw innerCause;
                        }
                        throw inner;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // True only when the list holds an element equal to fullName.
                return list.contains(fullName);
            }
            byte zero = (byte) 0;
            try {
                byte[] bytes = cipherBytes;
                Class<?> type = Class.forName(decodeBytes(zero, (byte) bytes[19], (byte) (bytes[14] + 1)));
                byte methodSeed = (byte) (bytes[8] - 1);
                type.getMethod(decodeBytes(methodSeed, (byte) (methodSeed - 1), (byte) bytes[25]), null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            throw null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // ends a pending transaction and closes the database
    public void close() {
        int counter = stateB + 102 - 1;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        if (database == null) {
            return;
        }
        int check = (stateA & 0x47) + (stateA | 0x47);
        stateB = check % 128;
        try {
            if (check % 2 == 0) {
                database.inTransaction();
                throw null;
            }
            // endTransaction without a prior setTransactionSuccessful rolls back, so pending work
            // is discarded before closing.
            if (database.inTransaction()) {
                database.endTransaction();
                stateA = ((stateB ^ 0x2d) + ((stateB & 0x2d) << 1)) % 128;
            }
        } catch (Exception ignored) {
            // An Exception raised while ending the transaction is swallowed after closing; any
            // other Throwable is closed over and rethrown.
            if (database.isOpen()) {
                database.close();
            }
            return;
        } catch (Throwable e) {
            if (database.isOpen()) {
                database.close();
            }
            throw e;
        }
        // Normal path: the handle is closed only if still open.
        if (database.isOpen()) {
            stateA = ((stateB ^ 0x6f) + ((stateB & 0x6f) << 1)) % 128;
            database.close();
            stateB = (((stateA | 0x6d) << 1) - (stateA ^ 0x6d)) % 128;
        }
    }

    private static byte[] cipherBytes = null;

    // builds an ASCII string from running sums over cipherBytes
    private static String decodeBytes(int seed, short shift, short extra) {
        // Output holds extra+8 bytes read from index 33-shift; the first is seed*3+97, and each
        // next adds source[index]-8: seed 0 with source bytes 10 and 12 gives 97, 99, 103.
        int length = extra + 8;
        byte[] source = cipherBytes;
        int index = 33 - shift;
        int value = seed * 3 + 97;
        byte[] toReturn = new byte[length];
        int position = -1;
        int last = length - 1;
        if (source == null) {
            value = last + value - 8;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            toReturn[position] = (byte) value;
            if (position == last) {
                // The hibyte argument 0 maps each byte to a char with a zero high byte.
                return new String(toReturn, 0);
            }
            value = value + source[index] - 8;
            index++;
        }
    }

    private static void initBytes() {
        cipherBytes = new byte[]{};
        seedInt = 44;
    }

    // decrypting method

    private static final byte[] keyBytes;
    private static int seedInt;

    private static String decodeKeyBytes(byte indexSeed, short lengthSeed, byte valueSeed) {
        // Seeds of 1 give index 4, first byte 97 and length 6; each later byte adds
        // source[index]+4 with index moving up one per byte, so source[4], source[5] and onward
        // are used.
        int index = 19 - indexSeed * 15;
        byte[] source = keyBytes;
        int value = 106 - valueSeed * 9;
        int length = 16 - lengthSeed * 10;
        byte[] toReturn = new byte[length];
        decode: {
            int position;
            int step;
            if (source != null) {
                int first = 0;
                position = first + 1;
                toReturn[first] = (byte) value;
                if (position == length) {
                    break decode;
                }
                step = source[index];
            } else {
                stateA = (stateB + 117) % 128;
                position = 0;
                step = value;
                value = index;
            }
            while (true) {
                index++;
                value = value + step + 4;
                stateA = (stateB + 11) % 128;
                int next = position + 1;
                toReturn[position] = (byte) value;
                if (next == length) {
                    break;
                }
                step = source[index];
                position = next;
            }
        }
        return new String(toReturn, 0);
    }

    /**
     * The cast to the erased T performs no check, so a checked throwable leaves as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The byte tables and decode constants are filled before anything can decode; counters
        // start at 0 and 1, then 1+79 gives 80, even, so initialization finishes with stateA 80.
        initBytes();
        stateA = 0;
        stateB = 1;
        initConstants();
        keyBytes = new byte[]{};
        keySeed = 249;
        int counter = stateB + 79;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

}
