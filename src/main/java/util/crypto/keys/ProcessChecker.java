package util.crypto.keys;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.BitMixer;

/**
 * Every string used here is rebuilt at run time from the two byte arrays below and then used as a
 * reflective class, method or field name, so the array contents and the index and offset arguments
 * must change together.
 */
public class ProcessChecker {
    private static final byte[] encodedData;
    private static int offsetSeed;
    private static byte[] decodeTable = null;
    private static int mask;
    // Counters updated throughout; they only steer which of two equivalent branches runs.
    private static int rotA;
    private static int rotB;

    /**
     * This must run before anything reads decodeTable, which is why the static block calls it
     * first.
     */
    private static void initTable() {
        byte[] input = new byte[]{103, -45, 111, 93, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 23, 46, 1, 8,
                -13, 21, -2, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 68, -1, -61, 36, 23, 15, -3,
                -2, 12, 2, -8, 8, 1, -35, 39, -6, 11, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 68,
                -1, -61, 36, 19, 4, 10, -8, 8, 0, -22, 22, 15, -11, 8, 0, 15, -1, 21, -17, -27, 39, 11, 8, -9, 8, 14, 0,
                17, -49, 45, 2, -26, 23, 15, -3, -2, 12, 2, -8, 8, 1, -37, 45, -1, 8, -3, 5, 0, 17, -47, 32, 22, 0, -12,
                15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 68, -1, -61, 36, 19, 4, 10, -8, 8, 0, -26,
                39, -6, 11, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 68, -1, -61, 36, 19, 4, 10, -8,
                8, 0, -26, 45, -13, 10, -34, 39, -6, 11, 7, -1, 0, 10, -22, 20, 9, -4, -20, 23, 15, -3, -2, 12, 2, -8,
                8, 1, -9, 15, -3, -2, 12, 2, -8, 8, 1, 7, -11, 14, 6, -14, 16, 3, -13, 1, -18, 23, 15, -3, -2, 12, 2,
                -8, 8, 1, 7, 6, -14, 15, 9, -39, 23, 15, -3, -2, 12, 2, -8, 8, 1, 7, -47, 57, -48, 45, -1, 8, -3, -11,
                14, -6, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 68, -1, -61, 21, 49, 2, -2, -1, -4,
                0, 21, -9, 8, 1, -35, 39, -6, 11};
        decodeTable = input;
        // offsetSeed + 2 is used as the start offset when a field name is decoded further down, so
        // changing this value moves that read.
        offsetSeed = 211;
    }

    // Rebuilds a string from decodeTable, each character derived from the previous one.
    private static String decodeFromTable(byte count, int length, int offset) {
        byte[] table = decodeTable;
        int prev = 114 - count;
        byte[] out = new byte[34 - length];
        int pos = 0, start = offset + 4;
        if (table == null) {
            // If the table is null, only the first byte is shifted; any output longer than one
            // byte would then fail on the table read.
            prev += out.length - 2;
        }
        while (true) {
            start++;
            out[pos] = (byte) prev;
            // The check comes before the next read, so only out.length - 1 table bytes are
            // consumed.
            if (++pos == out.length) break;
            prev = prev + table[start] - 2;
        }
        // This builds the string with the deprecated high-byte constructor, so each byte becomes
        // one character with its high byte zero.
        return new String(out, 0);
    }

    static {
        // initTable must finish before any decodeFromTable call, since that method reads
        // decodeTable when it starts.
        initTable();
        rotA = 0;
        rotB = 1;
        encodedData = new byte[]{83, -5, 24, -91, -15, 8, -16, 1, 4, 3, 52, -68, 9, -15, 3, 2, -12, -2, 8, -8, -1, 62, -29, -7,
                -8, 13, -15, 15, -4, -19, -13, 28, -4, -17, 1, -6, -2, -14, 8, 0, 12, -15, -3, -15, 8, -16, 1, 4, 3, 52,
                -68, 9, -15, 3, 2, -12, -2, 8, -8, -1, 62, -29, -7, -8, 13, -15, 15, -4, -19, -13, 28, -4, -17, 1, -6,
                -2, -14, 8, 0, 12, -15, -3, -14, 23, -17, 7, -2, 0, -17, 34, -19, -4, -10, 8, -8, 0, 26, -39, 6, -11,
                -7, 1, 0, -10, 38, -32, -13, -2, 1, -7, 5, 22, -37, 29, -20, -9, 4, 20, -23, -15, 3, 2, -12, -2, 8, -8,
                -1, 0, -17, 31, -40, 4, -3, 13, -10, 24, -20, -15, -6, 11, 4, -4, -4, -19, 9, -15, 11, -13, -7, 15, 17,
                15, 18, 15, 16, -15, 8, -16, 1, 4, 3, 52, -55, -14, -1, -8, 13, -11, -8, 68, -68, 1, 61, -36, -19, -4,
                -10, 8, -8, 0, 22, -22, -15, 11, -8, 0, -15, 0, -17, 34, -19, -4, -10, 8, -8, 0, 22, -22, -15, 11, -8,
                0, -15, 0, -17, 34, -19, -4, -10, 8, -8, 0, 21, -21, -14, 6, -15, 8, -16, 1, 4, 3, 52, -55, -14, -1, -8,
                13, -11, -8, 68, -23, -46, -1, -8, 13, -21, 2, 0, -17, 49, -49, -2, 2, 1, 4, 0, -21, 9, -8, -1, 35, -39,
                6, -11, -15, 8, -16, 1, 4, 3, 52, -68, 9, -15, 3, 2, -12, -2, 8, -8, -1, 62, -38, 11, 2, -5, -29, 24,
                -21, 2, 13, -15, 2, 11, -13, -21, 10, -3, 3, -5, 15, -8, 0};
        mask = 173;
    }

    // Lets a checked exception pass through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable argument) throws T {
        throw (T) argument;
    }

    // Rebuilds a string from encodedData, each character derived from the previous one.
    private static String decodeFromData(byte count, short length, short value) {
        int turn = rotB + 119;
        int turnMod = turn % 128;
        rotA = turnMod;
        // The parity of rotB + 119 picks the branch, so the same arguments can decode differently
        // depending on the counter state left by earlier calls.
        int branch = turn % 2 != 0 ? 59 : 88;
        int pos = -1;
        int current;
        int cursor;
        byte[] source;
        byte[] out;
        int last;
        prepared: {
            if (branch != 59) {
                int size = count + 1;
                current = 103 - value;
                cursor = length + 4;
                source = encodedData;
                out = new byte[size];
                last = size - 1;
                // This breaks out of the block when the data is present; the code after it in the
                // block runs only for a null source.
                if ((source == null ? 0 : 1) == 1) {
                    break prepared;
                }
            } else {
                int size = count + 57;
                current = value * 82;
                cursor = length + 97;
                source = encodedData;
                out = new byte[size];
                last = size + 74;
                if (source != null) {
                    break prepared;
                }
            }
            turnMod += 103;
            int nextTurn = rotB = turnMod % 128;
            int nextParity = turnMod % 2;
            int finalTurn = nextTurn + 87;
            rotA = finalTurn % 128;
            int finalParity = finalTurn % 2;
            int base;
            int saved = base = cursor;
            current = last - base - 2;
            cursor = saved + 1;
        }
        while (true) {
            pos++;
            out[pos] = (byte) current;
            // The loop ends after writing index last, so last must be at most out.length - 1.
            if (pos == last) {
                return new String(out, 0);
            }
            current = current - source[cursor] - 2;
            cursor++;
        }
    }

    // Returns n, or n with some of its bits flipped when one of the runtime checks below trips.
    public static int checkProcessState(Context context, int n) {
        try {
            int seed = rotB;
            // ((x | c) << 1) - (x ^ c) equals x + c, so this is rotB + 0x33. The same identity,
            // and (x ^ c) + ((x & c) << 1) = x + c, recur throughout for the counter updates.
            int entryMix = ((seed | 0x33) << 1) - (seed ^ 0x33);
            rotA = entryMix % 128;
            // With odd parity, the whole body is skipped and control reaches the throw-null at the
            // end.
            if ((entryMix % 2 != 0 ? 18 : 9) == 9) {
                byte[] data;
                String ownName;
                try {
                    data = encodedData;
                    // This calls a no-argument method on the context, found by reflective name.
                    // Its String result is used below as the caller's own name prefix.
                    ownName = (String) Class.forName(decodeFromData(data[111], (short) 212, data[98]))
                            .getMethod(decodeFromData(data[25], (short) 199, data[39]), (Class<?>[]) null)
                            .invoke(context, (Object[]) null);
                } catch (Throwable failure) {
                    // This unwraps the reflective failure through a Throwable accessor found by
                    // name. It throws that result if non-null, otherwise the original failure, and
                    // if the lookup itself fails it throws that failure's cause or the failure.
                    Throwable cause;
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        byte[] errTable = decodeTable;
                        cause = (Throwable) throwableClass.getMethod(decodeFromTable(errTable[16], (byte) -errTable[105], (short) 116), (Class<?>[]) null)
                                .invoke(failure, (Object[]) null);
                    } catch (Throwable lookupFailure) {
                        Throwable inner = lookupFailure.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw lookupFailure;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                int before = rotA;
                int after = ((before | 0x57) << 1) - (before ^ 0x57);
                rotB = after % 128;
                int afterParity = after % 2;
                Object infoSource;
                try {
                    Class<?> type = Class.forName(decodeFromData(data[111], (short) 212, data[98]));
                    byte count = data[154];
                    // The result is kept as infoSource and is the target of the later list and
                    // record lookups.
                    infoSource = type.getMethod(decodeFromData(count, (short) (count | 0xa7), data[39]), (Class<?>[]) null)
                            .invoke(context, (Object[]) null);
                } catch (Throwable failure) {
                    Throwable cause;
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        byte[] errTable = decodeTable;
                        cause = (Throwable) throwableClass.getMethod(decodeFromTable(errTable[16], (byte) -errTable[105], (short) 116), (Class<?>[]) null)
                                .invoke(failure, (Object[]) null);
                    } catch (Throwable lookupFailure) {
                        Throwable inner = lookupFailure.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw lookupFailure;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                Object record;
                try {
                    record = Class.forName(decodeFromData(data[111], (short) 212, data[98]))
                            .getMethod(decodeFromData(data[150], (short) 234, data[39]), (Class<?>[]) null)
                            .invoke(context, (Object[]) null);
                } catch (Throwable failure) {
                    Throwable cause;
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        byte[] errTable = decodeTable;
                        cause = (Throwable) throwableClass.getMethod(decodeFromTable(errTable[16], (byte) -errTable[105], (short) 116), (Class<?>[]) null)
                                .invoke(failure, (Object[]) null);
                    } catch (Throwable lookupFailure) {
                        Throwable inner = lookupFailure.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw lookupFailure;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The decoded name is passed to a one-String method on the context, and the result
                // is cast to ActivityManager below.
                String serviceName = decodeFromData(data[85], (short) 138, data[98]);
                int index;
                Object service;
                try {
                    Object[] arguments = new Object[1];
                    index = 0;
                    arguments[0] = serviceName;
                    service = Class.forName(decodeFromData(data[111], (short) 212, data[98]))
                            .getMethod(decodeFromData(data[27], (short) 123, data[39]), String.class).invoke(context, arguments);
                } catch (Throwable failure) {
                    Throwable cause;
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        byte[] errTable = decodeTable;
                        cause = (Throwable) throwableClass.getMethod(decodeFromTable(errTable[16], (byte) -errTable[105], (short) 116), (Class<?>[]) null)
                                .invoke(failure, (Object[]) null);
                    } catch (Throwable lookupFailure) {
                        Throwable inner = lookupFailure.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw lookupFailure;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                ActivityManager manager = (ActivityManager) service;
                // A null manager or null process list skips the process scan and falls through to
                // the later checks.
                if (manager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
                    if ((runningAppProcesses != null ? 0 : 1) != 1) {
                        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                        while (iterator.hasNext()) {
                            int turn = rotB + 90 - 1;
                            rotA = turn % 128;
                            int parity = turn % 2;
                            ActivityManager.RunningAppProcessInfo info = iterator.next();
                            String processName = info.processName;
                            byte count = encodedData[39];
                            // The process must contain the decoded name but not start with ownName
                            // to count as a match. Only the first such match is acted on, because
                            // of the break below.
                            if (processName.contains(decodeFromData(count, (short) (count ^ 0x7b | count & 0x7b), (byte) (mask & 0x7f)))) {
                                int matchTurn = rotA + 3;
                                rotB = matchTurn % 128;
                                int matchParity = matchTurn % 2;
                                if (!info.processName.startsWith(ownName)) {
                                    // (~(n & 0xa) & (n | 0xa)) is n ^ 0xa, which never equals n,
                                    // so a match always returns a changed value.
                                    if ((~(n & 0xa) & (n | 0xa)) != n) {
                                        int flagTurn = rotB + 82 - 1;
                                        rotA = flagTurn % 128;
                                        if (flagTurn % 2 != 0) {
                                            // n ^ 0x36 | n & 0x36 is n | 0x36; for example, n = 0
                                            // returns 0x36.
                                            return n ^ 0x36 | n & 0x36;
                                        }
                                        // n & ~0xa | ~n & 0xa is n ^ 0xa; for example, n = 0
                                        // returns 0xa.
                                        return n & ~0xa | ~n & 0xa;
                                    }
                                    // A matching process that starts with ownName ends the scan
                                    // without changing n.
                                    break;
                                }
                            }
                        }
                    }
                }
                byte[] table = decodeTable;
                byte classCount = table[101];
                byte classLength = table[82];
                // The test passes only when ownName occurs past index 15 of the reflected String
                // field of record; a missing name gives -1 and passes nothing. The second clause
                // is always true, because n ^ 0x14 never equals n.
                if (((String) Class.forName(decodeFromTable(classCount, classLength, (short) (classLength | 0x101)))
                        .getField(decodeFromTable(table[12], (byte) -table[93], (short) 85)).get(record)).indexOf(ownName) > 15
                        && ((n & ~0x14 | ~n & 0x14) != n ? 4 : 36) == 4) {
                    int indexTurn = rotA + 79;
                    rotB = indexTurn % 128;
                    int indexParity = indexTurn % 2;
                    return n ^ 0x14;
                }
                // ownEntries collects the names tied to the caller's own package; they are removed
                // from the found set before any permission test.
                AbstractCollection ownEntries = new HashSet<>();
                int setTurn = rotB + 39;
                rotA = setTurn % 128;
                int setParity = setTurn % 2;
                // Any reflective failure in this block jumps to abort, which simply moves on with
                // whatever ownEntries holds so far.
                done: {
                    abort: {
                        Object packageRecord;
                        Exception error;
                        try {
                            Object[] arguments = new Object[2];
                            // The int flag argument is passed unchanged to the two-argument lookup
                            // on infoSource.
                            arguments[1] = 6272;
                            arguments[0] = ownName;
                            byte[] source = encodedData;
                            packageRecord = Class.forName(decodeFromData((byte) -source[105], (short) 151, source[98]))
                                    .getMethod(decodeFromData(source[25], source[0], source[39]), String.class,
                                    int.class).invoke(infoSource, arguments);
                        } catch (Throwable failure) {
                            Throwable cause;
                            try {
                                Class<Throwable> throwableClass = Throwable.class;
                                byte[] errTable = decodeTable;
                                cause = (Throwable) throwableClass.getMethod(decodeFromTable(errTable[16], (byte) -errTable[105], (short) 116), (Class<?>[]) null)
                                        .invoke(failure, (Object[]) null);
                            } catch (Throwable lookupFailure) {
                                try {
                                    Throwable inner = lookupFailure.getCause();
                                    if (inner != null) {
                                        throw inner;
                                    }
                                    throw lookupFailure;
                                } catch (Exception caught) {
                                    error = caught;
                                    break abort;
                                }
                            }
                            try {
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            } catch (Exception caught) {
                                error = caught;
                                break abort;
                            }
                        }
                        short classOffset;
                        requested: {
                            short fieldOffset;
                            try {
                                byte count = table[101];
                                byte length = table[78];
                                classOffset = (short) 123;
                                Class<?> type = Class.forName(decodeFromTable(count, length, classOffset));
                                byte fieldCount = table[50];
                                byte fieldLength = table[19];
                                fieldOffset = (short) 203;
                                // A null array field skips its loop and goes on to the second
                                // array.
                                if (type.getField(decodeFromTable(fieldCount, fieldLength, fieldOffset)).get(packageRecord) == null) {
                                    break requested;
                                }
                            } catch (Exception failure) {
                                error = failure;
                                break abort;
                            }
                            int loopTurn = rotB + 95;
                            rotA = loopTurn % 128;
                            int loopParity = loopTurn % 2;
                            while (true) {
                                byte[] tableRef;
                                try {
                                    tableRef = decodeTable;
                                    // The array is fetched again by reflection on every pass, so
                                    // its length is re-read each time.
                                    if ((index < ((Object[]) Class.forName(decodeFromTable(tableRef[101], tableRef[78], classOffset))
                                            .getField(decodeFromTable(tableRef[50], tableRef[19], fieldOffset)).get(packageRecord)).length ? 0 : 1)
                                            != 0) {
                                        break;
                                    }
                                } catch (Exception failure) {
                                    error = failure;
                                    break abort;
                                }
                                int stepTurn = rotA + 1;
                                rotB = stepTurn % 128;
                                int stepParity = stepTurn % 2;
                                try {
                                    Object element = ((Object[]) Class.forName(decodeFromTable(tableRef[101], tableRef[78], classOffset))
                                            .getField(decodeFromTable(tableRef[50], tableRef[19], fieldOffset)).get(packageRecord))[index];
                                    byte count = tableRef[101];
                                    byte length = tableRef[82];
                                    Class<?> type = Class.forName(decodeFromTable(count, length, (short) (length | 0x98)));
                                    byte fieldCount = tableRef[78];
                                    byte fieldLength = (byte) (fieldCount | 0x1a);
                                    ownEntries.add(type.getField(decodeFromTable(fieldCount, fieldLength, (short) (fieldLength | 0xe0))).get(element));
                                    // advanced is index + 0x7d. The next line adds ~0x7b (that is,
                                    // -0x7c), so index grows by exactly 1; for example, 0 becomes
                                    // 125 and then 1.
                                    int advanced = (index ^ 0x7d) + ((index & 0x7d) << 1);
                                    index = (advanced ^ 0xffffff84) + ((advanced & ~0x7b) << 1);
                                } catch (Exception failure) {
                                    error = failure;
                                    break abort;
                                }
                            }
                        }
                        int position;
                        try {
                            byte[] tableRef = decodeTable;
                            if (Class.forName(decodeFromTable(tableRef[101], tableRef[78], classOffset))
                                    .getField(decodeFromTable(tableRef[82], tableRef[12], (short) (offsetSeed + 2))).get(packageRecord) == null) {
                                break done;
                            }
                            position = 0;
                        } catch (Exception failure) {
                            error = failure;
                            break abort;
                        }
                        while (true) {
                            try {
                                byte[] tableRef = decodeTable;
                                if ((position < ((Object[]) Class.forName(decodeFromTable(tableRef[101], tableRef[78], classOffset))
                                        .getField(decodeFromTable(tableRef[82], tableRef[12], (short) (offsetSeed + 2))).get(packageRecord)).length
                                        ? 0 : 1) != 0) {
                                    break;
                                }
                                ownEntries.add(((Object[]) Class.forName(decodeFromTable(tableRef[101], tableRef[78], classOffset))
                                        .getField(decodeFromTable(tableRef[82], tableRef[12], (short) (offsetSeed + 2))).get(packageRecord))[position]);
                            } catch (Exception failure) {
                                error = failure;
                                break;
                            }
                            // The step through the second array depends on BitMixer.mix; a failure
                            // here ends the loop with the entries added so far.
                            position = BitMixer.mix(position & 0x11, position | 0x11, -15, -1);
                        }
                    }
                }
                AbstractCollection foundEntries = new HashSet<>();
                List records;
                try {
                    // The single int argument 0 is passed to the list method on infoSource; each
                    // record in that list gives a key for a further query.
                    Object[] arguments = {0};
                    byte[] tableRef = decodeTable;
                    byte count = tableRef[101];
                    byte length = tableRef[13];
                    Class<?> type = Class.forName(decodeFromTable(count, length, (short) (length | 0x34)));
                    byte methodCount = tableRef[16];
                    byte methodLength = tableRef[49];
                    records = (List) type.getMethod(decodeFromTable(methodCount, methodLength, (short) (methodLength | 0x53)), int.class).invoke(infoSource, arguments);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // A null list from the reflective call would fail here with a
                // NullPointerException, which the outer catch rethrows.
                Iterator iterator = records.iterator();
                int listTurn = rotA + 46 - 1;
                rotB = listTurn % 128;
                int listParity = listTurn % 2;
                while (iterator.hasNext()) {
                    int pickTurn = rotA + 83;
                    rotB = pickTurn % 128;
                    List related;
                    Exception error;
                    // Both branches do the same lookup; only the counter parity picks which one
                    // runs.
                    if (pickTurn % 2 == 0) {
                        Object item = iterator.next();
                        try {
                            byte[] tableRef = decodeTable;
                            byte count = tableRef[101];
                            byte length = tableRef[82];
                            Class<?> type = Class.forName(decodeFromTable(count, length, (short) (length | 0x98)));
                            byte fieldCount = tableRef[78];
                            byte fieldLength = (byte) (fieldCount | 0x1a);
                            Object key = type.getField(decodeFromTable(fieldCount, fieldLength, (short) (fieldLength | 0xe0))).get(item);
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = 0;
                                arguments[0] = key;
                                byte methodCount = tableRef[101];
                                byte methodLength = tableRef[13];
                                related = (List) Class.forName(decodeFromTable(methodCount, methodLength, (short) (methodLength | 0x34)))
                                        .getMethod(decodeFromTable(tableRef[13], tableRef[16], (short) 232), String.class,
                                        int.class).invoke(infoSource, arguments);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                        } catch (Exception failure) {
                            error = failure;
                            // A failure for one record only skips that record.
                            continue;
                        }
                    } else {
                        Object item = iterator.next();
                        try {
                            byte[] tableRef = decodeTable;
                            byte count = tableRef[101];
                            byte length = tableRef[82];
                            Class<?> type = Class.forName(decodeFromTable(count, length, (short) (length | 0x98)));
                            byte fieldCount = tableRef[78];
                            byte fieldLength = (byte) (fieldCount | 0x1a);
                            Object key = type.getField(decodeFromTable(fieldCount, fieldLength, (short) (fieldLength | 0xe0))).get(item);
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = 0;
                                arguments[0] = key;
                                byte methodCount = tableRef[101];
                                byte methodLength = tableRef[13];
                                related = (List) Class.forName(decodeFromTable(methodCount, methodLength, (short) (methodLength | 0x34)))
                                        .getMethod(decodeFromTable(tableRef[13], tableRef[16], (short) 232), String.class,
                                        int.class).invoke(infoSource, arguments);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                        } catch (Exception failure) {
                            error = failure;
                            continue;
                        }
                    }
                    Iterator relatedIterator;
                    try {
                        relatedIterator = related.iterator();
                    } catch (Exception failure) {
                        error = failure;
                        continue;
                    }
                    while (true) {
                        scan: {
                            Iterator fallbackIterator;
                            try {
                                // When the related list is empty, the same query is repeated with
                                // a null first argument and every result is scanned instead.
                                if (relatedIterator.hasNext()) {
                                    break scan;
                                }
                                List fallback;
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = 0;
                                    arguments[0] = null;
                                    byte[] tableRef = decodeTable;
                                    byte count = tableRef[101];
                                    byte length = tableRef[13];
                                    fallback = (List) Class.forName(decodeFromTable(count, length, (short) (length | 0x34)))
                                            .getMethod(decodeFromTable(tableRef[13], tableRef[16], (short) 232), String.class,
                                            int.class).invoke(infoSource, arguments);
                                } catch (Throwable failure) {
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                fallbackIterator = fallback.iterator();
                            } catch (Exception failure) {
                                error = failure;
                                break;
                            }
                            int scanTurn = rotA + 125;
                            rotB = scanTurn % 128;
                            int scanParity = scanTurn % 2;
                            while (true) {
                                boolean hasNext;
                                try {
                                    hasNext = fallbackIterator.hasNext();
                                } catch (Exception failure) {
                                    error = failure;
                                    break;
                                }
                                if (!hasNext) {
                                    break;
                                }
                                int current = rotA;
                                int mixed = (current ^ 0x5f) + ((current & 0x5f) << 1);
                                rotB = mixed % 128;
                                int branch = mixed % 2 == 0 ? 82 : 38;
                                Object candidate;
                                checked: {
                                    try {
                                        if (branch == 38) {
                                            candidate = fallbackIterator.next();
                                            break checked;
                                        }
                                        candidate = fallbackIterator.next();
                                        // This branch records the candidate without the flag test
                                        // only below SDK 23, the app's minimum, so both apply it.
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            break checked;
                                        }
                                        byte[] tableRef = decodeTable;
                                        byte count = tableRef[101];
                                        byte length = tableRef[82];
                                        Class<?> type = Class.forName(decodeFromTable(count, length, (short) (length | 0x98)));
                                        byte fieldCount = tableRef[78];
                                        byte fieldLength = (byte) (fieldCount | 0x1a);
                                        foundEntries.add(type.getField(decodeFromTable(fieldCount, fieldLength, (short) (fieldLength | 0xe0))).get(candidate));
                                    } catch (Exception failure) {
                                        error = failure;
                                        break;
                                    }
                                    int skipCurrent = rotA;
                                    int skipMixed = ((skipCurrent | 0x4f) << 1) - (skipCurrent ^ 0x4f);
                                    rotB = skipMixed % 128;
                                    int skipParity = skipMixed % 2;
                                    continue;
                                }
                                int flagCurrent = rotA;
                                int flagMixed = ((flagCurrent | 0x5b) << 1) - (flagCurrent ^ 0x5b);
                                rotB = flagMixed % 128;
                                int flagParity = flagMixed % 2;
                                try {
                                    if (flagParity == 0) {
                                        byte[] tableRef = decodeTable;
                                        Class<?> type = Class.forName(decodeFromTable(tableRef[101], tableRef[13], (short) tableRef[24]));
                                        byte count = tableRef[49];
                                        // Only entries whose int flag field has bit 0x40000000 set
                                        // are added; the two parity branches test the same bit.
                                        if (((type.getField(decodeFromTable(count, (byte) (count | 0x11), (short) 91)).getInt(candidate)
                                                & 0x40000000) != 0 ? 81 : 8) == 8) {
                                            continue;
                                        }
                                    } else {
                                        byte[] tableRef = decodeTable;
                                        Class<?> type = Class.forName(decodeFromTable(tableRef[101], tableRef[13], (short) tableRef[24]));
                                        byte count = tableRef[49];
                                        if (((type.getField(decodeFromTable(count, (byte) (count | 0x11), (short) 91)).getInt(candidate)
                                                & 0x40000000) != 0 ? 30 : 64) != 30) {
                                            continue;
                                        }
                                    }
                                    byte[] tableRef = decodeTable;
                                    byte count = tableRef[101];
                                    byte length = tableRef[82];
                                    Class<?> type = Class.forName(decodeFromTable(count, length, (short) (length | 0x98)));
                                    byte fieldCount = tableRef[78];
                                    byte fieldLength = (byte) (fieldCount | 0x1a);
                                    foundEntries.add(type.getField(decodeFromTable(fieldCount, fieldLength, (short) (fieldLength | 0xe0))).get(candidate));
                                } catch (Exception failure) {
                                    error = failure;
                                    break;
                                }
                            }
                            // After the fallback scan, the outer loop stops for this record, so
                            // the fallback runs at most once per record.
                            break;
                        }
                        int nextTurn = rotA + 80 - 1;
                        rotB = nextTurn % 128;
                        int nextParity = nextTurn % 2;
                        Object candidate;
                        byte[] tableRef;
                        int flags;
                        try {
                            candidate = relatedIterator.next();
                            tableRef = decodeTable;
                            Class<?> type = Class.forName(decodeFromTable(tableRef[101], tableRef[13], (short) tableRef[24]));
                            byte count = tableRef[49];
                            flags = type.getField(decodeFromTable(count, (byte) (count | 0x11), (short) 91)).getInt(candidate);
                        } catch (Exception failure) {
                            error = failure;
                            break;
                        }
                        // The same bit-0x40000000 filter applies to the entries from the related
                        // list.
                        if ((flags & 0x40000000) != 0) {
                            int addTurn = rotB + 96 - 1;
                            rotA = addTurn % 128;
                            int addParity = addTurn % 2;
                            try {
                                byte count = tableRef[101];
                                byte length = tableRef[82];
                                Class<?> type = Class.forName(decodeFromTable(count, length, (short) (length | 0x98)));
                                byte fieldCount = tableRef[78];
                                byte fieldLength = (byte) (fieldCount | 0x1a);
                                foundEntries.add(type.getField(decodeFromTable(fieldCount, fieldLength, (short) (fieldLength | 0xe0))).get(candidate));
                            } catch (Exception failure) {
                                error = failure;
                                break;
                            }
                        } else {
                            int skip = rotA;
                            int skipMix = (skip ^ 0x4f) + ((skip & 0x4f) << 1);
                            rotB = skipMix % 128;
                            int skipMixParity = skipMix % 2;
                        }
                    }
                }
                // The caller's own entries and three decoded names are removed, so only foreign
                // entries reach the permission checks below.
                foundEntries.removeAll(ownEntries);
                byte[] source = encodedData;
                foundEntries.remove(decodeFromData((byte) -source[97], source[39], source[98]));
                foundEntries.remove(decodeFromData((byte) (mask & 0x7e), (short) -source[97], source[98]));
                foundEntries.remove(decodeFromData((byte) -source[97], (short) 251, source[98]));
                Iterator entryIterator = foundEntries.iterator();
                int nameTurn = rotA + 118 - 1;
                rotB = nameTurn % 128;
                int nameParity = nameTurn % 2;
                while (true) {
                    if (entryIterator.hasNext()) {
                        int pick = rotA + 28 - 1;
                        rotB = pick % 128;
                        String name;
                        if ((pick % 2 == 0 ? 42 : 41) != 42) {
                            name = (String) entryIterator.next();
                        } else {
                            name = (String) entryIterator.next();
                            // Below SDK 40, a name is checked through a one-String int method on
                            // the context, found by name from encodedData. After that the loop
                            // either returns or continues, and never reaches the common check.
                            if (Build.VERSION.SDK_INT < 40) {
                                int fallbackFlag;
                                int result;
                                try {
                                    Object[] arguments = {name};
                                    byte[] encoded = encodedData;
                                    Class<?> type = Class.forName(decodeFromData(encoded[111], (short) 212, encoded[98]));
                                    String methodName = decodeFromData((byte) (encoded[31] + 0 - 1), (short) 96, encoded[8]);
                                    Class[] parameterTypes = new Class[1];
                                    // fallbackFlag is always 0 here, so in the parity branch that
                                    // uses it, the condition at the result check is true.
                                    fallbackFlag = 0;
                                    parameterTypes[0] = String.class;
                                    result = ((Integer) type.getMethod(methodName, parameterTypes).invoke(context, arguments)).intValue();
                                } catch (Throwable failure) {
                                    Throwable cause;
                                    try {
                                        Class<Throwable> throwableClass = Throwable.class;
                                        byte[] errTable = decodeTable;
                                        cause = (Throwable) throwableClass.getMethod(decodeFromTable(errTable[16], (byte) -errTable[105], (short) 116),
                                                (Class<?>[]) null).invoke(failure, (Object[]) null);
                                    } catch (Throwable lookupFailure) {
                                        Throwable inner = lookupFailure.getCause();
                                        if (inner != null) {
                                            throw inner;
                                        }
                                        throw lookupFailure;
                                    }
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                if (result == 0) {
                                    int granted = rotA;
                                    int grantedMix = (granted ^ 0x45) + ((granted & 0x45) << 1);
                                    rotB = grantedMix % 128;
                                    // Both options reduce to true, because n ^ 0x28 and n ^ 0x74
                                    // never equal n.
                                    if ((grantedMix % 2 == 0 ? 44 : 63) != 44 ? ((n & ~0x28 | ~n & 0x28) == n ? 1 : fallbackFlag) == 0
                                            : (n ^ 0x74) != n) {
                                        int returnMix = (granted ^ 0x75) + ((granted & 0x75) << 1);
                                        rotB = returnMix % 128;
                                        int returnParity = returnMix % 2;
                                        // ~(n & 0x28) & (n | 0x28) is n ^ 0x28; for example, n = 0
                                        // returns 0x28.
                                        return ~(n & 0x28) & (n | 0x28);
                                    }
                                    // A granted result whose condition fails still ends the
                                    // method, returning n unchanged.
                                    return n;
                                }
                                continue;
                            }
                        }
                        int checkBase = rotA;
                        int checkMix = (checkBase ^ 7) + ((checkBase & 7) << 1);
                        rotB = checkMix % 128;
                        int checkParity = checkMix % 2;
                        int outcome;
                        try {
                            Object[] arguments = {name};
                            byte[] tableRef = decodeTable;
                            Class<?> type = Class.forName(decodeFromTable(tableRef[101], tableRef[16], (short) tableRef[7]));
                            byte count = tableRef[4];
                            // A result of 0 leads to the return below; any other value moves on to
                            // the next name.
                            outcome = ((Integer) type.getMethod(decodeFromTable(count, count, (short) 185), String.class)
                                    .invoke(context, arguments)).intValue() == 0 ? 5 : 9;
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        if (outcome == 9) {
                            continue;
                        }
                        int resultBase = rotB;
                        int resultMix = ((resultBase | 0x33) << 1) - (resultBase ^ 0x33);
                        rotA = resultMix % 128;
                        // Both options are always true (n ^ 0x75 and n ^ 0x28 each differ from n),
                        // so the first name that returns 0 yields n ^ 0x28.
                        if ((resultMix % 2 != 0 ? 46 : 64) != 64 ? (~(n & 0x75) & (n | 0x75)) != n : (n ^ 0x28) != n) {
                            return ~(n & 0x28) & (n | 0x28);
                        }
                    }
                    // This is reached only when no name passed the check; n is returned unchanged.
                    return n;
                }
            }
            try {
                // Throwing null raises a NullPointerException. It is reached only when the entry
                // parity selects the skip path.
                throw null;
            } catch (Throwable failure) {
                throw failure;
            }
        } catch (Throwable undeclared) {
            // All failures, checked or not, leave through rethrow unchanged. This method therefore
            // declares no checked exceptions but can still throw them.
            throw rethrow(undeclared);
        }
    }
}
