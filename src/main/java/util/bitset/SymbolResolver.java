package util.bitset;

import unnamed.BitMath;
import unnamed.BitMixer;
import unnamed.IntMath;

import util.crypto.xtea.CharCipher;
import util.codec.stream.debug.DebugLog;
import util.errors.CodedException;

class SymbolResolver extends TokenReader {

    private static char[] lookupChars;
    private static byte[] keyBytes = null;
    private static int keySeed;
    private static char keyChar;
    private static int branchSeed;
    private static int branchState;
    private static final int[] ROUTE_KEYS;

    private Connector.Route target = new Connector.Route(-1, 4,
            decode((byte) 99, 12, "").intern(), -1, ROUTE_KEYS);

    private int position = 0;

    static {
        initKeyBytes();
        branchSeed = 0;
        branchState = 1;
        initKeyChars();
        ROUTE_KEYS = new int[]{4, 5, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};
        int seed = branchSeed;
        int next = (seed & ~0x31 | ~seed & 0x31) - ~-(-((seed & 0x31) << 1)) - 1;
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 41 / 0;
        }
    }

    public SymbolResolver() {
        index = 3;
    }

    private PackedBits open(PackedBits chunk) {
        PackedBits opened = new PackedBits();
        opened.appendBits(chunk);
        opened.writeBits(indexOfEntry(target), target.mode);
        position = target.mode;

        int seed = branchSeed;
        int low = seed & 0x71;
        int next = ((seed ^ 0x71 | low) << 1) - ((seed | 0x71) & ~low);
        branchState = next % 128;
        return opened;
    }

    private int readEntryIndex() {
        try {
            int seed = branchSeed;
            int sum = (seed & 0x72) + (seed | 0x72);
            int index = -1;
            int next = ~sum + ((sum & ~0) << 1);
            branchState = next % 128;
            int entry = indexOfEntry(target);
            resolved: {
                if (entry >= 0) {
                    int state = branchState;
                    int low = state & 0x2d;
                    int mixed = state ^ 0x2d | low;
                    int step = (low ^ mixed) + ((mixed & low) << 1);
                    branchSeed = step % 128;
                    boolean inRange = step % 2 != 0 ? entry < 18 : entry < 15;
                    if (inRange) {
                        index = target.lookup(entry);
                        int current = branchSeed;
                        int total = (current & 8) + (current | 8);
                        int after = ((total | 0xffffffff) << 1) - (0xffffffff ^ total);
                        branchState = after % 128;
                        break resolved;
                    }
                }
                try {
                    Connector.Route route = super.findEntry(decode((byte) 90, 10, "").intern());
                    index = route.lookup(indexOfEntry(route));
                } catch (Exception e) {
                    break resolved;
                }
                int step = IntMath.step(branchState, 119, 1, 1);
                branchSeed = step % 128;
            }
            Class<?> owner;
            try {
                byte salt = keyBytes[0];
                owner = (Class<?>) Object.class
                        .getMethod(decodeSequence(salt, (byte) (salt - 1), salt), (Class<?>[]) null)
                        .invoke(this, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            DebugLog.log(false, owner, decode((byte) 80, 18, "").intern() + index);
            int state = branchState;
            int low = state & 0x15;
            int step = ((state | 0x15) & ~low) - ~-(-(low << 1)) - 1;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                int trap = 14 / 0;
                return index;
            }
            return index;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void fetch(int to, PackedBits chunk) {
        int next = branchState + 13;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            handleState(to);
            commit(chunk);
            int trap = 25 / 0;
        } else {
            handleState(to);
            commit(chunk);
        }
        int state = branchState;
        int low = state & 0x6f;
        int step = low + (state ^ 0x6f | low);
        branchSeed = step % 128;
    }

    /** Returns whether the target route currently resolves to an entry. */
    private boolean initKey() {
        int seed = branchSeed;
        int low = seed & 0x11;
        int mixed = -(-(seed ^ 0x11 | low));
        int next = ((low | mixed) << 1) - (mixed ^ low);
        branchState = next % 128;
        boolean found = false;
        done: {
            hit: {
                if (next % 2 == 0) {
                    int entry = indexOfEntry(target);
                    int trap = 83 / 0;
                    if (entry != -1) {
                        break hit;
                    }
                } else if (indexOfEntry(target) != -1) {
                    break hit;
                }
                int missState = branchState;
                int missMix = missState ^ 0x79;
                int missStep = ((missState & 0x79 | missMix) << 1) - ~-missMix - 1;
                branchSeed = missStep % 128;
                break done;
            }
            int hitState = branchState + 23 - 1;
            int hitStep = ((hitState | 0xffffffff) << 1) - ~hitState;
            branchSeed = hitStep % 128;
            found = true;
        }
        int state = branchState;
        int lowBits = state & 0xf;
        int highBits = state | 0xf;
        int step = ((lowBits | highBits) << 1) - (highBits ^ lowBits);
        branchSeed = step % 128;
        return found;
    }

    private void handleState(int to) {
        try {
            int state = branchState;
            int low = state & 0x43;
            int mixed = -(-(state ^ 0x43 | low));
            int next = (low ^ mixed) + ((mixed & low) << 1);
            branchSeed = next % 128;
            if (next % 2 != 0) {
                Connector.Route route = target;
                route.port = to;
                position = route.mode;
                try {
                    byte start = (byte) (keySeed & 7);
                    ((Integer) Object.class
                            .getMethod(decodeSequence(start, (byte) (start + 5), keyBytes[0]), (Class<?>[]) null)
                            .invoke(null, (Object[]) null)).intValue();
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } else {
                Connector.Route route = target;
                route.port = to;
                position = route.mode;
            }
            int seed = branchSeed;
            int step = (seed & 0x39) + (seed | 0x39);
            branchState = step % 128;
            if (step % 2 != 0) {
                return;
            }
            int trap = 34 / 0;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public PackedBits resolve(PackedBits chunk) {
        try {
            PackedBits opened = new PackedBits();
            opened = super.resolve(chunk);

            if (!initKey()) {
                int state = branchState;
                int step = ((state | 0x41) << 1) - (state ^ 0x41);
                branchSeed = step % 128;
                return opened;
            }
            int state = branchState;
            int step = (state ^ 0xd) + ((state & 0xd) << 1);
            branchSeed = step % 128;
            if (step % 2 == 0) {
                PackedBits seen = open(opened);
                int next = branchState + 58 - 1;
                branchSeed = next % 128;
                if (next % 2 != 0) {
                    try {
                        byte start = (byte) (keySeed & 7);
                        ((Integer) Object.class
                                .getMethod(decodeSequence(start, (byte) (start + 5), keyBytes[0]), (Class<?>[]) null)
                                .invoke(null, (Object[]) null)).intValue();
                        return seen;
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                return seen;
            }
            open(opened);
            throw null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void bind(PackedBits chunk, boolean flush) throws CodedException {
        int state = branchState;
        int step = (state & 0x37) + (state | 0x37);
        branchSeed = step % 128;

        super.bind(chunk, flush);

        int count = -(-super.count());
        int pos = count & 5;

        int to = pos - ~-(-(count ^ 5 | pos)) - 1;

        if (to == chunk.getSize()) {
            int seed = branchSeed;
            int low = seed & 0x25;
            int next = low + (seed ^ 0x25 | low);
            branchState = next % 128;
            if (next % 2 == 0) {
                int trap = 30 / 0;
            }
            return;
        }
        fetch(to, chunk);
        int after = BitMath.step(branchSeed, 81, 1, 0, 1);
        branchState = after % 128;
        if (after % 2 == 0) {
            int trap = 84 / 0;
        }
    }

    public int initTables() {
        int step = IntMath.step(branchState, 65, 1, 1);
        branchSeed = step % 128;
        int tables;
        if (step % 2 == 0) {
            int count = super.count();
            int pos = position;
            int both = pos & count;
            int either = (count | pos) & ~both;
            int carry = -(-(both << 1));
            tables = (either & carry) + (either | carry);
        } else {
            int count = super.count();
            tables = position >>> count;
        }
        return tables;
    }

    @Override
    public void closeAll() {
        try {
            int seed = branchSeed;
            int sum = (seed & 0x20) + (seed | 0x20);
            int next = ~sum + ((sum & ~0) << 1);
            branchState = next % 128;

            super.closeAll();

            Class<?> owner;
            try {
                byte salt = keyBytes[0];
                owner = (Class<?>) Object.class
                        .getMethod(decodeSequence(salt, (byte) (salt - 1), salt), (Class<?>[]) null)
                        .invoke(this, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            DebugLog.log(false, owner, decode((byte) 56, 7, "").intern());
            target.log();
            int step = branchState + 97 - 1 - 0 - 1;
            branchSeed = step % 128;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void commit(PackedBits chunk) {
        int seed = branchSeed;
        int step = ((seed | 0x6f) << 1) - (seed ^ 0x6f);
        branchState = step % 128;
        if (step % 2 == 0) {
            target.attach(chunk);
            int trap = 7 / 0;
        } else {
            target.attach(chunk);
        }
    }

    /** Decodes a string by pairwise substitution through the lookup table. */
    private static String decode(byte modifier, int charArrayLen, String str) {
        int step = branchSeed + 117;
        branchState = step % 128;
        char[] nameChars = str != null ? str.toCharArray() : null;
        char[] charArray = lookupChars;
        char c = keyChar;
        char[] newCharArray = new char[charArrayLen];
        int i = 0;
        if (charArrayLen % 2 != 0) {
            charArrayLen--;
            newCharArray[charArrayLen] = (char) (nameChars[charArrayLen] - modifier);
        }
        if (charArrayLen > 1) {
            for (; i < charArrayLen; i += 2) {
                char first = nameChars[i];
                char second = nameChars[i + 1];
                if (first == second) {
                    newCharArray[i] = (char) (first - modifier);
                    newCharArray[i + 1] = (char) (second - modifier);
                } else {
                    int firstRow = CharCipher.row(first, c);
                    int firstColumn = CharCipher.column(first, c);
                    int secondRow = CharCipher.row(second, c);
                    int secondColumn = CharCipher.column(second, c);
                    if (firstColumn == secondColumn) {
                        int nextFirstRow = CharCipher.next(firstRow, c);
                        int nextSecondRow = CharCipher.next(secondRow, c);
                        int firstIndex = CharCipher.index(nextFirstRow, firstColumn, c);
                        int secondIndex = CharCipher.index(nextSecondRow, secondColumn, c);
                        newCharArray[i] = charArray[firstIndex];
                        newCharArray[i + 1] = charArray[secondIndex];
                    } else if (firstRow == secondRow) {
                        int nextFirstColumn = CharCipher.next(firstColumn, c);
                        int nextSecondColumn = CharCipher.next(secondColumn, c);
                        int firstIndex = CharCipher.index(firstRow, nextFirstColumn, c);
                        int secondIndex = CharCipher.index(secondRow, nextSecondColumn, c);
                        newCharArray[i] = charArray[firstIndex];
                        newCharArray[i + 1] = charArray[secondIndex];
                        int next = branchSeed + 53;
                        branchState = next % 128;
                    } else {
                        int firstIndex = CharCipher.index(firstRow, secondColumn, c);
                        int secondIndex = CharCipher.index(secondRow, firstColumn, c);
                        newCharArray[i] = charArray[firstIndex];
                        newCharArray[i + 1] = charArray[secondIndex];
                        int next = branchState + 39;
                        branchSeed = next % 128;
                    }
                }
            }
        }
        return new String(newCharArray);
    }

    @Override
    public int indexOf(String key) {
        int seed = branchSeed + 62;
        int next = ((seed | 0xffffffff) << 1) - ~seed;
        branchState = next % 128;
        int index;
        if (key.equals(decode((byte) 90, 10, "").intern())) {
            int current = branchSeed;
            int step = ((current | 0x69) << 1) - (current ^ 0x69);
            branchState = step % 128;
            if (step % 2 == 0) {
                readEntryIndex();
                throw null;
            }
            index = readEntryIndex();
        } else {
            index = super.indexOf(key);
            int step = BitMixer.step(branchSeed, 79, -1, -1);
            branchState = step % 128;
        }
        int state = branchState;
        int flipped = state & ~0x3f | ~state & 0x3f;
        int carry = -(-((state & 0x3f) << 1));
        int step = (flipped ^ carry) + ((carry & flipped) << 1);
        branchSeed = step % 128;
        return index;
    }

    private static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 145;
    }

    /** Decodes a byte sequence derived from the key bytes. */
    private static String decodeSequence(int initByte, int delta, byte keySalt) {
        int bytesLen = keySalt * 3 + 8;
        int leadByte = initByte + 103;
        byte[] newBytes = keyBytes;
        int keyByteIdx = delta + 5;
        byte[] bytes = new byte[bytesLen];
        int i;
        if (newBytes == null) {
            leadByte = bytesLen + -leadByte - 2;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            bytes[i] = (byte) leadByte;
            if (next == bytesLen) {
                return new String(bytes, 0);
            }
            keyByteIdx++;
            leadByte = leadByte + -newBytes[keyByteIdx] - 2;
            i = next;
        }
    }

    public static void initKeyChars() {
        lookupChars = new char[]{};
        keyChar = '\u0005';
    }

    @Override
    public int count() {
        int seed = branchSeed;
        int low = seed & 0x17;
        int mixed = seed ^ 0x17 | low;
        int step = (low & mixed) + (low | mixed);
        branchState = step % 128;
        int result = position;
        int lowBits = seed & 0x59;
        int next = lowBits + (seed ^ 0x59 | lowBits);
        branchState = next % 128;
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
