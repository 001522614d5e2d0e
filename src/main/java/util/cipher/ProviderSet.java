/*
 * Holds a primary and a secondary SensitiveText plus an ordered Vector of Bundle2 items for each
 * instance. getName and isValid work on strings rebuilt by extractChars, refresh wipes both texts,
 * and getItem bounds-checks reads and signals a bad index with CodedException code 1. Every method
 * also moves the static counters keysOffset and indexTable, which all instances share, and several
 * of them branch on the parity of the new value. As a result, the outcome of a call can depend on
 * what ran before it.
 */
package util.cipher;

import java.util.Vector;

import unnamed.Arithmetic;
import unnamed.SensitiveText;
import unnamed.Wipeable;

import util.errors.CodedException;

class ProviderSet extends StringTable implements Linker {
	
    static {
        // initKeys must run first because extractBytes reads keyBytes. After that, the counters
        // and the XOR seed used by extractChars are fixed, and the char table is set last.
        initKeys();
        keysOffset = 0;
        indexTable = 1;
        indexSeed = 2190976096521668931L;
        keyChars = new char[]{};
    }
    /**
     * Each new instance gets its own default primary text from the factory; secondary stays null
     * until setSecondary is called.
     */
    private SensitiveText primary = ProviderFactory.createDefault();
    private SensitiveText secondary = null;
    /**
     * Vector synchronizes each single call, and it keeps items in insertion order, allowing nulls
     * and duplicates.
     */
    private Vector<Bundle2> items = new Vector<>();

    public ProviderSet() {
    }

    @Override
    public String getName() {
        int current = indexTable;
        int xor = current ^ 0x27;
        int carry = (current & 0x27) << 1;
        int sum = (xor & carry) + (carry | xor);
        keysOffset = sum % 128;
        // Rebuilds 27 chars from the start of keyChars, using the seed char shown.
        String name = extractChars(27, '\ud598', 0).intern();
        int next = indexTable + 97;
        keysOffset = next % 128;
        if (next % 2 != 0) {
            int fail = 30 / 0;
        }
        return name;
    }

    @Override
    public boolean isValid() {
        // The parity of the mixed counter picks which slice of keyChars label is compared with: an
        // even value uses 48 chars at offset 112, an odd value uses 7 chars at offset 91.
        int mixed = Arithmetic.mix(keysOffset, 74, 0, -1);
        indexTable = mixed % 128;
        String temp;
        int length;
        int offset;
        if (mixed % 2 == 0) {
            temp = label;
            length = 48;
            offset = 112;
        } else {
            temp = label;
            length = 7;
            offset = 91;
        }
        // A zero seed char leaves only the table char and the i * indexSeed term in the XOR.
        char sepChar = 0;
        // equals is case-sensitive. If label is null, this throws NullPointerException.
        boolean obj = temp.equals(extractChars(length, sepChar, offset).intern());
        int tempIndex = indexTable;
        int xor = tempIndex ^ 0x23;
        int carry = (tempIndex & 0x23) << 1;
        int next = (xor ^ carry) + ((carry & xor) << 1);
        keysOffset = next % 128;
        return obj;
    }

    public SensitiveText getPrimary() {
        int current = keysOffset;
        int both = current & 0x49;
        int either = (current | 0x49) & ~both;
        int carry = both << 1;
        int next = ((either | carry) << 1) - (either ^ carry);
        int tempIndex = next % 128;
        indexTable = tempIndex;
        SensitiveText obj = primary;
        if (next % 2 == 0) {
            int fail = 57 / 0;
        }
        int sum = (tempIndex & 0x33) + (tempIndex | 0x33);
        keysOffset = sum % 128;
        return obj;
    }

    public SensitiveText getSecondary() {
        int current = keysOffset;
        int sum = (current & 0x27) + (current | 0x27);
        int tempIndex = sum % 128;
        indexTable = tempIndex;
        if (sum % 2 == 0) {
            throw null;
        }
        SensitiveText obj = secondary;
        int both = tempIndex & 0x39;
        int next = ((tempIndex | 0x39) & ~both) + (both << 1);
        keysOffset = next % 128;
        if (next % 2 != 0) {
            int fail = 88 / 0;
        }
        return obj;
    }

    @Override
    public void refresh() {
        int current = indexTable;
        int sum = (current & 0x15) + (current | 0x15);
        keysOffset = sum % 128;

        Wipeable first = primary;
        if (first != null) {
            int either = current | 0x59;
            int next = (either << 1) - (~(current & 0x59) & either);
            keysOffset = next % 128;
            first.wipe();
            int shifted = keysOffset + 87 - 1;
            int after = ((shifted | 0xffffffff) << 1) - ~shifted;
            indexTable = after % 128;
        }

        Wipeable second = secondary;
        if (second != null) {
            int next = keysOffset + 77;
            indexTable = next % 128;
            second.wipe();
            int latest = keysOffset;
            int after = ((latest | 0xf) << 1) - (latest ^ 0xf);
            indexTable = after % 128;
        }

        int last = keysOffset;
        int both = last & 0x17;
        int either = last ^ 0x17 | both;
        int result = ((both | either) << 1) - (either ^ both);
        indexTable = result % 128;
    }

    /**
     * Returns the number of items stored so far. No texts are counted.
     */
    public int count() {
        int current = keysOffset;
        int both = current & 0x61;
        int doubled = (current ^ 0x61 | both) << 1;
        int negated = -((current | 0x61) & ~both);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        indexTable = next % 128;
        int size = items.size();
        int tempIndex = keysOffset;
        int sum = (tempIndex & 0x39) + (tempIndex | 0x39);
        indexTable = sum % 128;
        if (sum % 2 == 0) {
            int fail = 59 / 0;
        }
        return size;
    }

    /**
     * Replaces the reference without calling wipe on the previous primary; call refresh first if
     * the old one must be cleared.
     */
    public void setPrimary(SensitiveText inc) {
        int current = keysOffset;
        int next = current + 2 - 1;
        indexTable = next % 128;
        primary = inc;
        int either = current | 0xd;
        int doubled = either << 1;
        int negated = -(either & ~(current & 0xd));
        int after = ((doubled | negated) << 1) - (negated ^ doubled);
        indexTable = after % 128;
    }

    /**
     * Like setPrimary, this does not wipe the previous secondary value.
     */
    public void setSecondary(SensitiveText inc) {
        int current = keysOffset;
        int both = current & 0x43;
        int sum = both - ~(current ^ 0x43 | both) - 1;
        int tempIndex = sum % 128;
        indexTable = tempIndex;

        secondary = inc;

        int common = tempIndex & 0x2b;
        int doubled = (tempIndex ^ 0x2b | common) << 1;
        int negated = -((tempIndex | 0x2b) & ~common);
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        keysOffset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Appends the item at the end. getItem can then read it at index count() - 1.
     */
    public void addItem(Bundle2 item) {
        int tempIndex = keysOffset + 41;
        indexTable = tempIndex % 128;

        items.addElement(item);
        // When the counter is even, a no-argument method whose name comes from extractBytes is
        // looked up on Object and invoked with a null target.
        if (tempIndex % 2 == 0) {
            try {
                Class<Object> type = Object.class;
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                ((Integer) type.getMethod(extractBytes(zero, minusOne, (byte) (minusOne + 1)), (Class<?>[]) null)
                        .invoke(null, (Object[]) null)).intValue();
            } catch (Throwable e) {
                // Reflection wraps a failure of the invoked method in InvocationTargetException,
                // so its cause is rethrown in place of the wrapper when one exists.
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }
    }

    public Bundle2 getItem(int index) throws CodedException {
        int current = indexTable;
        int sum = (current & 0x76) + (current | 0x76);
        int next = ~sum + ((sum & ~0) << 1);
        keysOffset = next % 128;

        int size = items.size();
        if (next % 2 != 0) {
            try {
                Class<Object> type = Object.class;
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                ((Integer) type.getMethod(extractBytes(zero, minusOne, (byte) (minusOne + 1)), (Class<?>[]) null)
                        .invoke(null, (Object[]) null)).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }

        // Only the upper bound is checked here; a negative index reaches elementAt, which throws
        // ArrayIndexOutOfBoundsException.
        if (index < size) {
            Bundle2 obj = items.elementAt(index);
            int latest = keysOffset;
            int both = latest & 0xf;
            int after = both - ~(latest ^ 0xf | both) - 1;
            indexTable = after % 128;
            return obj;
        }
        String s = extractChars(64, '\ub909', 27);
        throw new CodedException(1, s.intern());
    }

    /**
     * Builds keyOffset chars. Char i is keyChars[indexOffset + i] XOR i * indexSeed XOR seedChar,
     * with the long result narrowed to char. So char 0 is just the table char XOR seedChar,
     * because i * indexSeed is zero. The range indexOffset to indexOffset + keyOffset - 1 must lie
     * inside keyChars.
     */
    private static String extractChars(int keyOffset, char seedChar, int indexOffset) {

        char[] seedCharArray = new char[keyOffset];
        for (int i = 0; i < keyOffset; i++) {
            seedCharArray[i] = ((char) (keyChars[(indexOffset + i)] ^ i * indexSeed ^ seedChar));
            indexTable = (keysOffset + 51) % 128;
        }
        String resultString = new String(seedCharArray);

        keysOffset = (indexTable + 99) % 128;

        return resultString;
    }

    /**
     * Produces 8 - 2 * stringSeedIndex bytes, so index 0 gives eight. The first byte is seedByte *
     * 3 + 104. Each later byte subtracts the next keyBytes entry from the previous byte and adds
     * 3, reading keyBytes from index stringSeed + 5 onward.
     */
    private static String extractBytes(short seedByte, short stringSeed, short stringSeedIndex) {
        int seedIndex = stringSeed + 4;
        int xorKey = seedByte * 3 + 104;
        byte[] seedByteArray = keyBytes;
        int length = 8 - stringSeedIndex * 2;
        byte[] seedByteArray2 = new byte[length];
        int index = -1;
        int last = length - 1;
        if (seedByteArray == null) {
            xorKey = xorKey + -seedIndex + 3;
            index = -1;
        }
        while (true) {
            index++;
            seedByteArray2[index] = (byte) xorKey;
            seedIndex++;
            if (index == last) {
                // The hibyte constructor maps each byte b to the char with high byte 0 and low
                // byte b & 0xff.
                return new String(seedByteArray2, 0);
            }
            xorKey = xorKey + -seedByteArray[seedIndex] + 3;
        }
    }

    private static void initKeys() {
        keyBytes = (new byte[]{});
        flags = 187;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Read by extractBytes and set by initKeys in the static initializer.
     */
    private static byte[] keyBytes;
    // counters that drive the opaque branch checks
    private static int keysOffset;
    private static int indexTable;
    /**
     * The per-position XOR multiplier that extractChars applies to each char.
     */
    private static long indexSeed;
    private static char[] keyChars;
    private static int flags;

    // Members its callers use (added from the callers).
    public static String label;
    // End of the members added from the callers.
}
