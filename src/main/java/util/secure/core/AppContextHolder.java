/*
 * Holds one process-wide Context plus a singleton that exists only after a reflective setup
 * sequence succeeds. init(context) runs initialize, which stores a Context obtained from the given
 * one, makes three further reflective calls and only then creates instance. Until that has
 * happened, getInstance throws IllegalStateException; getContext returns the stored Context.
 * Class, method and message names are rebuilt at run time by three decoders from static tables set
 * in the static initializer. Most methods also rewrite the mask and index counters, whose parity
 * selects between code paths.
 */
package util.secure.core;

import android.content.Context;

public class AppContextHolder {
    private static char[] charTable;
    private static byte[] byteTable;
    /**
     * Static parts run in textual order, and keyMask, decodeSeed, mask and counter are declared
     * below without initializers, so the values set here survive; giving one of them an
     * initializer would overwrite its value. mask is read as AppContextHolder.mask because it is
     * declared later.
     */
    private static int index; static { initByteTable(); index = 0; mask = 1; initCharTable();
        byteKey = new byte[]{};
        // With mask 1, r + 3 is 4, so index becomes 4, b is true and the throw is skipped.
        counter = 174; int r = AppContextHolder.mask; index = (r + 3) % 128; boolean b = (r + 3) % 2 == 0;
        if (!b) {
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
    }
    private static long keyMask;
    private static int decodeSeed;
    private static int mask;

    public static synchronized AppContextHolder getInstance() {
        int old = mask;
        int r = 3 + old;
        index = r % 128;
        boolean f3 = r % 2 != 0;

        AppContextHolder instance = requireInstance();
        int t2 = index;
        int r2 = t2 + 39;
        mask = r2 % 128;
        boolean alt = r2 % 2 == 0;
        if (alt) {
            try {
                throw null;
            } catch (Throwable err) {
                throw err;
            }
        }
        return instance;
    }

    // Decodes a string from the char table with the given offset, seed and length.
    private static String decodeCharString(int offset, char seed, int length) {
        int r = mask + 67;
        index = r % 128;
        int a = r % 2;

        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            int prev = index;
            int x = prev + 1 + 1 + 1 + 66;
            mask = x % 128;
            int n = x % 2;
            // Each char is the table char XOR keyMask * i XOR seed, kept to 16 bits by the cast;
            // at i = 0 only the seed applies. offset + length must stay within charTable.
            buf[i] = (char) (charTable[offset + i] ^ keyMask * i ^ seed);
        }
        return new String(buf);
    }

    public static synchronized void init(Context context) {
        int original = mask;
        int noise = 13 + 13 + 13 + 12;
        int v1 = noise + original;
        index = v1 % 128;
        int mod = v1 % 2;

        if (v1 % 2 == 0) {
            initialize(context);
            index = mask + 13 + 13 + 13;
            index = index % 128;
            mod = index % 2;
            return;
        }

        initialize(context);

        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Set as soon as the first reflective call succeeds, and kept even when a later step fails and
     * instance stays null.
     */
    private static Context appContext;
    private static AppContextHolder instance;
    private static int counter;
    private static final byte[] byteKey;

    private static synchronized AppContextHolder requireInstance() {
        int r = mask + 49;
        int s = r % 128;
        index = s;
        boolean guard = r % 2 != 0;
        if (!guard) {
            AppContextHolder current = instance;
            if (current == null) {
                throw new IllegalStateException(decodeCharString(0, (char) 0x0, 19).intern());
            }
            s += 43;
            mask = s % 128;
            if (s % 2 != 0) {
                return current;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static synchronized void initialize(Context context) {
        try {
            int trace = mask;
            int x = trace + 91;
            index = x % 128;
            int r = x % 2;

            // Makes init a no-op after success; the class lock stops two threads from passing this
            // check together.
            if (instance != null) return;

            // This check lies outside the catch that assigns code 10402, so this exception keeps
            // code -1 from the one-argument constructor.
            if (context == null) {
                throw new SecureException(decodeCharString(19, (char) 50227, 24).intern());
            }

            byte redundancy = 0;
            byte junk = (byte) (redundancy - redundancy + 0);

            try {
                Context retrieved = (Context) Class.forName(decodeByteString(junk, junk, (byte) -byteTable[16]))
                        .getMethod(decodeByteString((byte) -byteTable[19], (byte) ((byte) -byteTable[19] & 3), (byte) ((byte) -byteTable[19] & 3 | 14)))
                        .invoke(context);
                appContext = retrieved;
            } catch (Throwable raw) {
                // Method.invoke wraps the target's exception in InvocationTargetException;
                // rethrowing its cause surfaces the target's own exception, or the raw throwable
                // when there is no cause.
                Throwable cause = raw.getCause();
                if (cause != null) throw cause;
                throw raw;
            }

            // Any Exception from here on is reported as a SecureException with code 10402.
            try {
                String label = decodeCharString(43, (char) 22620, 14).intern();
                Context ctx = appContext;
                String name = decodeCharString(57, (char) 0, 5).intern();
                Object provider;
                try {
                    // Calls a method taking a String and an int on the stored Context with the
                    // decoded name and 0; its result is the receiver of the next call.
                    provider = Class.forName(decodeByteString(junk, junk, (byte) -byteTable[16]))
                            .getMethod(decodeByteString((byte) 49, (byte) ((byte) 49 & 7), (byte) ((byte) 49 & 7 - 1)), String.class, int.class)
                            .invoke(ctx, name, 0);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }

                mask = (index + 2 + 1) % 128;
                Object cipher;
                try {
                    cipher = Class.forName(decodeTableString((byte) byteKey[10], (byte) -byteKey[15], (byte) byteKey[3]))
                            .getMethod(decodeTableString((byte) byteKey[33], (byte) (byteKey[3] - 1), (byte) (byteKey[3] - 1)))
                            .invoke(provider);
                } catch (Throwable failure) {
                    Throwable error;
                    try {
                        // Calls a no-argument Throwable method, named by a decoded string, on the
                        // failure and throws its non-null result in place of the failure.
                        error = (Throwable) Throwable.class.getMethod(decodeByteString((byte) -byteTable[6], (byte) (byteTable[5] - 1), byteTable[5])).invoke(failure);
                    } catch (Throwable lookupFailure) {
                        Throwable cause = lookupFailure.getCause();
                        if (cause != null) throw cause;
                        throw lookupFailure;
                    }
                    if (error != null) throw error;
                    throw failure;
                }
                mask = (index + 69) % 128;
                try {
                    // A static method with two String parameters is invoked with no receiver,
                    // given the decoded label and the previous result; instance is created only if
                    // it returns normally.
                    Class.forName(decodeTableString((byte) byteKey[40], (byte) byteKey[18], (byte) byteKey[3]))
                            .getMethod(decodeTableString((byte) byteKey[26], (byte) byteKey[28], (byte) byteKey[28]), String.class, String.class)
                            .invoke(null, label, cipher);
                } catch (Throwable failure) {
                    Throwable error;
                    try {
                        error = (Throwable) Throwable.class.getMethod(decodeByteString((byte) -byteTable[6], (byte) (byteTable[5] - 1), byteTable[5])).invoke(failure);
                    } catch (Throwable lookupFailure) {
                        Throwable cause = lookupFailure.getCause();
                        if (cause != null) throw cause;
                        throw lookupFailure;
                    }
                    if (error != null) throw error;
                    throw failure;
                }

                instance = new AppContextHolder();
            } catch (Exception ex) {
                throw new SecureException(decodeCharString(62, (char) 0, 24).intern(), 10402);
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables, SecureException included, leave a method that declares
            // none; Errors skip the inner catch and arrive here unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    public Context getContext() {
        int r = index;
        // (r ^ 93) + ((r & 93) << 1) equals r + 93, XOR giving the carry-free sum and the doubled
        // AND the carries; for r = 10 it is 87 + 16 = 103.
        int s = (r ^ 93) + ((r & 93) << 1);
        mask = s % 128;
        boolean tail = s % 2 != 0;
        if (tail) return appContext;
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes a string from the byte key table.
    private static String decodeTableString(short base, int offset, short mod) {
        // The first output byte is mod * 3 + 103 and the length is offset + 7, so offset 0 still
        // gives seven bytes.
        int x = mod * 3;
        int y = x + 103;
        int idx = base + 4;
        int total = offset + 7;

        byte[] map = byteKey;
        byte[] out = new byte[total];
        int pos = 0;

        int r = y;
        int last = total - 1;
        if (map != null) {
            while (true) {
                out[pos] = (byte) r;
                if (pos == last) break;
                pos++;
                idx++;
                // idx is advanced before the read, so the first entry used is byteKey[base + 5];
                // each byte is the previous one plus that entry minus 1.
                r = r + map[idx] - 1;
            }
        } else {
            int t = mask;
            index = t + 81;
            index = index % 128;
            int flip = index % 2;
            r = r + last - 1;
            while (true) {
                out[pos] = (byte) r;
                if (pos == last) break;
                pos++;
                idx++;
                r = r + map[idx] - 1;
            }
        }

        // String(byte[], int) with hibyte 0 maps each byte b to the char b & 0xFF, with no charset
        // involved.
        String result = new String(out, 0);
        int d = mask + 23;
        index = d % 128;
        boolean mod2 = d % 2 == 0;
        if (mod2) return result;
        try {
            throw null;
        } catch (Throwable err) {
            throw err;
        }
    }

    public static void initCharTable() {
        charTable = new char[]{};
        keyMask = -1377681953391846626L;
    }

    private static void initByteTable() {
        byteTable = new byte[]{};
        decodeSeed = 76;
    }

    // Decodes a string from the byte table.
    private static String decodeByteString(short base, int offset, short shift) {
        // The first byte is offset * 6 + 97 and the length is shift + 6; each later byte is the
        // previous one minus byteTable[idx] minus 8, reading from base + 4 on.
        int processed = offset * 6 + 97;
        int idx = base + 4;
        byte[] table = byteTable;

        int len = shift + 6;
        byte[] result = new byte[len];

        int pos = 0;
        int val = processed;

        int fill = len;

        if (table != null) {
            while (true) {
                result[pos] = (byte) val;
                if (++pos == fill) break;
                val = val + -table[idx] - 8;
                idx++;
            }
        } else {
            val = fill + -idx - 8;
            idx++;
            while (true) {
                result[pos++] = (byte) val;
                if (pos == fill) break;
                val = val + -table[idx] - 8;
                idx++;
            }
        }

        return new String(result, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
