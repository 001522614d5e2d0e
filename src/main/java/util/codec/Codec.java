/*
 * Provides static helpers for argument checks, building and copying byte and char arrays, Base64
 * and hex conversion, rewriting buffers in place with a running mask, a network-state query and a
 * stack-trace dump. The static initializer must run first. It fills keyBytes, keyTable and
 * keyInts, which decodeLiteral, decodeName and decodeString read to build exception messages and
 * the class and method names used with reflection, and it seeds cachedValue. applyKeyMask and
 * scrambleChars start their mask from cachedValue and store their final mask back into it, so each
 * call depends on the calls before it; encodeBase64, wipeAll, wipeValues and wipe each reach
 * applyKeyMask. Many methods also rewrite the shared counters stateA and stateB, whose parity
 * picks between alternative branches, and checked failures are rethrown unchanged through
 * rethrowAsRuntimeException.
 */
package util.codec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import unnamed.BigValue;
import unnamed.BitMath;
import unnamed.BitMixer;
import util.math.BitOps;
import unnamed.SecureString;
import unnamed.ContextHolder;
import unnamed.IntMath;

import util.sdk.core.cipher.BlockCipher;
import util.auth.error.AuthFailure;
import util.auth.error.AuthFailure2;
import util.codec5.HexCodec;
import util.crypto6.SecureRandomSource;

/**
 * Holds only static members and no instance state. Every public method reads or writes the shared
 * static fields below, so calls from several threads interleave their updates to stateA, stateB
 * and cachedValue with no locking.
 */
public final class Codec {

    /**
     * Source array for decodeLiteral: after the first output byte, each byte it reads from here is
     * added to the running value, minus 7.
     */
    private static byte[] keyBytes;
    private static int keyOffset;
    private static int keyLimit;
    /**
     * Key handed to BlockCipher.transform by decodeString. Each call clones it first, so the array
     * held here is the one every call starts from.
     */
    private static int[] keyInts;
    /**
     * Source array for decodeName, which adds its entries to a running value. Callers also read
     * single entries of it, sometimes negated or adjusted, to form decodeName's three byte
     * arguments.
     */
    private static byte[] keyTable;
    /**
     * stateA and stateB are running values rewritten by many methods on entry and exit. Each
     * update takes a bit-twiddled sum modulo 128, and the parity of that sum picks which of two
     * branches runs next.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Seed for the masks built in applyKeyMask and scrambleChars. The static initializer sets it
     * from a reflective call, and each of those two methods then replaces it with its final mask.
     */
    private static int cachedValue;

    static {
        // initKeyBytes and initKeyTable fill the arrays that decodeLiteral and decodeName read, so
        // they must run before the reflective lookups below, which call decodeName. stateA and
        // stateB start at 0 and 1 before any method updates them.
        try {
            initKeyBytes();
            initKeyTable();
            stateA = 0;
            stateB = 1;
            initKeyInts();
            byte[] table;
            Object generator;
            // Builds a class name with decodeName from three bytes taken out of keyTable, loads
            // that class, and creates an instance through its no-argument constructor. decryptInto
            // repeats this same lookup to get its own instance.
            try {
                table = keyTable;
                byte b = (byte) -table[42];
                byte b1 = (byte) table[7];
                generator = Class.forName(decodeName(b, b1, (byte) b1)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Reflection reports a failure of the invoked code as a wrapper whose cause is the
                // real exception. Throwing the cause passes the original exception up. Throwing e
                // covers lookup failures that carry no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int intValue;
            try {
                byte b = (byte) -table[42];
                byte b1 = (byte) table[7];
                Class<?> c = Class.forName(decodeName(b, b1, (byte) b1));
                byte b2 = (byte) table[13];
                byte b3 = (byte) table[35];
                // Looks up a no-argument method on the same class under a second decoded name,
                // built from keyTable[13] and keyTable[35]. It invokes that method on the new
                // instance and unboxes the Integer result.
                intValue = (Integer) c.getMethod(decodeName(b2, b3, (byte) (b3 - 2)), null).invoke(generator, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The initial seed that applyKeyMask and scrambleChars read as cachedValue.
            cachedValue = intValue;
            int i = stateB + 66;
            // (i & ~0) + (i | -1) equals i - 1. With stateB still 1 at this point, i is 67 and
            // stateA ends at 66 % 128 = 66.
            int i1 = (i & ~0) + (i | 0xffffffff);
            stateA = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable undeclared) {
            // Rethrows the original Throwable unchanged, checked or not. If it is not an Error,
            // the JVM then wraps it in ExceptionInInitializerError, and later uses of the class
            // fail.
            throw rethrowAsRuntimeException(undeclared);
        }
    }

    /**
     * Turns value into Base64 text through encodeBase64 with flags 0. As a side effect, the
     * applyKeyMask call inside encodeBase64 advances cachedValue.
     */
    public static String toBase64String(BigValue value) {
        int i = stateA;
        // ((i | 14) << 1) - (i ^ 14) equals i + 14, so stateB becomes (stateA + 13) % 128. Just
        // after the static initializer, with stateA at 66, that gives 79.
        int i1 = ((i | 0xe) << 1) - (i ^ 0xe) - 1;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // Flags 0 is Base64.DEFAULT, so the returned text carries padding and a line break after
        // each 76 characters.
        String s = encodeBase64(value, 0);
        int i3 = stateB;
        int i4 = (i3 & 0x42) + (i3 | 0x42);
        // ((i4 | -1) << 1) is -2, and subtracting ~i4 adds i4 + 1, so i5 = i4 - 1. Since i4 was
        // stateB + 66, stateA becomes (stateB + 65) % 128. From stateB 79 that is 144 % 128 = 16.
        int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
        stateA = i5 % 128;
        int i6 = i5 % 2;
        return s;
    }

    /**
     * Decodes Base64 text into a BigValue. When charsetName is given, the text is first turned
     * into bytes with that charset. A decoding error comes out as UnsupportedEncodingException.
     */
    public static BigValue decodeBase64(String text, String charsetName) {
        try {
            int i = stateB;
            int i1 = i & 0x41;
            int i2 = i1 + (i ^ 0x41 | i1);
            int i3 = i2 % 128;
            stateA = i3;
            int i4 = i2 % 2;
            byte[] decoded;
            done: {
                invalid: {
                    // A null charsetName takes the platform default charset through
                    // text.getBytes(). Otherwise getBytes(charsetName) is used, which throws
                    // UnsupportedEncodingException for an unknown name; the outer catch passes
                    // that on unchanged.
                    if ((charsetName == null ? 0 : 1) != 1) {
                        int i5 = i3 & 0x1b;
                        int i6 = i3 ^ 0x1b | i5;
                        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
                        stateB = i7 % 128;
                        int i8 = i7 % 2;
                        try {
                            // Both arms of this conditional make the same call. Flags 0 is
                            // Base64.DEFAULT, and Base64.decode throws IllegalArgumentException
                            // for bad padding, which jumps to the invalid block.
                            decoded = (i8 == 0 ? 80 : 23) != 80 ? Base64.decode(text.getBytes(), 0)
                                    : Base64.decode(text.getBytes(), 0);
                        } catch (IllegalArgumentException e) {
                            break invalid;
                        }
                        int a1 = IntMath.combine(stateA, 51, 1, 1);
                        stateB = a1 % 128;
                        int i9 = a1 % 2;
                        break done;
                    }
                    try {
                        decoded = Base64.decode(text.getBytes(charsetName), 0);
                    } catch (IllegalArgumentException e) {
                        break invalid;
                    }
                    int i5 = stateB;
                    // (i ^ 0xd) + ((i & 0xd) << 1) is the bitwise form of i + 13. For example,
                    // stateB 10 gives stateA 23.
                    int i6 = (i5 ^ 0xd) + ((i5 & 0xd) << 1);
                    stateA = i6 % 128;
                    int i7 = i6 % 2;
                    break done;
                }
                // Both decode failures end here. The IllegalArgumentException becomes an
                // UnsupportedEncodingException whose message is the 23-character string from
                // decodeString.
                throw new UnsupportedEncodingException(decodeString(new int[]{}, 23).intern());
            }
            int i5 = stateA;
            int i6 = i5 & 0x75;
            // ((i | 0x75) & ~(i & 0x75)) is i ^ 0x75, and subtracting ~(x << 1) plus the trailing
            // -1 adds twice the shared bits, so i7 = i + 117.
            int i7 = ((i5 | 0x75) & ~i6) - ~(i6 << 1) - 1;
            stateB = i7 % 128;
            int i8 = i7 % 2;
            // Wraps the decoded bytes in BigValueBytes with the flag true. The return type shows
            // that BigValueBytes is a BigValue.
            BigValueBytes value = new BigValueBytes(decoded, true);
            int i9 = stateA;
            int i10 = i9 & 3;
            int i11 = i9 ^ 3 | i10;
            int i12 = (i10 & i11) + (i11 | i10);
            stateB = i12 % 128;
            int i13 = i12 % 2;
            return value;
        } catch (Throwable undeclared) {
            throw rethrowAsRuntimeException(undeclared);
        }
    }

    /**
     * Rejects a null or zero-length array with IllegalArgumentException carrying the caller's
     * message. A one-byte array gets past both tests.
     */
    public static void requireNonEmptyBytes(byte[] bytes, String message) {
        int i = stateA;
        // (i ^ 0x75) + ((i & 0x75) << 1) is i + 117, so stateB becomes (stateA + 117) % 128. For
        // stateA 16 that is 133 % 128 = 5.
        int i1 = (i ^ 0x75) + ((i & 0x75) << 1);
        stateB = i1 % 128;
        int i2 = i1 % 2;
        check: {
            // A null array skips the whole block and falls to the throw below. Both parity
            // branches then compare the length with 0 and break out to the same throw when it is
            // not positive.
            if ((bytes != null ? 1 : 0) != 0) {
                i += 115;
                int i3 = i % 128;
                stateB = i3;
                if ((i % 2 == 0 ? 7 : 30) != 30) {
                    int length = bytes.length;
                    try {
                        int i4 = 87 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (length <= 0) {
                        break check;
                    }
                } else if (bytes.length <= 0) {
                    break check;
                }
                int i4 = (i3 ^ 0x7d | i3 & 0x7d) << 1;
                int i5 = -(i3 & ~0x7d | ~i3 & 0x7d);
                int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
                stateA = i6 % 128;
                if ((i6 % 2 != 0 ? 74 : 26) != 74) {
                    return;
                }
                try {
                    int i7 = 96 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Reached by break check when bytes is null or empty. The caller's message becomes the
        // exception text.
        throw new IllegalArgumentException(message);
    }

    /**
     * Signals a null value with IllegalArgumentException rather than NullPointerException, using
     * the caller's message. requireAllNonNull applies it to each element it visits.
     */
    public static void requireNonNull(Object value, String message) {
        int i = stateB;
        // (i ^ 0x76) + ((i & 0x76) << 1) is i + 118. The -1 makes stateA = (stateB + 117) % 128,
        // so stateB 20 gives 137 % 128 = 9.
        int i1 = (i ^ 0x76) + ((i & 0x76) << 1) - 1;
        int i2 = i1 % 128;
        stateA = i2;
        int i3 = i1 % 2;
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        int i4 = (i2 & 0x77) + (i2 | 0x77);
        stateB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Checks only the array reference and not its elements. A null array gets a 29-character
     * message from decodeString.
     */
    public static void requireNonNullArray(Object[] values) {
        int i = stateB;
        // (i & 0x2d) + (i | 0x2d) equals i + 45, the identity a + b = (a & b) + (a | b), which
        // many of these counter updates rely on.
        int i1 = (i & 0x2d) + (i | 0x2d);
        int i2 = i1 % 128;
        stateA = i2;
        int i3 = i1 % 2;
        if (values == null) {
            throw new IllegalArgumentException(decodeString(new int[]{}, 29).intern());
        }
        int i4 = (i2 ^ 0x78) + ((i2 & 0x78) << 1) - 1;
        stateB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Returns a new array holding source[from] up to but excluding source[to]. First it checks
     * that source is non-null, that from and to are non-negative, that to is at most
     * source.length, and that from is at most to. A failed check raises IllegalArgumentException
     * with no message. For source of length 10, from 2 and to 5 it copies three bytes, source[2]
     * to source[4]. from equal to to yields an empty array.
     */
    public static byte[] copyRange(byte[] source, int from, int to) {
        int i2 = stateA;
        int i3 = (i2 ^ 0x46) + ((i2 & 0x46) << 1);
        int i4 = ~i3 + ((i3 & ~0) << 1);
        int i5 = stateB = i4 % 128;
        if ((i4 % 2 == 0 ? 66 : 34) == 34) {
            // Each range condition is nested inside the previous one, so any failure falls through
            // to the single throw after the nested blocks.
            if ((source != null ? 0 : 1) == 0 && (from >= 0 ? 28 : 81) == 28) {
                int k = BitMath.combine(i5, 83, 1, 0, 1);
                int i6 = k % 128;
                stateA = i6;
                if ((k % 2 != 0 ? 31 : 39) != 39) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // A negative to is rejected here; only non-negative to values reach the
                // upper-bound test against source.length.
                if ((to >= 0 ? 7 : 63) != 63) {
                    int i7 = i6 & 9;
                    int i8 = ((i6 | 9) & ~i7) - ~-(-(i7 << 1)) - 1;
                    stateB = i8 % 128;
                    if ((i8 % 2 == 0 ? 25 : 62) != 62) {
                        int length = source.length;
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if (to <= source.length) {
                        // from > to makes count negative, which would otherwise reach new
                        // byte[count] as NegativeArraySizeException. Testing first keeps the
                        // failure an IllegalArgumentException.
                        int count = to - from;
                        if (count < 0) {
                            throw new IllegalArgumentException();
                        }
                        byte[] copy = new byte[count];
                        // By this point from >= 0, to <= source.length and count >= 0 are all
                        // established, so System.arraycopy stays inside source.
                        System.arraycopy(source, from, copy, 0, count);
                        int i10 = stateA;
                        int i11 = i10 & 0x1f;
                        int i12 = ((i10 | 0x1f) & ~i11) - ~-(-(i11 << 1)) - 1;
                        stateB = i12 % 128;
                        int i13 = i12 % 2;
                        return copy;
                    }
                }
            }
            throw new IllegalArgumentException();
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes the elements of values to requireNonNull in order, so the first null ends the walk
     * with IllegalArgumentException. Calling it with no arguments gives an empty array, and the
     * loop body never runs.
     */
    public static void requireAllNonNull(Object... values) {
        int i = stateA + 12 - 1;
        stateB = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int index = 0;
        while ((index < values.length ? 89 : 27) != 27) {
            int k = BitMath.combine(stateA, 77, 1, 0, 1);
            stateB = k % 128;
            // Both branches apply the same check with a different decodeString message, and both
            // advance index by one. The first uses (a & 1) + (a | 1) = a + 1. The second adds 64
            // through (a & 0x40) + (a | 0x40) and then adds ~0x3e, which is -63.
            if ((k % 2 == 0 ? 14 : 85) != 85) {
                requireNonNull(values[index],
                        decodeString(new int[]{}, 9).intern());
                int i4 = index & 0x1;
                int i5 = index ^ 0x1 | i4;
                index = (i4 ^ i5) + ((i5 & i4) << 1);
            } else {
                requireNonNull(values[index],
                        decodeString(new int[]{}, 29).intern());
                int i4 = index & 0x40;
                int i5 = i4 - ~(index ^ 0x40 | i4) - 1;
                int i6 = i5 & ~0x3e;
                index = ((i5 | 0xffffffc1) & ~i6) - ~-(-(i6 << 1)) - 1;
            }
            int i4 = stateB + 58 - 1;
            stateA = i4 % 128;
            int i5 = i4 % 2;
        }
        int i4 = stateB + 78 - 1;
        stateA = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : i2) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Rejects a null or empty string with IllegalArgumentException carrying message. Only the
     * length is tested, so a single space passes.
     */
    public static void requireNonEmptyString(String value, String message) {
        int i = stateA;
        int i1 = (i ^ 0x61) + ((i & 0x61) << 1);
        stateB = i1 % 128;
        if ((i1 % 2 == 0 ? 58 : 48) == 48) {
            // The null test comes first, so value.length() never runs on null.
            if ((value != null ? 1 : 0) != 1 || value.length() <= 0) {
                throw new IllegalArgumentException(message);
            }
            int i2 = stateB;
            // ((i | 0x6d) << 1) - (i ^ 0x6d) equals i + 0x6d = i + 109. For stateB 30 this gives
            // stateA (139) % 128 = 11.
            int i3 = ((i2 | 0x6d) << 1) - (i2 ^ 0x6d);
            stateA = i3 % 128;
            if ((i3 % 2 != 0 ? 24 : 67) != 67) {
                try {
                    int i4 = 62 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes the entries of values, from index 0 upward, to requireNonEmptyString. The message
     * used for a failing entry comes from decodeString, with the length chosen by the parity of
     * the counter.
     */
    public static void requireAllNonEmpty(String... values) {
        int i = stateB;
        // stateA is written twice on entry. The first value, i + 57 from (i & 0x39) + (i | 0x39),
        // is overwritten by i + 71 from the 0x47 expression below.
        int i1 = (i & 0x39) - ~(i | 0x39) - 1;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        int i3 = i ^ 0x47;
        int i4 = (i & 0x47 | i3) << 1;
        int i5 = -i3;
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        stateA = i6 % 128;
        int i7 = i6 % 2;
        int i8 = 0;
        int index = 0;
        while (true) {
            if ((index < values.length ? 1 : 0) != 1) {
                int i10 = stateB;
                int i11 = i10 ^ 0x69;
                int i12 = (i10 & 0x69) << 1;
                int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
                stateA = i13 % 128;
                if ((i13 % 2 != 0 ? 1 : i8) != 1) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i10 = stateA + 109;
            stateB = i10 % 128;
            if ((i10 % 2 == 0 ? 62 : 54) != 62) {
                requireNonEmptyString(values[index],
                        decodeString(new int[]{}, 29).intern());
                // (index ^ 0x53) + ((index & 0x53) << 1) adds 83. Adding 0xffffffae, which is -82,
                // through 2(x | m) - (x ^ m) then leaves index + 1.
                int i11 = (index ^ 0x53) + ((index & 0x53) << 1);
                index = ((i11 | 0xffffffae) << 1) - (i11 ^ 0xffffffae);
            } else {
                requireNonEmptyString(values[index],
                        decodeString(new int[]{}, 96).intern());
                index = (index & 0x30) + (index | 0x30);
            }
            int i11 = stateA;
            int i12 = i11 | 0x4f;
            int i13 = (i12 << 1) - ~-(~(i11 & 0x4f) & i12) - 1;
            stateB = i13 % 128;
            int i14 = i13 % 2;
        }
    }

    /**
     * Recovers a string from pairs of ints. Each int splits into two chars, four chars at a time
     * pass through BlockCipher.transform with the key from keyInts, and the result is cut to
     * length chars. Callers intern the result, so equal messages share one String instance.
     */
    private static String decodeString(int[] encoded, int length) {
        char[] block = new char[4];
        // Each int yields two chars, its high 16 bits and its low 16 bits, so chars has twice as
        // many slots as encoded has ints. encoded needs an even count, because each pass also
        // reads encoded[index + 1].
        char[] chars = new char[encoded.length << 1];
        // Working on a clone keeps anything BlockCipher.transform does to its key array out of
        // keyInts, so every call starts from the same key.
        int[] key = (int[]) keyInts.clone();
        for (int index = 0; (index < encoded.length ? 0 : 1) != 1; index += 2) {
            int i2 = stateB + 9;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            int first = encoded[index];
            block[0] = (char) (first >> 16);
            block[1] = (char) first;
            int second = encoded[index + 1];
            block[2] = (char) (second >> 16);
            block[3] = (char) second;
            // Transforms the four-char block in place, with the false flag. The output is stored
            // at index * 2, so ints 0 and 1 fill chars 0 to 3, and ints 2 and 3 fill chars 4 to 7.
            BlockCipher.transform(block, key, false);
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        // length drops the trailing block chars: six ints give twelve chars, and a length of 10
        // keeps the first ten.
        String s = new String(chars, 0, length);
        int i1 = stateA + 93;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    /**
     * Rejects a null SecureString, or one whose stringLength() is 0 or less, with
     * IllegalArgumentException carrying message.
     */
    public static void requireNonEmptyText(SecureString entry, String message) {
        int i = stateB;
        int i1 = i & 0x61;
        int i2 = (i | 0x61) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        stateA = i4 % 128;
        if ((i4 % 2 != 0 ? 78 : 99) == 99) {
            // The null test comes first, so stringLength() is only called on a real entry.
            if ((entry != null ? 1 : 0) == 0 || entry.stringLength() <= 0) {
                throw new IllegalArgumentException(message);
            }
            int i5 = stateB;
            int i6 = i5 | 0x53;
            int i7 = (i6 << 1) - ~-(~(i5 & 0x53) & i6) - 1;
            stateA = i7 % 128;
            int i8 = i7 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same check as requireNonEmptyText, with the message taken from decodeString at length 42 or
     * 29 depending on the parity of i2.
     */
    public static void checkNonEmptyText(SecureString entry) {
        int i = stateA;
        int i1 = i & 0x2b;
        // 2 * ((i ^ 0x2b) | (i & 0x2b)) - (i ^ 0x2b) is 2(i | 0x2b) - (i ^ 0x2b) = i + 43.
        int i2 = ((i ^ 0x2b | i1) << 1) - ((i | 0x2b) & ~i1);
        stateB = i2 % 128;
        requireNonEmptyText(entry, ((i2 % 2 == 0 ? 0 : 1) != 1
                ? decodeString(new int[]{}, 42)
                : decodeString(new int[]{}, 29)).intern());
        int i3 = stateA;
        int i4 = i3 ^ 0x29;
        int i5 = (i3 & 0x29) << 1;
        int i6 = (i4 & i5) + (i5 | i4);
        stateB = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Decides whether text looks like Base64 content. It counts the characters found in an
     * alphabet string from decodeString, returns false on the first character that is neither in
     * the alphabet nor exempt, and otherwise accepts only a count divisible by 4.
     */
    public static boolean isValidEncoding(String text) {
        int i = stateA;
        int i1 = (i & 0x1f) + (i | 0x1f);
        stateB = i1 % 128;
        int i2 = i1 % 2;
        boolean valid = false;
        String alphabet;
        char[] chars;
        int length;
        int index;
        if ((i2 == 0 ? 0 : 1) != 0) {
            // The alphabet comes from decodeString, at length 65 or 59 depending on the parity of
            // i2. Its characters are the ones counted below.
            alphabet = decodeString(new int[]{}, 65).intern();
            chars = text.toCharArray();
            length = text.length();
            index = 0;
        } else {
            alphabet = decodeString(new int[]{}, 59).intern();
            chars = text.toCharArray();
            length = text.length();
            index = 1;
        }
        int i4 = stateB;
        int i5 = (i4 ^ 0x68) + ((i4 & 0x68) << 1) - 1;
        stateA = i5 % 128;
        int i6 = i5 % 2;
        int count = 0;
        while ((index < length ? 79 : 66) == 79) {
            int i8 = stateA;
            int i9 = i8 ^ 0x4d;
            int i10 = (i8 & 0x4d) << 1;
            int i11 = (i9 & i10) + (i10 | i9);
            stateB = i11 % 128;
            int i12 = i11 % 2;
            // A character found in alphabet raises count by one. (count & 0) is 0, so i15 equals
            // count, and (c & 1) + (c | 1) then gives count + 1.
            if ((alphabet.indexOf(chars[index]) == -1 ? 0 : 1) != 0) {
                int i13 = count & 0;
                int i14 = count ^ 0 | i13;
                int i15 = (i13 & i14) + (i14 | i13);
                int i16 = i15 & 1;
                count = i16 + (i15 ^ 1 | i16);
                int i17 = stateB;
                int i18 = (i17 & 0x77) + (i17 | 0x77);
                stateA = i18 % 128;
                int i19 = i18 % 2;
            } else {
                int i13 = stateA;
                int i14 = (i13 & 0x7b) + (i13 | 0x7b);
                int i15 = i14 % 128;
                stateB = i15;
                // A character outside alphabet returns false unless this condition exempts it.
                // '\r' is exempt on both parities, '\n' when i14 is odd, and '*' when it is even.
                if (((i14 % 2 == 0 ? 10 : 67) != 10 ? (chars[index] != '\n' ? 1 : 0) != 0 : (chars[index] != '*' ? 0 : 1) == 0)
                        && (chars[index] != '\r' ? 37 : 30) == 37) {
                    int i16 = i15 ^ 0x1b;
                    int i17 = ((i15 & 0x1b | i16) << 1) - ~-i16 - 1;
                    stateA = i17 % 128;
                    int i18 = i17 % 2;
                    return false;
                }
            }
            // (index & 3) + (index | 3) adds 3. Then ~x + 2x is x - 1, and 2x - x - 1 is x - 1
            // again, so index advances by one.
            int i13 = (index & 3) + (index | 3);
            int i14 = ~i13 + ((i13 & ~0) << 1);
            index = ((i14 | 0) << 1) - (i14 ^ 0) - 1;
            int i15 = stateB;
            int a1 = IntMath.combine(i15 ^ 0x2c, (i15 & 0x2c) << 1, 0, 1);
            stateA = a1 % 128;
            int i16 = a1 % 2;
        }
        // Accepts the text only when the number of alphabet characters is a multiple of 4, the
        // size of a Base64 group. Eight counted characters give true, six give false, and empty
        // text counts 0 and gives true.
        if ((count % 4 == 0 ? 32 : 9) != 9) {
            int i8 = stateA;
            int i9 = i8 & 0xf;
            int i10 = i8 | 0xf;
            int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
            stateB = i11 % 128;
            int i12 = i11 % 2;
            int i13 = i8 & 0x41;
            int i14 = ((i8 ^ 0x41 | i13) << 1) - ((i8 | 0x41) & ~i13);
            stateB = i14 % 128;
            int i15 = i14 % 2;
            valid = true;
        } else {
            int i8 = stateB;
            int i9 = (i8 ^ 0x38) + ((i8 & 0x38) << 1) - 1;
            stateA = i9 % 128;
            int i10 = i9 % 2;
        }
        int i8 = stateB;
        int i9 = i8 & 0x19;
        int i10 = i9 + (i8 ^ 0x19 | i9);
        stateA = i10 % 128;
        int i11 = i10 % 2;
        return valid;
    }

    /**
     * Joins arrays into one new array in argument order, skipping null entries. A first pass sums
     * the part lengths to size the result, and a second pass copies each part in with
     * arraycopyChecked.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        int i = stateA;
        int i1 = (i ^ 0x50) + ((i & 0x50) << 1) - 1;
        stateB = i1 % 128;
        int length;
        int index;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            length = arrays.length;
            index = 1;
        } else {
            length = arrays.length;
            index = 0;
        }
        int total = 0;
        // Sums the lengths of the non-null parts, since (total | n) + (total & n) is total + n.
        // index goes down 76, down 1, then up 78 through (x | 0x4e) + (x & 0x4e), a net step of
        // one.
        while ((index < length ? 23 : 36) != 36) {
            int i4 = stateA;
            int i5 = i4 & 0x13;
            int i6 = -(-(i4 ^ 0x13 | i5));
            int i7 = (i5 & i6) + (i5 | i6);
            stateB = i7 % 128;
            if ((i7 % 2 == 0 ? 0 : 1) == 1) {
                byte[] part = arrays[index];
                if ((part != null ? 1 : 0) == 1) {
                    int i8 = i4 & 0x4d;
                    int i9 = i8 - ~(i4 ^ 0x4d | i8) - 1;
                    int i10 = stateB = i9 % 128;
                    int i11 = i9 % 2;
                    int partLength = part.length;
                    total = (total | partLength) + (total & partLength);
                    int i12 = i10 + 110;
                    int i13 = (i12 & ~0) + (i12 | 0xffffffff);
                    stateA = i13 % 128;
                    int i14 = i13 % 2;
                }
                index -= 76;
                int i8 = index - 1;
                index = (i8 | 0x4e) + (i8 & 0x4e);
                int i9 = stateB;
                int i10 = (i9 & 0x55) + (i9 | 0x55);
                stateA = i10 % 128;
                int i11 = i10 % 2;
                continue;
            }
            byte[] part = arrays[index];
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // total, from the first pass, sets the exact size of result, and offset advances through
        // it part by part.
        byte[] result = new byte[total];
        int count = arrays.length;
        int i4 = stateB + 119;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        int current = 0;
        int offset = 0;
        while ((current < count ? 0 : 1) != 1) {
            int i8 = stateB;
            int i9 = i8 ^ 0x11;
            int i10 = (i8 & 0x11 | i9) << 1;
            int i11 = -i9;
            int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
            int i13 = i12 % 128;
            stateA = i13;
            int i14 = i12 % 2;
            byte[] part = arrays[current];
            if ((part != null ? 36 : 56) != 56) {
                int i15 = (i13 ^ 0x6d) + ((i13 & 0x6d) << 1);
                stateB = i15 % 128;
                if ((i15 % 2 == 0 ? 44 : 89) != 44) {
                    // Copies part into result at offset. offset then grows by part.length, because
                    // ((o | n) & ~(o & n)) + 2(o & n) = o + n. Parts {1,2}, null and {3} give
                    // total 3, copy offsets 0 and 2, and result {1,2,3}.
                    arraycopyChecked(part, 0, result, offset, part.length);
                    int partLength = part.length;
                    int i16 = offset & partLength;
                    offset = ((offset | partLength) & ~i16) + (i16 << 1);
                } else {
                    arraycopyChecked(part, 0, result, offset, part.length);
                    offset %= part.length;
                }
            }
            // (c & 0x59) + (c | 0x59) adds 89, and the following 0xffffffa8 step adds ~0x57, which
            // is -88, so current advances by one.
            int i15 = current & 0x59;
            int i16 = i15 - ~-(-(current ^ 0x59 | i15)) - 1;
            int i17 = i16 & ~0x57;
            int i18 = i16 ^ 0xffffffa8 | i17;
            current = ((i17 & i18) << 1) + (i17 ^ i18);
            int i19 = stateB;
            int i20 = i19 & 0xd;
            int i21 = (i19 ^ 0xd | i20) << 1;
            int i22 = -((i19 | 0xd) & ~i20);
            int i23 = (i21 & i22) + (i22 | i21);
            stateA = i23 % 128;
            int i24 = i23 % 2;
        }
        int i8 = stateB + 76 - 1;
        stateA = i8 % 128;
        if ((i8 % 2 != 0 ? 45 : 30) == 30) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Copies up to count bytes from src at srcPos to dest at destPos, one byte at a time, and
     * returns dest. A null array or a negative position raises IllegalArgumentException without a
     * message.
     */
    public static byte[] arraycopyChecked(byte[] src, int srcPos, byte[] dest, int destPos, int count) {
        int i3 = stateB;
        int i4 = i3 & 0x5d;
        int i5 = (i3 | 0x5d) & ~i4;
        int i6 = i4 << 1;
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        int i8 = i7 % 128;
        stateA = i8;
        check: {
            if ((i7 % 2 != 0 ? 0 : 1) != 0) {
                // A null src breaks out to the IllegalArgumentException at the end. The same holds
                // for a null dest and for negative srcPos or destPos in the checks that follow.
                if ((src != null ? 0 : 1) == 1) {
                    break check;
                }
            } else {
                int i9;
                try {
                    int i10 = 85 / 0;
                    i9 = src != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (i9 == 0) {
                    break check;
                }
            }
            if ((dest != null ? 91 : 47) == 91) {
                int i9 = (i8 ^ 0x6b) + ((i8 & 0x6b) << 1);
                int i10 = i9 % 128;
                stateB = i10;
                int i11 = i9 % 2;
                if ((srcPos >= 0 ? 1 : 0) == 1) {
                    int i12 = ((i10 | 0x7b) << 1) - (i10 ^ 0x7b);
                    stateA = i12 % 128;
                    if ((i12 % 2 != 0 ? 1 : 0) != 0) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Both start positions are now known to be non-negative. count itself is never
                    // checked, so zero or a negative count copies nothing and returns dest
                    // unchanged.
                    if (destPos >= 0) {
                        int i13 = (i10 & 0x66) + (i10 | 0x66) - 1;
                        stateA = i13 % 128;
                        int i14 = i13 % 2;
                        int copied = 0;
                        while (true) {
                            // The loop runs while copied < count and both positions still lie
                            // inside their arrays, so a copy that would run past either end stops
                            // short instead of throwing. With src of length 5, srcPos 3 and count
                            // 4, it copies src[3] and src[4] and stops.
                            if ((copied < count ? 0 : 1) == 0) {
                                int i16 = stateA;
                                int i17 = ((i16 ^ 0x13 | i16 & 0x13) << 1) - (~i16 & 0x13 | i16 & ~0x13);
                                int i18 = i17 % 128;
                                stateB = i18;
                                if ((i17 % 2 == 0 ? 0 : 1) != 1) {
                                    int length = src.length;
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                if ((srcPos < src.length ? 1 : 0) != 0) {
                                    int i19 = i18 + 120 - 1;
                                    stateA = i19 % 128;
                                    int i20 = i19 % 2;
                                    if ((destPos < dest.length ? 1 : 0) == 1) {
                                        int i21 = ((i18 | 5) << 1) - (i18 ^ 5);
                                        stateA = i21 % 128;
                                        int i22 = i21 % 2;
                                        dest[destPos] = src[srcPos];
                                        // srcPos steps by (a | 1) + (a & 1) = a + 1. destPos gains
                                        // 33 and then adds ~0x1f, which is -32, a net step of one.
                                        // copied gains 3 and then loses 2.
                                        srcPos = (srcPos | 1) + (srcPos & 1);
                                        int i23 = destPos & 0x21;
                                        int i24 = ((destPos | 0x21) & ~i23) + (i23 << 1);
                                        int i25 = i24 & 0x1f | ~i24 & ~0x1f;
                                        int i26 = -(-((i24 & ~0x1f) << 1));
                                        destPos = (i26 | i25) + (i25 & i26);
                                        copied += 3;
                                        int i27 = copied - 1;
                                        copied = (i27 | 0xffffffff) + (i27 & ~0);
                                        int i28 = i18 & 0x6d;
                                        int i29 = i28 + (i18 ^ 0x6d | i28);
                                        stateA = i29 % 128;
                                        int i30 = i29 % 2;
                                        continue;
                                    }
                                }
                            }
                            int i16 = stateB;
                            int i17 = i16 & 0x3f;
                            int i18 = i17 - ~-(-(i16 ^ 0x3f | i17)) - 1;
                            stateA = i18 % 128;
                            int i19 = i18 % 2;
                            // Returns the same dest array that was passed in, now filled over the
                            // copied range.
                            return dest;
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Overwrites every byte of a non-null array with zero using Arrays.fill. A null array skips
     * the fill, and only the counters change.
     */
    public static void clearBytes(byte[] bytes) {
        int i = stateA;
        int i1 = i & 0x39;
        int i2 = -(-(i ^ 0x39 | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        stateB = i4;
        if ((i3 % 2 == 0 ? 51 : 93) != 51) {
            if ((bytes != null ? 64 : 84) == 64) {
                int i5 = (i4 & 0x6f) + (i4 | 0x6f);
                stateA = i5 % 128;
                if (i5 % 2 != 0) {}
                Arrays.fill(bytes, (byte) 0);
                int i6 = stateB;
                int i7 = (i6 & ~0x35 | ~i6 & 0x35) + ((i6 & 0x35) << 1);
                stateA = i7 % 128;
                int i8 = i7 % 2;
            }
            int i5 = stateB;
            int i6 = ((i5 | 0x63) << 1) - (~i5 & 0x63 | i5 & ~0x63);
            stateA = i6 % 128;
            int i7 = i6 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Rewrites chars in place from both ends toward the middle, using a char mask that starts at
     * chars[0] + cachedValue and grows by 3 per pair. The final mask is stored back in
     * cachedValue. An empty array leaves chars and cachedValue unchanged.
     */
    public static void scrambleChars(char[] chars) {
        int i = stateA;
        int i1 = i & 0x7d;
        int i2 = -(-(i ^ 0x7d | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        stateB = i4;
        int i5 = i3 % 2 == 0 ? 2 : 61;
        int i6 = 0;
        check: {
            if (i5 != 61) {
                int i7;
                try {
                    int i8 = 94 / 0;
                    i7 = chars != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (i7 != 1) {
                    break check;
                }
            } else if ((chars != null ? 0 : 1) != 0) {
                break check;
            }
            int i7 = ((i4 | 3) << 1) - ~-(i4 & ~3 | ~i4 & 3) - 1;
            stateA = i7 % 128;
            if ((i7 % 2 != 0 ? 1 : 0) != 0) {
                int length = chars.length;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // An empty array skips all the work below, so cachedValue keeps its previous value.
            if (chars.length > 0) {
                char c = chars[0];
                int i8 = cachedValue;
                int i9 = c & i8;
                // 2(c | k) - (c ^ k) equals c + k, so the starting mask is chars[0] + cachedValue,
                // truncated to 16 bits. For example, chars[0] 'A' (65) with cachedValue 10 starts
                // the mask at 75.
                char mask = (char) (((c ^ i8 | i9) << 1) - ~-((c | i8) & ~i9) - 1);
                int length = chars.length;
                // (n & ~0) + (n | -1) is n - 1, the last index. head moves up from 0 while tail
                // moves down from there.
                int tail = (length & ~0) + (length | 0xffffffff);
                int i11 = i4 & ~0x65 | ~i4 & 0x65;
                int i12 = (i4 & 0x65) << 1;
                int i13 = (i11 & i12) + (i12 | i11);
                stateA = i13 % 128;
                int i14 = i13 % 2;
                int head = 0;
                // Each pass rewrites chars[tail], then chars[head]. A zero at head zeroes the tail
                // slot, and a zero in the new tail slot zeroes the head slot. Length 4 runs passes
                // on (0,3) and (1,2). Length 5 runs (0,4) and (1,3) and leaves index 2 for the
                // step after the loop.
                while ((head < tail ? 48 : 47) != 47) {
                    int i16 = stateA;
                    int i17 = i16 & ~0x4d | ~i16 & 0x4d;
                    int i18 = -(-((i16 & 0x4d) << 1));
                    int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
                    int i20 = i19 % 128;
                    stateB = i20;
                    tailDone: {
                        clearTail: {
                            if ((i19 % 2 == 0 ? 66 : 90) != 90) {
                                char c2 = chars[tail];
                                chars[head] &= chars[head % 0];
                                char c3 = chars[tail >>> 0];
                                int i21 = c2 & c3;
                                chars[tail] = (char) ((c2 | c3) & ~i21 | i21);
                                if ((chars[head] != '\0' ? 52 : 16) != 52) {
                                    break clearTail;
                                }
                            } else {
                                char c2 = chars[tail];
                                char c3 = chars[head];
                                int i21 = head & 1;
                                int i22 = -(-(head ^ 1 | i21));
                                // On this parity each end is first ANDed with its inward
                                // neighbour. (h & 1) + (h | 1) indexes chars[head + 1], and (t &
                                // -1) + (t | -1) indexes chars[tail - 1].
                                chars[head] = (char) (c3 & chars[((i21 | i22) << 1) - (i21 ^ i22)]);
                                int i23 = tail & ~0;
                                int i24 = tail | 0xffffffff;
                                chars[tail] = (char) (c2 & chars[(i23 & i24) + (i23 | i24)]);
                                if ((chars[head] != '\0' ? 0 : 1) == 1) {
                                    break clearTail;
                                }
                            }
                            int i21 = i20 ^ 0x6f;
                            int i22 = (i20 & 0x6f) << 1;
                            int i23 = ((i21 | i22) << 1) - (i21 ^ i22);
                            stateA = i23 % 128;
                            if ((i23 % 2 != 0 ? 48 : 63) != 48) {
                                char c2 = chars[tail];
                                // (~mask & c) | (~c & mask) is c ^ mask. The tail char is XORed
                                // with mask on this parity and ANDed with it on the other.
                                int i24 = (mask & 0 | ~mask & ~0) & c2;
                                int i25 = (~c2 & ~0 | c2 & 0) & mask;
                                chars[tail] = (char) (i25 & i24 | i24 ^ i25);
                            } else {
                                chars[tail] &= mask;
                            }
                            int i24 = (i20 & 0x16) + (i20 | 0x16) - 1;
                            stateA = i24 % 128;
                            int i25 = i24 % 2;
                            break tailDone;
                        }
                        chars[tail] = '\0';
                        int i21 = i20 & ~0x77 | ~i20 & 0x77;
                        int i22 = (i20 & 0x77) << 1;
                        int i23 = ((i21 | i22) << 1) - (i22 ^ i21);
                        stateA = i23 % 128;
                        int i24 = i23 % 2;
                    }
                    int i21 = mask & 3;
                    // (m & 3) + (m | 3) equals m + 3, so the mask grows by 3 between the tail
                    // write and the head write of each pass.
                    mask = (char) (i21 + (mask ^ 3 | i21));
                    char c2 = chars[tail];
                    if ((c2 != '\0' ? 45 : 90) != 90) {
                        int i22 = stateA;
                        int i23 = i22 & 0x19;
                        int i24 = (i22 ^ 0x19 | i23) << 1;
                        int i25 = -((i22 | 0x19) & ~i23);
                        int i26 = (i24 & i25) + (i25 | i24);
                        stateB = i26 % 128;
                        if ((i26 % 2 == 0 ? 0 : 1) != 1) {
                            // The head slot becomes the new tail char XORed with mask | 0x51 on
                            // this parity, or with mask ^ 0x50 on the other. Both XOR results are
                            // rebuilt from AND, OR and NOT forms.
                            int i27 = mask & ~0x51 | ~mask & 0x51;
                            int i28 = mask & 0x51;
                            int i29 = i27 & i28 | i27 ^ i28;
                            int i30 = c2 & i29;
                            chars[head] = (char) ((c2 ^ i29 | i30) & (~(i30 & ~0) & (i30 | 0xffffffff)));
                        } else {
                            int i27 = mask & 0x50;
                            int i28 = (i27 | 0xffffffff) & ~(i27 & ~0) & (mask | 0x50);
                            int i29 = ~i28 & c2;
                            int i30 = (c2 | 0xffffffff) & ~(c2 & ~0) & i28;
                            chars[head] = (char) (i30 & i29 | i29 ^ i30);
                        }
                    } else {
                        chars[head] = '\0';
                        int i22 = stateA + 116;
                        int i23 = ~i22 + ((i22 & ~0) << 1);
                        stateB = i23 % 128;
                        int i24 = i23 % 2;
                    }
                    int i22 = ((head | 0x21) << 1) - ~-(~head & 0x21 | head & ~0x21) - 1;
                    int i23 = i22 & ~0x1f;
                    // head gains 33 and then adds ~0x1f, which is -32, a net step of one. tail
                    // becomes 2t + ~t, which is t - 1.
                    head = i23 - ~-(-(i22 ^ 0xffffffe0 | i23)) - 1;
                    tail = ((tail & ~0) << 1) + ~tail;
                    int i24 = stateB;
                    int i25 = i24 ^ 0x13;
                    int i26 = ((i24 & 0x13 | i25) << 1) - i25;
                    stateA = i26 % 128;
                    int i27 = i26 % 2;
                }
                // An odd length leaves head equal to tail on the middle char. The mask is raised
                // by one, through (m & 1) + (m | 1), and the char is XORed with it in place.
                if ((head == tail ? 1 : i6) != 0) {
                    int i16 = stateB;
                    int i17 = ((i16 ^ 0x21 | i16 & 0x21) << 1) - (~i16 & 0x21 | i16 & ~0x21);
                    int i18 = i17 % 128;
                    stateA = i18;
                    int i19 = i17 % 2;
                    char c2 = chars[tail];
                    int i20 = mask & 1;
                    int i21 = mask ^ 1 | i20;
                    mask = (char) ((i20 & i21) + (i21 | i20));
                    chars[head] = (char) ((c2 | 0xffffffff) & ~(c2 & ~0) & mask | ~(mask & ~0) & (mask | 0xffffffff) & c2);
                    int i22 = i18 & 0x13;
                    int i23 = i22 - ~(i18 ^ 0x13 | i22) - 1;
                    stateB = i23 % 128;
                    int i24 = i23 % 2;
                }
                // The final mask becomes the next seed for applyKeyMask or scrambleChars, so the
                // same input can come out differently on a later call.
                cachedValue = mask;
                int i16 = stateB;
                int i17 = (i16 & 0x39) - ~-(-(i16 | 0x39)) - 1;
                stateA = i17 % 128;
                int i18 = i17 % 2;
                return;
            }
        }
        int i7 = stateA;
        int i8 = ((i7 ^ 0x59 | i7 & 0x59) << 1) - ~-(~i7 & 0x59 | i7 & ~0x59) - 1;
        stateB = i8 % 128;
        int i9 = i8 % 2;
    }

    /**
     * Base64-encodes value.toByteArray() with the given Android Base64 flags and returns the text.
     * It also runs the encoded bytes through applyKeyMask, which advances cachedValue.
     */
    public static String encodeBase64(BigValue value, int flags) {
        byte[] encoded = Base64.encode(value.toByteArray(), flags);
        // The String is built from encoded before applyKeyMask rewrites that array, so the
        // returned text keeps the unmasked Base64 characters. new String(byte[]) uses the platform
        // default charset, and plain ASCII Base64 output survives it unchanged.
        String s = new String(encoded);
        applyKeyMask(encoded);
        int i1 = stateA;
        int i2 = i1 & 0x11;
        int i3 = i1 | 0x11;
        int i4 = (i2 & i3) + (i3 | i2);
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    /**
     * Wraps millis in a new java.util.Date. The counter update after it does not touch the result.
     */
    public static Date toDate(long millis) {
        Date date = new Date(millis);
        int i = stateA;
        int i1 = (i ^ 0x7b) + ((i & 0x7b) << 1);
        stateB = i1 % 128;
        int i2 = i1 % 2;
        return date;
    }

    /**
     * Turns a hex string into bytes with HexCodec.decode. On one parity, an odd-length string is
     * first given a one-character prefix.
     */
    public static byte[] hexToBytes(String hex) {
        int i = stateA;
        int i1 = (i & 0x44) + (i | 0x44) - 1;
        stateB = i1 % 128;
        // When i1 is odd, the test is an odd digit count. In that case the one-character string
        // from decodeString is put in front, so "abc" becomes four characters before decoding.
        if ((i1 % 2 == 0 ? 1 : 0) != 0 ? hex.length() + 3 != 0 : hex.length() % 2 != 0) {
            byte[] bytes = HexCodec.decode(decodeString(new int[]{}, 1).intern() + hex);
            int i2 = stateA;
            int i3 = i2 & 0x61;
            int i4 = (i2 | 0x61) & ~i3;
            int i5 = -(-(i3 << 1));
            int i6 = (i4 & i5) + (i5 | i4);
            stateB = i6 % 128;
            if ((i6 % 2 == 0 ? 58 : 25) != 58) {
                return bytes;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // An even-length string goes to HexCodec.decode unchanged.
        byte[] bytes = HexCodec.decode(hex);
        int i2 = stateB + 61;
        stateA = i2 % 128;
        if ((i2 % 2 != 0 ? 81 : 54) != 54) {
            try {
                int i3 = 33 / 0;
                return bytes;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bytes;
    }

    /**
     * Walks arrays in index order and passes each visited array to applyKeyMask. Each call starts
     * from the cachedValue left by the previous one, so the arrays are masked as a chain.
     */
    public static void wipeAll(byte[]... arrays) {
        int i = stateB;
        int i1 = i + 30 - 1;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        int length = arrays.length;
        int h1 = BitMixer.combine(i, 49, -1, -1);
        stateA = h1 % 128;
        int i3 = h1 % 2;
        int index = 0;
        while ((index < length ? 64 : 69) == 64) {
            int i5 = stateA;
            int i6 = i5 & ~0x6b | ~i5 & 0x6b;
            int i7 = -(-((i5 & 0x6b) << 1));
            int i8 = (i6 & i7) + (i7 | i6);
            stateB = i8 % 128;
            // Both branches mask the current array. Which one runs depends on the parity of i8,
            // and the two branches step index differently.
            if ((i8 % 2 == 0 ? 61 : 7) != 7) {
                applyKeyMask(arrays[index]);
                int i9 = (index ^ 0x1d) - ~((index & 0x1d) << 1) - 1;
                int i10 = (i9 | 9) << 1;
                int i11 = -(~i9 & 9 | i9 & ~9);
                index = ((i10 & i11) << 1) + (i10 ^ i11);
                continue;
            }
            applyKeyMask(arrays[index]);
            // (index ^ 1 | index & 1) + (index & 1) is (index | 1) + (index & 1), which is index +
            // 1.
            int i9 = index & 1;
            index = (index ^ 1 | i9) + i9;
        }
        int i5 = stateB;
        int i6 = (i5 ^ 3) + ((i5 & 3) << 1);
        stateA = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Reports whether the device has an active, connected network, through
     * ConnectivityManager.getActiveNetworkInfo.
     */
    public static boolean isNetworkConnected() {
        try {
            int i = stateA;
            boolean connected = true;
            int i1 = (i ^ 0x6b | i & 0x6b) << 1;
            int i2 = -(~i & 0x6b | i & ~0x6b);
            int i3 = (i1 & i2) + (i2 | i1);
            stateB = i3 % 128;
            int i4 = i3 % 2;
            // ContextHolder supplies the Context that the reflective call below is made on.
            Context context = ContextHolder.getContext();
            String s = decodeString(new int[]{}, 12)
                    .intern();
            Object service;
            try {
                Object[] os = {s};
                byte[] table = keyTable;
                // Invokes, on the Context, a method found by a decoded name that takes one String,
                // passing the 12-character string from decodeString. The result is cast to
                // ConnectivityManager, so any other result type fails with ClassCastException.
                service = Class.forName(decodeName((byte) table[12], (byte) table[80], (byte) table[3]))
                        .getMethod(decodeName((byte) table[14], (byte) 50, (byte) -table[38]), String.class).invoke(context, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // getActiveNetworkInfo returns null when there is no default network. Calling it needs
            // the ACCESS_NETWORK_STATE permission.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) service).getActiveNetworkInfo();
            done: {
                notConnected: {
                    // connected stays true only when an active network exists and its
                    // isConnected() returns true. A null NetworkInfo, or a false isConnected(),
                    // reaches connected = false.
                    if ((activeNetworkInfo != null ? 0 : 1) != 1) {
                        int i5 = stateB;
                        int i6 = i5 & 0x6d;
                        int i7 = -(-(i5 ^ 0x6d | i6));
                        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                        stateA = i8 % 128;
                        if ((i8 % 2 != 0 ? 0 : 1) != 1) {
                            boolean isConnected = activeNetworkInfo.isConnected();
                            int i9;
                            try {
                                int i10 = 13 / 0;
                                i9 = isConnected ? 95 : 71;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (i9 != 95) {
                                break notConnected;
                            }
                        } else if ((activeNetworkInfo.isConnected() ? 64 : 25) == 25) {
                            break notConnected;
                        }
                        int i9 = stateA;
                        int i10 = i9 & 0x7b;
                        int i11 = ((i9 ^ 0x7b | i10) << 1) - ((i9 | 0x7b) & ~i10);
                        stateB = i11 % 128;
                        int i12 = i11 % 2;
                        break done;
                    }
                }
                int i5 = stateB;
                int i6 = (i5 ^ 0x23) + ((i5 & 0x23) << 1);
                stateA = i6 % 128;
                int i7 = i6 % 2;
                connected = false;
            }
            int i5 = stateB + 75;
            stateA = i5 % 128;
            if ((i5 % 2 != 0 ? 20 : 74) == 74) {
                return connected;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // Rethrows whatever the reflective lookup or the system calls threw, unchanged.
            throw rethrowAsRuntimeException(undeclared);
        }
    }

    /**
     * Runs applyKeyMask on the byte[] value of each entry, through the entrySet iterator, chaining
     * cachedValue from entry to entry. Keys are left untouched, and a null map skips the loop.
     */
    public static void wipeValues(Map<?, byte[]> map) {
        int i = stateA;
        int i1 = i & ~0x53 | ~i & 0x53;
        int i2 = -(-((i & 0x53) << 1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        stateB = i3 % 128;
        if ((i3 % 2 == 0 ? 26 : 90) != 26) {
            if ((map != null ? 29 : 70) != 70) {
                Iterator iterator = map.entrySet().iterator();
                int i4 = stateA;
                // (i ^ 0x60) + ((i & 0x60) << 1) adds 96, and ((x | -1) << 1) - ~x is x - 1, so
                // stateB becomes (stateA + 95) % 128.
                int i5 = (i4 ^ 0x60) + ((i4 & 0x60) << 1);
                int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
                stateB = i6 % 128;
                int i7 = i6 % 2;
                while ((iterator.hasNext() ? 60 : 78) == 60) {
                    int i8 = stateB;
                    int i9 = i8 & 0x53;
                    int i10 = ((i8 | 0x53) & ~i9) - ~(i9 << 1) - 1;
                    stateA = i10 % 128;
                    if ((i10 % 2 != 0 ? 59 : 43) != 59) {
                        applyKeyMask((byte[]) ((Map.Entry) iterator.next()).getValue());
                        continue;
                    }
                    applyKeyMask((byte[]) ((Map.Entry) iterator.next()).getValue());
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int i4 = stateA;
            int i5 = i4 & 0x63;
            int i6 = i5 + (i4 ^ 0x63 | i5);
            stateB = i6 % 128;
            int i7 = i6 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Packs the non-null parts into one array, each part followed by a zero byte. It records each
     * part's length in lengths, the matching slot of lengths for each index.
     */
    public static byte[] concatWithLengths(byte[][] arrays, int[] lengths) {
        int i = stateB;
        int i1 = ((i | 0x43) << 1) - (i ^ 0x43);
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // requireAllNonNull turns a null lengths into IllegalArgumentException. An empty lengths
        // array is rejected next with IllegalStateException, because even the empty-input path
        // below writes lengths[0].
        requireAllNonNull(new Object[]{lengths});
        if (lengths.length <= 0) {
            throw new IllegalStateException(decodeString(new int[]{}, 13).intern());
        }
        byte[] result;
        build: {
            // A null or empty arrays skips the build and produces the one-byte result {0}, with
            // lengths[0] set to 0.
            if ((arrays != null ? 73 : 49) == 73) {
                int i3 = stateA + 5;
                int i4 = i3 % 128;
                stateB = i4;
                int i5 = i3 % 2;
                if ((arrays.length > 0 ? 1 : 0) != 0) {
                    int i6 = i4 ^ 0x71;
                    int i7 = (i4 & 0x71) << 1;
                    int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
                    stateA = i8 % 128;
                    int i9 = i8 % 2;
                    int i10 = (i4 ^ 0x79) + ((i4 & 0x79) << 1);
                    stateA = i10 % 128;
                    int i11 = i10 % 2;
                    int index = 0;
                    int total = 0;
                    while ((index < arrays.length ? 0 : 1) == 0) {
                        int i14 = stateB;
                        int i15 = (i14 & 0x6d) + (i14 | 0x6d);
                        int i16 = i15 % 128;
                        stateA = i16;
                        int i17 = i15 % 2;
                        // Each part adds its length plus one. total - ~-(~n) - 1 - 0 - 1 works out
                        // to total + n, and (x | 1) + (x & 1) adds the 1. A null part counts as
                        // length 0 and still adds 1, so parts {1,2}, null and {3} give 3 + 1 + 2 =
                        // 6.
                        int i18 = -(-(arrays[index] != null ? arrays[index].length : 0));
                        int i19 = total - ~-(~i18 & ~0 | i18 & 0) - 1 - 0 - 1;
                        int i20 = i19 & 1;
                        int i21 = -(-(i19 | 1));
                        total = (i21 | i20) + (i20 & i21);
                        int i22 = index & 5;
                        int i23 = index | 5;
                        // (index & 5) + (index | 5) adds 5, and the trailing -2 - 1 - 0 - 1 takes
                        // 4 away, a net step of one.
                        index = (i22 ^ i23) + ((i23 & i22) << 1) - 2 - 1 - 0 - 1;
                        int i24 = i16 & 0x7b;
                        int i25 = (i16 | 0x7b) & ~i24;
                        int i26 = -(-(i24 << 1));
                        int i27 = ((i25 | i26) << 1) - (i25 ^ i26);
                        stateB = i27 % 128;
                        int i28 = i27 % 2;
                    }
                    result = new byte[total];
                    int i14 = stateA + 103 - 1;
                    int i15 = ~i14 + ((i14 & ~0) << 1);
                    stateB = i15 % 128;
                    int i16 = i15 % 2;
                    int current = 0;
                    int offset = 0;
                    while ((current < arrays.length ? 1 : 0) == 1) {
                        int i19 = stateB;
                        int i20 = i19 & 0x21;
                        int i21 = i20 + (i19 ^ 0x21 | i20);
                        int i22 = i21 % 128;
                        stateA = i22;
                        int i23 = i21 % 2;
                        byte[] part = arrays[current];
                        int partLength;
                        if ((part != null ? 1 : 0) != 0) {
                            int i24 = (i22 ^ 0x19) + ((i22 & 0x19) << 1);
                            stateB = i24 % 128;
                            int i25 = i24 % 2;
                            partLength = part.length;
                            i22 += 67;
                            int i26 = i22 - 1;
                            int i27 = ~i26 + ((i26 & ~0) << 1);
                            stateB = i27 % 128;
                            int i28 = i27 % 2;
                        } else {
                            int i24 = (i19 & ~0x53 | ~i19 & 0x53) + ((i19 & 0x53) << 1);
                            stateA = i24 % 128;
                            int i25 = i24 % 2;
                            partLength = 0;
                        }
                        // lengths must have at least as many slots as arrays has parts. Each slot
                        // receives its part's byte count, or 0 for a null part.
                        lengths[current] = partLength;
                        int i24 = stateB;
                        int i25 = (i24 ^ 0x14) + ((i24 & 0x14) << 1);
                        int i26 = ((i25 | 0xffffffff) << 1) - ~i25;
                        stateA = i26 % 128;
                        int i27 = i26 % 2;
                        int byteIndex = 0;
                        while ((byteIndex < partLength ? 93 : 41) != 41) {
                            int i29 = stateA;
                            int i30 = ((i29 | 5) << 1) - (i29 ^ 5);
                            stateB = i30 % 128;
                            int i31 = i30 % 2;
                            // byteIndex goes down 89, down 1, then up 91, a net step of one.
                            // offset gains 35 and then adds ~0x21, which is -34, also a net step
                            // of one.
                            result[offset] = arrays[current][byteIndex];
                            byteIndex -= 89;
                            int i32 = byteIndex - 1;
                            byteIndex = (i32 | 0x5b) + (i32 & 0x5b);
                            int i33 = ((offset | 0x23) << 1) - (offset ^ 0x23);
                            offset = (i33 & ~0x21) + (i33 | 0xffffffde);
                            int i34 = i29 ^ 0x41;
                            int i35 = (i29 & 0x41) << 1;
                            int i36 = (i34 ^ i35) + ((i35 & i34) << 1);
                            stateB = i36 % 128;
                            int i37 = i36 % 2;
                        }
                        // A zero byte follows every part, null parts included. The example gives
                        // {1,2,0,0,3,0}, with lengths {2,0,1}.
                        result[offset] = 0;
                        offset = ((offset & 1) << 1) + (offset ^ 1);
                        int i29 = current & 1;
                        // 2(c | 1) - (c ^ 1) equals c + 1, so current moves to the next part.
                        current = ((current ^ 1 | i29) << 1) - ~-((current | 1) & ~i29) - 1;
                        int i30 = stateB;
                        int i31 = i30 & 0x11;
                        int i32 = -(-(i30 | 0x11));
                        int i33 = (i31 ^ i32) + ((i32 & i31) << 1);
                        stateA = i33 % 128;
                        int i34 = i33 % 2;
                    }
                    int i19 = stateA;
                    int i20 = i19 & 0x6b;
                    int i21 = -(-(i19 ^ 0x6b | i20));
                    int i22 = (i20 & i21) + (i21 | i20);
                    stateB = i22 % 128;
                    int i23 = i22 % 2;
                    break build;
                }
            }
            // The shared result for absent or empty input: lengths[0] set to 0 and one zero byte.
            lengths[0] = 0;
            result = new byte[]{0};
            int i3 = stateB + 124 - 1;
            stateA = i3 % 128;
            int i4 = i3 % 2;
        }
        int i3 = stateB;
        int i4 = i3 & 0x3b;
        int i5 = -(-(i3 ^ 0x3b | i4));
        int i6 = (i4 & i5) + (i5 | i4);
        stateA = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }

    /**
     * Builds one string from a throwable and the chain of throwables reachable from it. Each
     * throwable's text is preceded by a decoded separator. A null exception returns null.
     */
    public static String stackTraceToString(Exception exception) {
        try {
            Object current = exception;
            int i = stateA;
            int i1 = i & 0x55;
            int i2 = i1 + (i ^ 0x55 | i1);
            stateB = i2 % 128;
            int i3 = i2 % 2;
            if (exception != null) {
                String result = new String();
                int i4 = stateA;
                int i5 = i4 ^ 0x45;
                int i6 = i4 & 0x45;
                while (true) {
                    int i7 = i5 + (i6 << 1);
                    stateB = i7 % 128;
                    int i8 = i7 % 2;
                    if (current != null) {
                        StringWriter writer = new StringWriter();
                        PrintWriter printWriter = new PrintWriter(writer);
                        int variant;
                        byte[] table;
                        try {
                            Object[] os = new Object[1];
                            variant = 0;
                            os[0] = printWriter;
                            Class<Throwable> c = Throwable.class;
                            table = keyTable;
                            byte b = (byte) table[7];
                            // Invokes, on the current throwable, a Throwable method that takes a
                            // PrintWriter, under a name decoded from keyTable. Its output lands in
                            // writer, which backs printWriter.
                            c.getMethod(decodeName(b, (byte) (b | 0x23), (byte) table[33]), PrintWriter.class).invoke(current, os);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int hasCause;
                        try {
                            // A second no-argument Throwable method, also named through
                            // decodeName, supplies the next throwable. The loop ends when it
                            // returns null.
                            current = Throwable.class.getMethod(decodeName((byte) table[14], (byte) table[12], (byte) table[27]), null)
                                    .invoke(current, null);
                            hasCause = current == null ? 0 : 1;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String s1;
                        // The text put before this throwable's output depends on what follows. If
                        // another throwable follows, it is a 14-character decoded string.
                        // Otherwise it is a 12- or 15-character one, chosen by the parity of i12.
                        if (hasCause != 0) {
                            s1 = result.concat(decodeString(new int[]{}, 14).intern());
                            int i11 = stateA;
                            int i12 = i11 ^ 0x4f;
                            int i13 = (i11 & 0x4f | i12) << 1;
                            int i14 = -i12;
                            int i15 = ((i13 | i14) << 1) - (i13 ^ i14);
                            stateB = i15 % 128;
                            int i16 = i15 % 2;
                        } else {
                            int i11 = stateB;
                            int i12 = (i11 ^ 0x75) + ((i11 & 0x75) << 1);
                            stateA = i12 % 128;
                            if (i12 % 2 != 0) {
                                variant = 1;
                            }
                            int[] is = {};
                            s1 = result.concat((variant != 1 ? decodeString(is, 12) : decodeString(is, 15)).intern());
                            int i13 = stateA;
                            int i14 = (i13 & 0x64) + (i13 | 0x64);
                            int i15 = ((i14 | 0xffffffff) << 1) - ~i14;
                            stateB = i15 % 128;
                            int i16 = i15 % 2;
                        }
                        // The separator comes first, then the captured text. A chain of two
                        // throwables therefore yields separator, first text, separator, second
                        // text.
                        result = s1.concat(writer.toString());
                        int i11 = stateA + 36;
                        // For the next pass, i7 becomes ~x + 2x, which is x - 1, so stateB becomes
                        // (stateA + 35) % 128.
                        i5 = ~i11;
                        i6 = i11 & ~0;
                        continue;
                    }
                    int i9 = stateB + 19 - 1;
                    int i10 = ((i9 | 0xffffffff) << 1) - ~i9;
                    stateA = i10 % 128;
                    int i11 = i10 % 2;
                    return result;
                }
            }
            int i4 = ((i | 0x69) << 1) - (i ^ 0x69);
            stateB = i4 % 128;
            int i5 = i4 % 2;
            return null;
        } catch (Throwable undeclared) {
            throw rethrowAsRuntimeException(undeclared);
        }
    }

    /**
     * Encodes text with the platform default charset into a new array that is one byte longer,
     * with a trailing zero.
     */
    public static byte[] toBytes(String text) {
        int i = stateA;
        int i1 = i & 7;
        int i2 = (i | 7) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        int i5 = i4 % 128;
        stateB = i5;
        int i6 = i4 % 2;
        int i7 = 90;
        // For null text, the branch that returns null is taken when i10 is even.
        if ((text == null ? 52 : 82) != 82) {
            int i8 = (i5 & 0x5a) + (i5 | 0x5a) - 1;
            stateA = i8 % 128;
            if ((i8 % 2 != 0 ? 42 : 63) != 63) {
                try {
                    int i9 = 92 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i9 = (i5 ^ 0xe) + ((i5 & 0xe) << 1);
            int i10 = ((i9 | 0xffffffff) << 1) - ~i9;
            stateA = i10 % 128;
            if ((i10 % 2 == 0 ? 21 : i7) == 21) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int length;
        if ((text.getBytes() != null ? 4 : 70) != 70) {
            int i8 = stateB;
            int a1 = IntMath.combine(i8 ^ 0x5e, (i8 & 0x5e) << 1, 0, 1);
            stateA = a1 % 128;
            if ((a1 % 2 != 0 ? 15 : 77) != 15) {
                // length counts encoded bytes, not chars. On Android's default UTF-8, "é" is one
                // char but two bytes.
                length = text.getBytes().length;
            } else {
                length = text.getBytes().length;
                try {
                    int i9 = 36 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i9 = stateA;
            int i10 = (i9 & ~0x15 | ~i9 & 0x15) - ~-(-((i9 & 0x15) << 1)) - 1;
            stateB = i10 % 128;
            int i11 = i10 % 2;
        } else {
            int i8 = stateB + 50;
            int i9 = ~i8 + ((i8 & ~0) << 1);
            stateA = i9 % 128;
            int i10 = i9 % 2;
            length = 0;
        }
        int i8 = length & ~1 | ~length & 1;
        int i9 = (length & 1) << 1;
        // (n ^ 1) + 2(n & 1) is n + 1, which leaves one extra slot for the trailing zero.
        byte[] bytes = new byte[(i8 & i9) + (i8 | i9)];
        int i10 = stateB;
        int i11 = ((i10 | 0x5a) << 1) - (i10 ^ 0x5a);
        int i12 = ~i11 + ((i11 & ~0) << 1);
        stateA = i12 % 128;
        int i13 = i12 % 2;
        int index = 0;
        while ((index < length ? 18 : 90) == 18) {
            int i15 = stateB;
            int i16 = (i15 & 0x37) - ~-(-(i15 | 0x37)) - 1;
            stateA = i16 % 128;
            int i17 = i16 % 2;
            // Each pass calls getBytes() again and copies one byte. index moves by adding ~0x33,
            // which is -52, and then adding 0x35, a net step of one.
            bytes[index] = text.getBytes()[index];
            int i18 = index & ~0x33;
            int i19 = index ^ 0xffffffcc | i18;
            int i20 = ((i18 | i19) << 1) - (i19 ^ i18);
            int i21 = i20 & 0x35;
            int i22 = ~i21 & (i20 | 0x35);
            int i23 = -(-(i21 << 1));
            index = (i23 | i22) + (i22 & i23);
            int i24 = stateB;
            int i25 = (i24 & 0x2e) + (i24 | 0x2e);
            int i26 = ~i25 + ((i25 & ~0) << 1);
            stateA = i26 % 128;
            int i27 = i26 % 2;
        }
        // The trailing zero terminator, so "ab" gives {97, 98, 0}.
        bytes[length] = 0;
        int i15 = stateA;
        int a1 = BitOps.combine((i15 | 0x72) << 1, i15 ^ 0x72, 0, 1);
        stateB = a1 % 128;
        int i16 = a1 % 2;
        return bytes;
    }

    /**
     * Rewrites bytes in place from both ends inward, using a byte mask that starts at bytes[0] +
     * cachedValue and grows by 3 per pair. The final mask is stored in cachedValue. Unlike
     * clearBytes, which fills with zeros, the new contents come from the old bytes and the mask.
     */
    public static void applyKeyMask(byte[] bytes) {
        int i = stateB;
        int i1 = i ^ 0x23;
        int i2 = 1;
        int i3 = -(-((i & 0x23) << 1));
        int i4 = (i1 ^ i3) + ((i3 & i1) << 1);
        int i5 = i4 % 128;
        stateA = i5;
        int i6 = i4 % 2;
        check: {
            if ((bytes != null ? 77 : 22) == 77) {
                int i7 = i5 | 0x73;
                int i8 = i7 << 1;
                int i9 = -(i7 & ~(i5 & 0x73));
                int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                stateB = i10 % 128;
                if ((i10 % 2 == 0 ? 78 : 35) != 78) {
                    // Both parity branches compare the length with 0, and an empty array breaks
                    // out with the bytes and cachedValue left as they were.
                    if (bytes.length <= 0) {
                        break check;
                    }
                } else {
                    int length = bytes.length;
                    try {
                        int i11 = 74 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (length <= 0) {
                        break check;
                    }
                }
                byte b = bytes[0];
                int i11 = cachedValue;
                int i12 = b & i11;
                int i13 = -(-(b ^ i11 | i12));
                // (b & k) + (b | k) equals b + k, so the mask starts at bytes[0] + cachedValue,
                // truncated to a byte. bytes[0] = 5 with cachedValue = 10 starts it at 15.
                byte mask = (byte) ((i12 ^ i13) + ((i13 & i12) << 1));
                int length = bytes.length;
                // ((n | -1) << 1) - ~n is -2 + n + 1, which is n - 1, the last index.
                int tail = ((length | 0xffffffff) << 1) - ~length;
                int i15 = i5 & 0x5d;
                int i16 = i15 + (i5 ^ 0x5d | i15);
                stateB = i16 % 128;
                int i17 = i16 % 2;
                int head = 0;
                while (true) {
                    if ((head < tail ? 75 : 30) != 75) {
                        // If the walk stops with head equal to tail, that single byte is XORed in
                        // place with the mask raised by one. The other parity XORs with the mask
                        // unchanged, since >>> 0 leaves a byte as it was.
                        if ((head == tail ? 0 : 1) != 1) {
                            int i19 = stateB + 27;
                            stateA = i19 % 128;
                            if ((i19 % 2 != 0 ? 0 : 1) != 0) {
                                byte b2 = bytes[tail];
                                // 2(m | 1) - (m ^ 1) equals m + 1. The next line XORs the byte
                                // with this value, rebuilt as (~b & m) | (~m & b).
                                mask = (byte) (((mask ^ 1 | mask & 1) << 1) - (~mask & 1 | mask & ~1));
                                bytes[head] = (byte) (~b2 & mask | ~mask & b2);
                            } else {
                                byte b2 = bytes[tail];
                                mask >>>= 0;
                                int i20 = ~mask & b2;
                                int i21 = ~b2 & mask;
                                bytes[head] = (byte) (i21 & i20 | i20 ^ i21);
                            }
                        }
                        // Stores the final mask as the next seed, shared with scrambleChars.
                        cachedValue = mask;
                        int i19 = stateA;
                        int i20 = i19 & 0x63;
                        int i21 = i20 - ~(i19 ^ 0x63 | i20) - 1;
                        stateB = i21 % 128;
                        if ((i21 % 2 == 0 ? 0 : i2) != 0) {
                            return;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int i19 = stateA;
                    int i20 = i19 & 0x4d;
                    int i21 = i20 + (i19 ^ 0x4d | i20);
                    int i22 = i21 % 128;
                    stateB = i22;
                    byte b2;
                    int i23;
                    tailDone: {
                        clearTail: {
                            byte b3;
                            // On this parity, b3 and b2 are simply bytes[head] and bytes[tail],
                            // since x | x and x & x equal x. On the other parity each is ANDed
                            // with its inward neighbour, at head + 1 or tail - 1.
                            if ((i21 % 2 == 0 ? 66 : 2) != 2) {
                                b3 = (byte) (bytes[head] | bytes[head >>> 0]);
                                b2 = (byte) (bytes[tail] & bytes[tail >> 0]);
                                if ((b3 != 0 ? 0 : 1) != 0) {
                                    break clearTail;
                                }
                            } else {
                                b3 = (byte) (bytes[head] & bytes[(head & ~1 | ~head & 1) + ((head & 1) << 1)]);
                                byte b4 = bytes[tail];
                                int i24 = tail & ~0;
                                int i25 = ~i24 & (tail | 0xffffffff);
                                int i26 = -(-(i24 << 1));
                                b2 = (byte) (b4 & bytes[((i25 | i26) << 1) - (i26 ^ i25)]);
                                if ((b3 != 0 ? 97 : 5) == 5) {
                                    break clearTail;
                                }
                            }
                            // A non-zero b3 makes the tail slot b3 ^ mask. A zero b3 goes instead
                            // to clearTail, which zeroes the tail slot.
                            int i24 = ~mask & b3;
                            int i25 = (~b3 & ~0 | b3 & 0) & mask;
                            bytes[tail] = (byte) (i25 & i24 | i24 ^ i25);
                            int i26 = (i22 ^ 0x6d | i22 & 0x6d) << 1;
                            int i27 = -(~i22 & 0x6d | i22 & ~0x6d);
                            i23 = (i26 & i27) + (i27 | i26);
                            break tailDone;
                        }
                        bytes[tail] = 0;
                        int i24 = i22 & ~0x37 | ~i22 & 0x37;
                        int i25 = -(-((i22 & 0x37) << 1));
                        i23 = ((i24 | i25) << 1) - (i25 ^ i24);
                    }
                    stateA = i23 % 128;
                    int i24 = i23 % 2;
                    int i25 = mask & 3;
                    // 2(m | 3) - (m ^ 3) equals m + 3, so the mask grows between the tail write
                    // and the head write.
                    mask = (byte) (((mask ^ 3 | i25) << 1) - ((mask | 3) & ~i25));
                    // A non-zero b2 sets the head slot to b2 ^ (mask ^ 0x50), and a zero b2 zeroes
                    // it. For example, b2 = 0x0F with mask 0x12 gives 0x0F ^ 0x42 = 0x4D.
                    if ((b2 != 0 ? 65 : 49) != 49) {
                        int i26 = stateA;
                        int i27 = i26 & 0x57;
                        int i28 = -(-(i26 ^ 0x57 | i27));
                        int i29 = (i27 ^ i28) + ((i27 & i28) << 1);
                        stateB = i29 % 128;
                        int i30 = i29 % 2;
                        int i31 = mask & 0x50;
                        int i32 = (~i31 & ~0 | i31 & 0) & (mask | 0x50);
                        int i33 = b2 & i32;
                        bytes[head] = (byte) ((i32 ^ b2 | i33) & ~i33);
                        int i34 = i26 ^ 0x29;
                        int i35 = ((i26 & 0x29 | i34) << 1) - i34;
                        stateB = i35 % 128;
                        int i36 = i35 % 2;
                    } else {
                        bytes[head] = 0;
                        int i26 = stateA;
                        int i27 = i26 & 0x31;
                        int i28 = (i26 ^ 0x31 | i27) << 1;
                        int i29 = -((0x31 | i26) & ~i27);
                        int i30 = (i28 ^ i29) + ((i29 & i28) << 1);
                        stateB = i30 % 128;
                        int i31 = i30 % 2;
                    }
                    // head moves to the value BitMath.combine returns. tail gains 12 through 2(t |
                    // 12) - (t ^ 12) and then adds ~0xc, which is -13, a net step of minus one.
                    head = BitMath.combine(head, 38, 1, 35, 1);
                    int i26 = tail & 0xc;
                    int i27 = (tail ^ 0xc | i26) << 1;
                    int i28 = -((tail | 0xc) & ~i26);
                    int i29 = ((i27 | i28) << 1) - (i27 ^ i28);
                    int i30 = i29 & 0xc | ~i29 & ~0xc;
                    int i31 = (i29 & ~0xc) << 1;
                    tail = ((i30 | i31) << 1) - (i30 ^ i31);
                    int i32 = stateA;
                    int i33 = i32 & ~0x7d | ~i32 & 0x7d;
                    int i34 = -(-((i32 & 0x7d) << 1));
                    int i35 = (i33 ^ i34) + ((i34 & i33) << 1);
                    stateB = i35 % 128;
                    int i36 = i35 % 2;
                }
            }
        }
        int i7 = (i5 & 0x4f) - ~-(-(i5 | 0x4f)) - 1;
        stateB = i7 % 128;
        if ((i7 % 2 != 0 ? 0 : i2) != 0) {
            try {
                int i8 = 82 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Fills positions with distinct byte values from a reflectively created instance. It passes
     * buffer to that instance, then overwrites buffer at positions[0], positions[1] and
     * positions[2] with further values from it, and flag picks how the third value is written.
     */
    public static void decryptInto(byte[] positions, byte[] buffer, boolean flag) {
        try {
            Object generator;
            try {
                byte[] table = keyTable;
                byte b = (byte) -table[42];
                byte b1 = (byte) table[7];
                // Creates its own instance of the class the static initializer instantiates, under
                // the same decoded name.
                generator = Class.forName(decodeName(b, b1, (byte) b1)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i = stateA;
            int i1 = ((i | 0x75) << 1) - (i ^ 0x75);
            stateB = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            int index = 0;
            // Fills positions one index at a time. Each value is the Integer returned by the
            // decoded one-int method for the argument 128, cast to byte.
            while ((index < positions.length ? 99 : 39) != 39) {
                int i5 = stateB;
                int i6 = i5 & 0x47;
                int i7 = -(-(i5 | 0x47));
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                stateA = i8 % 128;
                int i9 = i8 % 2;
                int intValue;
                try {
                    Object[] os = {128};
                    byte[] table = keyTable;
                    byte b = (byte) -table[42];
                    byte b1 = (byte) table[7];
                    Class<?> c = Class.forName(decodeName(b, b1, (byte) b1));
                    byte b2 = (byte) table[13];
                    byte b3 = (byte) table[35];
                    intValue = (Integer) c.getMethod(decodeName(b2, b3, (byte) (b3 - 2)), int.class).invoke(generator, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                positions[index] = (byte) intValue;
                int i10 = stateA;
                int i11 = ((i10 | 0x43) << 1) - (i10 ^ 0x43);
                stateB = i11 % 128;
                int i12 = i11 % 2;
                int unique = 0;
                // Compares positions[index] with every earlier entry. A match replaces it with a
                // fresh value, from argument 128 or 27577 by parity, and sets unique to 0, so the
                // scan starts again from other = 0. The loop exits only after a full scan finds no
                // match, so the filled entries hold no repeated byte.
                while (unique != 1) {
                    int i14 = stateB;
                    int i15 = ((i14 | 0x45) << 1) - (i14 ^ 0x45);
                    stateA = i15 % 128;
                    int i16 = i15 % 2;
                    int other = 0;
                    while (true) {
                        if ((other < index ? 78 : 25) != 78) {
                            unique = 1;
                        } else {
                            int i18 = stateA;
                            int i19 = (i18 & 0x15) + (i18 | 0x15);
                            stateB = i19 % 128;
                            int i20 = i19 % 2;
                            if ((positions[index] == positions[other] ? 1 : 0) != 1) {
                                int i21 = other | 0x46;
                                // 2(o | 70) - (o ^ 70) equals o + 70, and the trailing -68 - 1
                                // leaves other + 1.
                                other = (i21 << 1) - ~-(~(other & 0x46) & i21) - 1 - 68 - 1;
                                int i22 = (i18 ^ 0x53) + ((i18 & 0x53) << 1);
                                stateB = i22 % 128;
                                int i23 = i22 % 2;
                                continue;
                            }
                            i18 += 48;
                            int i21 = ~i18 + ((i18 & ~0) << 1);
                            stateB = i21 % 128;
                            if ((i21 % 2 == 0 ? 19 : 28) != 19) {
                                int intValue1;
                                try {
                                    Object[] os = {128};
                                    byte[] table = keyTable;
                                    byte b = (byte) -table[42];
                                    byte b1 = (byte) table[7];
                                    Class<?> c = Class.forName(decodeName(b, b1, (byte) b1));
                                    byte b2 = (byte) table[13];
                                    byte b3 = (byte) table[35];
                                    intValue1 = (Integer) c.getMethod(decodeName(b2, b3, (byte) (b3 - 2)), int.class)
                                            .invoke(generator, os);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                positions[index] = (byte) intValue1;
                            } else {
                                int intValue1;
                                try {
                                    Object[] os = {27577};
                                    byte[] table = keyTable;
                                    byte b = (byte) -table[42];
                                    byte b1 = (byte) table[7];
                                    Class<?> c = Class.forName(decodeName(b, b1, (byte) b1));
                                    byte b2 = (byte) table[13];
                                    byte b3 = (byte) table[35];
                                    intValue1 = (Integer) c.getMethod(decodeName(b2, b3, (byte) (b3 - 2)), int.class)
                                            .invoke(generator, os);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                positions[index] = (byte) intValue1;
                            }
                            unique = 0;
                        }
                        int i18 = stateA;
                        int i19 = i18 & ~0x19 | ~i18 & 0x19;
                        int i20 = (i18 & 0x19) << 1;
                        int i21 = ((i19 | i20) << 1) - (i20 ^ i19);
                        stateB = i21 % 128;
                        int i22 = i21 % 2;
                        break;
                    }
                }
                int i14 = index & 0x31;
                int i15 = (index ^ 0x31 | i14) << 1;
                int i16 = -((index | 0x31) & ~i14);
                int i17 = (i15 ^ i16) + ((i16 & i15) << 1);
                int i18 = i17 & ~0x2f;
                // index gains 49 and then adds ~0x2f, which is -48, a net step of one.
                index = ((i17 ^ 0xffffffd0 | i18) << 1) - ~-(~i18 & (i17 | 0xffffffd0)) - 1;
                int i19 = stateA;
                int i20 = ((i19 | 0x4d) << 1) - (i19 ^ 0x4d);
                stateB = i20 % 128;
                int i21 = i20 % 2;
            }
            byte[] table;
            try {
                Object[] os = {buffer};
                table = keyTable;
                byte b = (byte) -table[42];
                byte b1 = (byte) table[7];
                // Passes buffer to a one-argument byte[] method of the instance, whose name is
                // also decoded. buffer is then overwritten at three of the chosen positions.
                Class.forName(decodeName(b, b1, (byte) b1))
                        .getMethod(decodeName((byte) table[13], (byte) table[43], (byte) table[6]), byte[].class).invoke(generator, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // positions needs at least three entries, and positions[0] to positions[2] must be
            // valid indexes into buffer.
            byte first = positions[0];
            Class<Integer> intType;
            int intValue;
            try {
                Object[] os = {40};
                byte b1 = (byte) -table[42];
                byte b2 = (byte) table[7];
                Class<?> c1 = Class.forName(decodeName(b1, b2, (byte) b2));
                byte b3 = (byte) table[13];
                byte b4 = (byte) table[35];
                String s = decodeName(b3, b4, (byte) (b4 - 2));
                Class[] types = new Class[1];
                intType = int.class;
                types[0] = intType;
                intValue = (Integer) c1.getMethod(s, types).invoke(generator, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i5 = intValue & 0x1e;
            int i6 = intValue ^ 0x1e | i5;
            // (v & 0x1e) + (v | 0x1e) equals v + 30, so buffer[first] gets the method's result for
            // argument 40, plus 30, truncated to a byte. A result of 7 stores 37.
            buffer[first] = (byte) ((i5 & i6) + (i6 | i5));
            byte second = positions[1];
            int intValue1;
            try {
                Object[] os = {31};
                byte b2 = (byte) -table[42];
                byte b3 = (byte) table[7];
                Class<?> c1 = Class.forName(decodeName(b2, b3, (byte) b3));
                byte b4 = (byte) table[13];
                byte b5 = (byte) table[35];
                intValue1 = (Integer) c1.getMethod(decodeName(b4, b5, (byte) (b5 - 2)), intType).invoke(generator, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i7 = intValue1 & 0x46;
            int i8 = intValue1 ^ 0x46 | i7;
            // Same pattern: the result for argument 31, plus 0x46 = 70.
            buffer[second] = (byte) ((i7 & i8) + (i8 | i7));
            // With flag false, the third slot gets the result for argument 20 plus 81, through 2(v
            // | 0x51) - (v ^ 0x51). With flag true, it gets the result for argument 30 unchanged.
            if (!flag) {
                byte third = positions[2];
                int intValue2;
                try {
                    Object[] os = {20};
                    byte b3 = (byte) -table[42];
                    byte b4 = (byte) table[7];
                    Class<?> c1 = Class.forName(decodeName(b3, b4, (byte) b4));
                    byte b5 = (byte) table[13];
                    byte b6 = (byte) table[35];
                    intValue2 = (Integer) c1.getMethod(decodeName(b5, b6, (byte) (b6 - 2)), intType).invoke(generator, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buffer[third] = (byte) (((intValue2 | 0x51) << 1) - (~intValue2 & 0x51 | intValue2 & ~0x51));
                int i9 = stateB;
                int i10 = (i9 ^ 0x7d | i9 & 0x7d) << 1;
                int i11 = -(~i9 & 0x7d | i9 & ~0x7d);
                int i12 = (i10 & i11) + (i11 | i10);
                stateA = i12 % 128;
                int i13 = i12 % 2;
            } else {
                int i9 = stateB;
                int i10 = (i9 & 0x67) + (i9 | 0x67);
                stateA = i10 % 128;
                int i11 = i10 % 2;
                byte third = positions[2];
                int intValue2;
                try {
                    Object[] os = {30};
                    byte b3 = (byte) -table[42];
                    byte b4 = (byte) table[7];
                    Class<?> c1 = Class.forName(decodeName(b3, b4, (byte) b4));
                    byte b5 = (byte) table[13];
                    byte b6 = (byte) table[35];
                    intValue2 = (Integer) c1.getMethod(decodeName(b5, b6, (byte) (b6 - 2)), intType).invoke(generator, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buffer[third] = (byte) intValue2;
                int i12 = stateB;
                int i13 = (i12 & 0x3f) + (i12 | 0x3f);
                stateA = i13 % 128;
                int i14 = i13 % 2;
            }
            int i9 = stateA;
            int i10 = i9 & 1;
            int i11 = i9 | 1;
            int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
            stateB = i12 % 128;
            if ((i12 % 2 == 0 ? 1 : i3) != 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrowAsRuntimeException(undeclared);
        }
    }

    /**
     * Returns a one-element array holding the low 8 bits of value. 300 becomes 44, and 255 becomes
     * -1.
     */
    public static byte[] toSingleByteArray(int value) {
        int i1 = stateA;
        int i2 = i1 & 0x5b;
        // (~(i & 0x5b) & (i | 0x5b)) is i ^ 0x5b, and adding twice the shared bits gives i + 91.
        // This stateB is then overwritten by the i + 0x43 update below.
        int i3 = (~i2 & (i1 | 0x5b)) + (i2 << 1);
        stateB = i3 % 128;
        int i4 = i3 % 2;
        byte[] bytes = {(byte) value};
        int i5 = (i1 ^ 0x43 | i1 & 0x43) << 1;
        int i6 = -(~i1 & 0x43 | i1 & ~0x43);
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        stateB = i7 % 128;
        int i8 = i7 % 2;
        return bytes;
    }

    /**
     * Overwrites bytes in place with bytes.length bytes from SecureRandomSource. An AuthFailure2
     * raised there comes out as AuthFailure.
     */
    public static void fillFromSource(byte[] bytes) {
        try {
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                // A null bytes fails at bytes.length, before any request. System.arraycopy copies
                // as many bytes as random holds.
                byte[] random = new SecureRandomSource().nextBytes(bytes.length);
                System.arraycopy(random, 0, bytes, 0, random.length);
            } catch (AuthFailure2 failure) {
                // The AuthFailure2 becomes an AuthFailure with the same code and a String obtained
                // reflectively. That String comes from a no-argument AuthFailure2 method whose
                // name decodeLiteral builds.
                int code = failure.getCode();
                String s;
                try {
                    Class c = AuthFailure2.class;
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    s = (String) c.getMethod(decodeLiteral(b, b1, (byte) b1), null).invoke(failure, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw new AuthFailure(code, s);
            }
            int i = stateA;
            int i1 = i & 0x2d;
            int i2 = (i ^ 0x2d | i1) << 1;
            int i3 = -(~i1 & (i | 0x2d));
            int i4 = (i2 & i3) + (i2 | i3);
            stateB = i4 % 128;
            int i5 = i4 % 2;
            int i6 = i ^ 0x21;
            int i7 = (i & 0x21 | i6) << 1;
            int i8 = -i6;
            int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
            stateB = i9 % 128;
            int i10 = i9 % 2;
        } catch (Throwable undeclared) {
            // Rethrows the AuthFailure, or any other failure, unchanged.
            throw rethrowAsRuntimeException(undeclared);
        }
    }

    /**
     * Packs the platform-default-charset bytes of each string into one array, each followed by a
     * zero byte, and records each byte count in lengths. {"ab", null, "c"} gives lengths {2,0,1}
     * and result {97,98,0,0,99,0}.
     */
    public static byte[] concatStringsWithLengths(String[] strings, int[] lengths) {
        int i = stateB + 15 - 1;
        int i1 = (i & ~0) + (i | 0xffffffff);
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // A null lengths becomes IllegalArgumentException through requireAllNonNull. An empty
        // lengths becomes IllegalStateException, because the fallback path writes lengths[0].
        requireAllNonNull(new Object[]{lengths});
        if (lengths.length <= 0) {
            throw new IllegalStateException(decodeString(new int[]{}, 13).intern());
        }
        byte[] result;
        build: {
            empty: {
                if ((strings != null ? 1 : 0) == 1) {
                    int i3 = stateB;
                    int i4 = i3 + 62 - 1;
                    stateA = i4 % 128;
                    if ((i4 % 2 != 0 ? 0 : 1) != 0) {
                        if ((strings.length > 0 ? 41 : 48) != 41) {
                            break empty;
                        }
                    } else {
                        int count = strings.length;
                        int i5;
                        try {
                            int i6 = 93 / 0;
                            i5 = count > 0 ? 1 : 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i5 == 0) {
                            break empty;
                        }
                    }
                    int i5 = i3 & 0x43;
                    int i6 = i5 - ~(i3 ^ 0x43 | i5) - 1;
                    stateA = i6 % 128;
                    int index;
                    if (i6 % 2 != 0) {
                        index = 1;
                    } else {
                        index = 0;
                    }
                    int i8 = ((i3 | 0x49) << 1) - (i3 ^ 0x49);
                    stateA = i8 % 128;
                    int i9 = i8 % 2;
                    int total = index;
                    while (true) {
                        if ((index < strings.length ? 0 : 1) != 0) {
                            // The counting pass is done, and total gives the exact size of result.
                            result = new byte[total];
                            int i11 = stateA;
                            int i12 = ((i11 | 0x63) << 1) - (i11 ^ 0x63);
                            stateB = i12 % 128;
                            int i13 = i12 % 2;
                            int current = 0;
                            int offset = 0;
                            while (true) {
                                if ((current < strings.length ? 91 : 56) != 91) {
                                    int i16 = stateA;
                                    int i17 = i16 & 0x39;
                                    int i18 = ((i16 | 0x39) & ~i17) - ~(i17 << 1) - 1;
                                    stateB = i18 % 128;
                                    int i19 = i18 % 2;
                                    break build;
                                }
                                int i16 = stateA;
                                int i17 = i16 ^ 0x41;
                                int i18 = -(-((i16 & 0x41) << 1));
                                int i19 = (i17 & i18) + (i18 | i17);
                                stateB = i19 % 128;
                                if ((i19 % 2 == 0 ? 0 : 1) == 1) {
                                    String s = strings[current];
                                    int length;
                                    // A null string counts as zero bytes. The null test runs
                                    // first, so getBytes never sees null.
                                    if ((s != null ? 1 : 0) != 0 && (s.getBytes() != null ? 0 : 1) != 1) {
                                        int i20 = stateB;
                                        int i21 = (i20 & 0x1c) + (i20 | 0x1c);
                                        int i22 = (i21 & ~0) + (i21 | 0xffffffff);
                                        stateA = i22 % 128;
                                        int i23 = i22 % 2;
                                        length = strings[current].getBytes().length;
                                        int i24 = stateB;
                                        int i25 = i24 & 0x1f;
                                        int i26 = i25 - ~(i24 ^ 0x1f | i25) - 1;
                                        stateA = i26 % 128;
                                        int i27 = i26 % 2;
                                    } else {
                                        int i20 = stateA;
                                        int i21 = (i20 & 0x11) + (i20 | 0x11);
                                        stateB = i21 % 128;
                                        int i22 = i21 % 2;
                                        length = 0;
                                    }
                                    // Each slot of lengths receives the byte count of its string,
                                    // so lengths needs at least strings.length slots.
                                    lengths[current] = length;
                                    int i20 = stateA;
                                    int i21 = (i20 & 0x73) + (i20 | 0x73);
                                    stateB = i21 % 128;
                                    int i22 = i21 % 2;
                                    int byteIndex = 0;
                                    while ((byteIndex < length ? 1 : 0) == 1) {
                                        int i24 = stateB;
                                        int i25 = (i24 & 9) + (i24 | 9);
                                        stateA = i25 % 128;
                                        if ((i25 % 2 != 0 ? 22 : 85) != 85) {
                                            // getBytes() runs again for every byte copied. It
                                            // returns the same bytes that were counted above, so
                                            // the indexes line up with length.
                                            result[offset] = strings[current].getBytes()[byteIndex];
                                            byteIndex += 91;
                                            byteIndex--;
                                            offset = BitMixer.merge(offset & 0x1b, offset | 0x1b, 79, 1);
                                        } else {
                                            result[offset] = strings[current].getBytes()[byteIndex];
                                            offset += 50;
                                            int i26 = offset - 1;
                                            // offset gains 50, loses 1, then adds ~0x2f, which is
                                            // -48, a net step of one. byteIndex steps by (b & 1) +
                                            // (b | 1) = b + 1.
                                            offset = (i26 ^ 0xffffffd0) + ((i26 & ~0x2f) << 1);
                                            byteIndex = (byteIndex & 1) - ~-(-(byteIndex | 1)) - 1;
                                        }
                                        int i26 = stateB;
                                        int i27 = (i26 ^ 0x47) - ~-(-((i26 & 0x47) << 1)) - 1;
                                        stateA = i27 % 128;
                                        int i28 = i27 % 2;
                                    }
                                    // Writes the zero separator after the string. offset then
                                    // moves on by one through -35 followed by +36.
                                    result[offset] = 0;
                                    int i24 = offset & ~0x22;
                                    int i25 = ((offset ^ 0xffffffdd | i24) << 1) - ((offset | 0xffffffdd) & ~i24);
                                    int i26 = i25 | 0x24;
                                    int i27 = i26 << 1;
                                    int i28 = -(i26 & ~(i25 & 0x24));
                                    offset = ((i27 | i28) << 1) - (i28 ^ i27);
                                    int i29 = current & 1;
                                    current = ((current ^ 1 | i29) << 1) - ((current | 1) & ~i29);
                                    int i30 = stateB;
                                    int i31 = (i30 & 0x37) + (i30 | 0x37);
                                    stateA = i31 % 128;
                                    int i32 = i31 % 2;
                                    continue;
                                }
                                String s = strings[current];
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        }
                        int i11 = stateB;
                        int a1 = IntMath.combine(i11 & 0x1c, i11 | 0x1c, 0, 1);
                        int i12 = a1 % 128;
                        stateA = i12;
                        int length;
                        counted: {
                            missing: {
                                if ((a1 % 2 != 0 ? 80 : 58) != 80) {
                                    if ((strings[index] != null ? 1 : 0) == 0) {
                                        break missing;
                                    }
                                } else {
                                    String s = strings[index];
                                    int i13;
                                    try {
                                        int i14 = 42 / 0;
                                        i13 = s != null ? 1 : 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (i13 == 0) {
                                        break missing;
                                    }
                                }
                                int i13 = (i12 ^ 0x53) + ((i12 & 0x53) << 1);
                                stateB = i13 % 128;
                                int i14 = i13 % 2;
                                if ((strings[index].getBytes() != null ? 0 : 1) == 0) {
                                    int i15 = stateA;
                                    int i16 = ((i15 | 0x49) << 1) - (i15 ^ 0x49);
                                    stateB = i16 % 128;
                                    if ((i16 % 2 == 0 ? 1 : 0) != 1) {
                                        length = strings[index].getBytes().length;
                                        break counted;
                                    }
                                    int length1 = strings[index].getBytes().length;
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                            }
                            int i13 = stateB;
                            int i14 = i13 & 0x7d;
                            int i15 = ((i13 | 0x7d) & ~i14) - ~(i14 << 1) - 1;
                            stateA = i15 % 128;
                            int i16 = i15 % 2;
                            length = 0;
                        }
                        // The chain from here to total works out to total + length + 1, so a null
                        // or empty string still reserves its separator byte.
                        int i13 = -(-length);
                        int i14 = (total ^ i13 | total & i13) << 1;
                        int i15 = -(~total & i13 | ~i13 & total);
                        int i16 = (i14 & i15) + (i15 | i14);
                        int i17 = i16 ^ 0xffffffea;
                        int i18 = (i16 & ~0x15 | i17) << 1;
                        int i19 = -i17;
                        int i20 = (i18 & i19) + (i19 | i18);
                        int i21 = i20 & ~0x17 | ~i20 & 0x17;
                        int i22 = -(-((i20 & 0x17) << 1));
                        total = ((i21 & i22) << 1) + (i21 ^ i22);
                        int i23 = index & 0x49 | ~index & ~0x49;
                        int i24 = -(-((index & ~0x49) << 1));
                        int i25 = ((i23 | i24) << 1) - (i24 ^ i23);
                        int i26 = (i25 ^ 0x4c) + ((i25 & 0x4c) << 1);
                        // index reaches index - 74 through its XNOR form, then +76 through 0x4c,
                        // then -1, a net step of one.
                        index = (i26 | 0xffffffff) + (i26 & ~0);
                        int i27 = stateA;
                        int i28 = (i27 & ~0x5b | ~i27 & 0x5b) + ((i27 & 0x5b) << 1);
                        stateB = i28 % 128;
                        int i29 = i28 % 2;
                    }
                }
            }
            // Null or empty strings produce the one-byte result {0}, with lengths[0] set to 0.
            lengths[0] = 0;
            result = new byte[]{0};
            int i3 = stateA;
            int i4 = i3 & 1;
            int i5 = (i3 | 1) & ~i4;
            int i6 = -(-(i4 << 1));
            int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
            stateB = i7 % 128;
            int i8 = i7 % 2;
        }
        int i3 = stateA;
        int i4 = (i3 ^ 0x27) - ~((i3 & 0x27) << 1) - 1;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    /**
     * Fills keyBytes, the array decodeLiteral reads, and sets keyOffset. The static initializer
     * calls it before any decoding.
     */
    private static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 65;
    }

    /**
     * Builds a string of 10 - 4 * size bytes. The first byte is 103 - 2 * base, and each later
     * byte is the previous one plus keyBytes[position] minus 7. Reads begin at index 4 - 2 * start
     * and move up by one. size 1 gives six bytes, and start 1 makes the first read index 2.
     */
    private static String decodeLiteral(short start, byte size, byte base) {
        int value = 103 - base * 2;
        byte[] source = keyBytes;
        int length = 10 - size * 4;
        int position = 3 - start * 2;
        byte[] out = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            index = 0;
            value = value + position - 7;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == last) {
                // String(byte[], 0) sets each char's high byte to 0 and its low byte to the stored
                // byte, so chars range from 0 to 255.
                return new String(out, 0);
            }
            byte next = source[position];
            index++;
            value = value + next - 7;
        }
    }

    /**
     * Fills keyTable, which decodeName reads and whose entries callers pass as name arguments. It
     * also sets keyLimit.
     */
    private static void initKeyTable() {
        keyTable = new byte[]{};
        keyLimit = 60;
    }

    /**
     * Sets keyInts, which decodeString clones on each call. Being public, any caller can run it
     * again and replace the key used by later calls.
     */
    public static void initKeyInts() {
        keyInts = new int[]{};
    }

    /**
     * Builds a string of 26 - size bytes. The first byte is 112 - base, and each later byte is the
     * previous one plus keyTable[position] minus 3. Reads begin at index 76 - start. size 20 gives
     * six chars, and start 70 makes the first read keyTable[6].
     */
    private static String decodeName(byte base, byte start, byte size) {
        int position = 75 - start;
        byte[] source = keyTable;
        int length = 26 - size;
        int value = 112 - base;
        byte[] out = new byte[length];
        int index;
        if (source == null) {
            value = value + length - 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            value = value + source[position] - 3;
            index = next;
        }
    }

    /**
     * The cast to the type variable T is unchecked and erased, so the original throwable, checked
     * or not, is thrown without being wrapped or declared. The RuntimeException return type lets
     * callers write throw rethrowAsRuntimeException(e), so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrowAsRuntimeException(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Same checks as requireAllNonNull. A null values array makes its loop read values.length and
     * fail with NullPointerException.
     */
    public static void checkNotNull(Object[] values) {
        requireAllNonNull(values);
    }

    /**
     * Unlike arraycopyChecked, passes straight to System.arraycopy, which throws
     * IndexOutOfBoundsException for a range that does not fit instead of cutting the copy short.
     */
    public static void copy(byte[] source, int sourcePos, byte[] target, int targetPos, int count) {
        System.arraycopy(source, sourcePos, target, targetPos, count);
    }

    /**
     * The varargs call wraps value in a one-element array for requireAllNonEmpty.
     */
    public static void requireNonEmpty(String value) {
        requireAllNonEmpty(value);
    }

    /** Masks the key bytes in place (as applyKeyMask) and hands the same array back. */
    public static byte[] wipe(byte[] bytes) {
        applyKeyMask(bytes);
        return bytes;
    }

    /**
     * Passes to clearBytes, which fills with zeros through Arrays.fill, whereas wipe masks the
     * bytes through applyKeyMask.
     */
    public static void zero2(byte[] bytes) {
        clearBytes(bytes);
    }
}
