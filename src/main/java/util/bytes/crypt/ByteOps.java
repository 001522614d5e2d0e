/*
 * Static helpers for byte and char arrays: wiping arrays in place, widening bytes to chars,
 * gathering and scattering bytes by an index order, XOR of equal-length arrays, an in-place swap
 * shuffle driven by nextIndex, and a table-based string decoder that supplies exception messages.
 * Most methods read and advance the shared static counters cursor and seed, and the parity of
 * those values picks the branch a call takes. This means a call's outcome depends on earlier
 * calls. Several branches end by raising an unchecked exception (division by zero or throw null).
 * nextIndex and decodeLiteral pass every throwable through sneakyThrow.
 */
package util.bytes.crypt;

import java.nio.ByteBuffer;

import unnamed.ArrayCopier;
import unnamed.BitMath;
import unnamed.BitMixer;

import util.secure.core.SecureException;
import util.crypto5.EngineHolder;

public final class ByteOps {

    /**
     * Source chars that decodeLiteral copies from, at the offset and length taken from its
     * provider array.
     */
    private static char[] charTable = {};
    // Counters stepped by every call; their parity picks the branch taken.
    private static int cursor = 0;
    /**
     * Both counters stay in 0..127, because each update is a nonnegative sum reduced % 128.
     */
    private static int seed = 1;

    public static void fillMinusOne(byte[] data) {
        int start = seed;
        // (a ^ b) + ((a & b) << 1) equals a + b, so mixed is seed + 55. The same sum is written
        // elsewhere as ((a | b) << 1) - (a ^ b) or (a & b) + (a | b).
        int mixed = (start ^ 0x37) + ((start & 0x37) << 1);
        int next = mixed % 128;
        cursor = next;
        int parity = mixed % 2;
        // A null array is left untouched; only the counters advance before returning.
        if (data == null) {
            next += 101;
            seed = next % 128;
            int nullParity = next % 2;
            return;
        }
        int limit = data.length;
        int i = 0;

        while (i < limit) {
            int step = seed + 17;
            cursor = step % 128;
            // Only cursor is written in this loop, so the parity of seed + 17, and with it the
            // stride, stays fixed for the whole array. On the even branch the update is i + 1, so
            // every element becomes -1.
            if (step % 2 == 0) {
                data[i] = (byte) -1;
                i = ((i & 1) << 1) + (i ^ 1);
                continue;
            }
            data[i] = (byte) -1;
            i += 107;
        }

        int last = seed;
        int lastMixed = (last ^ 0x61) + ((last & 0x61) << 1);
        cursor = lastMixed % 128;
        int lastParity = lastMixed % 2;
    }

    /**
     * Overwrites the chars of each non-null array and skips null entries. The inner loop writes
     * only seed, so the parity of cursor + 3 fixes the fill char and the stride for a whole block:
     * even jumps 116 positions, odd steps by one. cursor changes only between blocks.
     */
    public static void wipeChars(char[]... wipeTargets) {
        int start = cursor;
        int mixed = (start ^ 7) + ((start & 7) << 1);
        seed = mixed % 128;
        int parity = mixed % 2;

        int blockCount = wipeTargets.length;

        int second = (start & 0x61) + (start | 0x61);
        seed = second % 128;
        int secondParity = second % 2;
        int i = 0;

        while (i < blockCount) {
            char[] block = wipeTargets[i];

            if (block != null) {
                int length = block.length;
                int j = 0;
                while (j < length) {
                    int current = cursor;
                    int step = ((current | 3) << 1) - (current ^ 3);
                    seed = step % 128;

                    if (step % 2 == 0) {
                        block[j] = '\u6dc0';
                        j = ((j | 0x74) << 1) - (j ^ 0x74);
                        continue;
                    }
                    block[j] = '\u00ff';
                    j += 2;
                    j--;
                }
            }

            i = BitMath.advance(i & ~2, i | 0xfffffffd, 5, -1);
            int after = seed + 100 - 1;
            cursor = after % 128;
            int afterParity = after % 2;
        }
        int last = cursor;
        int lastMixed = ((last | 0x47) << 1) - (last ^ 0x47);
        seed = lastMixed % 128;
        int lastParity = lastMixed % 2;
    }

    public static char[] toChars(byte[] input) {
        int start = seed;
        int mixed = start + 88 - 1;
        cursor = mixed % 128;
        int parity = mixed % 2;
        int size = input.length;
        char[] output = new char[size];
        int second = start + 88 - 1;
        cursor = second % 128;
        int secondParity = second % 2;

        int offset = 0;

        while (offset < size) {
            int current = seed;
            int step = ((current | 0x37) << 1) - (current ^ 0x37);
            cursor = step % 128;
            // seed is not written in the loop, so seed + 55 decides once: odd moves offset by 38 -
            // 17 = 21, even moves it by 1.
            if (step % 2 != 0) {
                output[offset] = (char) input[offset];
                int jump = ((offset | 0x26) << 1) - (offset ^ 0x26);
                offset = ((jump | 0xffffffef) << 1) - (jump ^ 0xffffffef);
            } else {
                output[offset] = (char) input[offset];
                offset = (offset & 1) + (offset | 1);
            }
            int after = ((current | 0x5d) << 1) - (current ^ 0x5d);
            cursor = after % 128;
            int afterParity = after % 2;
        }

        return output;
    }

    /**
     * Returns true for a null or zero-length array only when seed + 39 is even. When it is odd,
     * throw null raises a NullPointerException, which the catch passes straight on.
     */
    public static boolean isNullOrEmpty(byte[] data) {
        int start = seed;
        int mixed = (start ^ 0x27) + ((start & 0x27) << 1);
        int next = mixed % 128;
        cursor = next;
        int parity = mixed % 2;
        boolean empty = false;

        if (parity == 0) {
            if (data != null && data.length != 0) {
                int step = ((next | 0x3f) << 1) - (next ^ 0x3f);
                seed = step % 128;
                int stepParity = step % 2;
            } else {
                empty = true;
            }

            next += 84;
            int after = next - 1;
            seed = after % 128;
            int afterParity = after % 2;
            return empty;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gathers with output[i] = input[indexOrder[i]], so input {10, 20, 30} with order {2, 0, 1}
     * yields {30, 10, 20}. Each order byte is an index, so a negative byte, one at or past
     * input.length, or an order longer than input throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] permute(byte[] input, byte[] indexOrder) {
        int start = seed;
        int mixed = (start & 0x19) + (start | 0x19);
        int next = cursor = mixed % 128;
        int parity = mixed % 2;
        byte[] output = new byte[input.length];
        int length = indexOrder.length;
        int step = next + 51;
        seed = step % 128;
        int stepParity = step % 2;
        int i = 0;

        while (true) {
            int branch = 38;
            if (i >= length) {
                return output;
            }
            int turn = seed + 86 - 1;
            cursor = turn % 128;
            // seed is unchanged in the loop, so one branch holds throughout; the odd branch moves
            // i by 192 - 1 - 65 = 126.
            if (turn % 2 != 0) {
                branch = 70;
            }
            if (branch != 70) {
                output[i] = input[indexOrder[i]];
                i = BitMixer.next(i, -89, -1, 92, -1);
                continue;
            }
            output[i] = input[indexOrder[i]];
            i += 192;
            int jump = i - 1;
            i = ((jump | 0xffffffbf) << 1) - (jump ^ 0xffffffbf);
        }
    }

    /**
     * The body runs only when cursor + 17 is odd; otherwise throw null raises a
     * NullPointerException. Both inputs must be non-empty and of equal length, else
     * IllegalArgumentException. isNullOrEmpty may itself throw, depending on the counters.
     */
    public static byte[] xor(byte[] a, byte[] b) {
        int start = cursor;
        int mixed = (start & 0x11) + (start | 0x11);
        seed = mixed % 128;

        if (mixed % 2 != 0) {
            int index = 0;
            validate:
            {
                if (!isNullOrEmpty(a)) {
                    int step = seed + 77;
                    cursor = step % 128;
                    if (step % 2 == 0) {
                        if (isNullOrEmpty(b)) {
                            break validate;
                        }
                    } else {
                        boolean secondEmpty = isNullOrEmpty(b);
                        try {
                            // On this branch 27 / 0 raises ArithmeticException before the
                            // emptiness and length checks run.
                            int trap = 27 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (secondEmpty) {
                            break validate;
                        }
                    }
                    if (a.length != b.length) {
                        throw new IllegalArgumentException(decodeLiteral("",
                                new int[]{}, false).
                                intern());
                    }
                    int length = a.length;

                    byte[] result = new byte[length];

                    while (index < length) {
                        int current = seed;
                        int mix = ((current | 0xf) << 1) - (current ^ 0xf);
                        int next = mix % 128;
                        cursor = next;
                        int mixParity = mix % 2;
                        byte left = a[index];
                        byte right = b[index];
                        // (l | r) & ~(l & r) is l ^ r, so 0x0F and 0x3C give 0x33.
                        result[index] = (byte) ((left | right) & ~(left & right));
                        // (x | 1) + (x & 1) is x + 1, so each index is visited.
                        index = (index | 1) + (index & 1);
                        int after = ((next | 0x13) << 1) - (next ^ 0x13);
                        seed = after % 128;
                        int afterParity = after % 2;
                    }
                    return result;
                }
            }
            throw new IllegalArgumentException(decodeLiteral("",
                    new int[]{}, false)
                    .intern());
        }
        isNullOrEmpty(a);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Swaps each arr[i] with arr[nextIndex(i + 1)], an index in 0..i, and returns the same array
     * shuffled in place. Starting at 1 skips nothing, since at i = 0 the only pick is 0, a
     * self-swap.
     */
    public static byte[] shuffle(byte[] arr) {
        int step = seed + 7;
        cursor = step % 128;
        int length;
        int i;
        if (step % 2 != 0) {
            length = arr.length;
            i = 1;
        } else {
            length = arr.length;
            i = 0;
        }

        while (i < length) {
            int current = cursor;
            int mix = (current ^ 0x57) + ((current & 0x57) << 1);
            seed = mix % 128;
            int mixParity = mix % 2;

            int index = nextIndex(i + 1);
            byte temp = arr[i];
            arr[i] = arr[index];
            arr[index] = temp;

            i = ((i & 1) << 1) + (i ^ 1);
            int next = seed;
            int after = ((next | 0x45) << 1) - (next ^ 0x45);
            cursor = after % 128;
            int afterParity = after % 2;
        }

        int last = cursor;
        int lastMix = (last ^ 0x13) + ((last & 0x13) << 1);
        seed = lastMix % 128;
        // An even cursor + 19 makes 46 / 0 throw ArithmeticException, although arr has already
        // been shuffled.
        if (lastMix % 2 != 0) {
            return arr;
        }
        try {
            int trap = 46 / 0;
            return arr;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes each array to fillMinusOne, so null entries are left as they are. seed is set to
     * cursor + 105 just before each call, and fillMinusOne reads seed to choose its stride.
     */
    public static void wipe(byte[]... arrays) {
        int start = seed;
        int mixed = (start ^ 0x53) + ((start & 0x53) << 1);
        int next = mixed % 128;
        cursor = next;
        if (mixed % 2 != 0) {}
        int count = arrays.length;
        next += 113;
        seed = next % 128;
        int parity = next % 2;

        int i = 0;
        while (i < count) {
            int step = cursor + 105;
            seed = step % 128;
            int stepParity = step % 2;

            fillMinusOne(arrays[i]);

            i = ((i & 1) << 1) + (i ^ 1);
            int current = cursor;
            int after = ((current | 0x15) << 1) - (current ^ 0x15);
            seed = after % 128;
            int afterParity = after % 2;
        }
        int last = seed;
        int lastMix = ((last | 0x17) << 1) - (last ^ 0x17);
        cursor = lastMix % 128;
        int lastParity = lastMix % 2;
    }

    /**
     * Scatters with result[indexOrder[i]] = input[i], which inverts permute. On a pass that visits
     * every index, order {2, 0, 1} turns {30, 10, 20} back into {10, 20, 30}. The same index rules
     * as in permute apply.
     */
    public static byte[] unpermute(byte[] input, byte[] indexOrder) {
        int start = seed;
        int mixed = (start ^ 0x35) + ((start & 0x35) << 1);
        cursor = mixed % 128;
        int parity = mixed % 2;
        byte[] result = new byte[input.length];
        int length = indexOrder.length;
        int second = (start ^ 0x79) + ((start & 0x79) << 1);
        cursor = second % 128;
        int secondParity = second % 2;

        int i = 0;

        while (i < length) {
            int current = cursor;
            int mix = (current & 0x1d) + (current | 0x1d);
            int next = mix % 128;
            seed = next;

            if (mix % 2 == 0) {
                result[indexOrder[i]] = input[i];
                i = (i & 0x32) + (i | 0x32);
            } else {
                result[indexOrder[i]] = input[i];
                // (i & ~0x2a) + (i | ~0x2a) is i - 43, so adding 44 gives i + 1; the even branch
                // jumps by 50 instead. cursor moves by 72 mod 128 each pass, which keeps its
                // parity, so one branch holds for the whole call.
                int jump = (i & ~0x2a) + (i | 0xffffffd5);
                i = (jump ^ 0x2c) + ((jump & 0x2c) << 1);
            }

            next += 43;
            cursor = next % 128;
            int nextParity = next % 2;
        }
        int last = cursor + 35;
        seed = last % 128;
        int lastParity = last % 2;
        return result;
    }

    /**
     * Stores each visited position's index narrowed to a byte, so position 200 holds (byte) 200 =
     * -56. It returns the same array.
     */
    public static byte[] fillIndices(byte[] target) {
        int start = seed;
        int mixed = ((start | 0x15) << 1) - (start ^ 0x15);
        cursor = mixed % 128;
        if (mixed % 2 != 0) {}

        int limit = target.length;
        int i = 0;

        while (i < limit) {
            int current = cursor;
            int mix = (current ^ 0x11) + ((current & 0x11) << 1);
            seed = mix % 128;

            // cursor is not written in this loop, so cursor + 17 picks one stride for the whole
            // array: 102 when even, 1 when odd.
            if (mix % 2 == 0) {
                target[i] = (byte) i;
                i += 102;
                continue;
            }
            target[i] = (byte) i;
            i = (i ^ 1) + ((i & 1) << 1);
        }

        int last = seed;
        int lastMix = (last & 0x53) + (last | 0x53);
        cursor = lastMix % 128;
        int lastParity = lastMix % 2;

        return target;
    }

    // Picks an index from four random bytes, reduced modulo size.
    public static int nextIndex(int size) {
        // Runs only when cursor + 75 is odd, else throws NullPointerException. A size of zero or
        // below raises SecureException. The outer catch routes every throwable through
        // sneakyThrow.
        try {
            int start = cursor;
            int mixed = (start & 0x4b) + (start | 0x4b);
            seed = mixed % 128;
            if (mixed % 2 != 0) {
                if (size <= 0) {
                    throw new SecureException(decodeLiteral("", new int[]{},
                            true).
                            intern());
                }
                byte[] bytes = new byte[4];
                EngineHolder.getEngine().writeBytes(bytes);
                // getInt reads the bytes big-endian. Java's % keeps the dividend's sign, so abs
                // maps the remainder into 0..size - 1; for example, -7 % 5 = -2 gives 2. Applying
                // % before abs avoids Math.abs(Integer.MIN_VALUE) staying negative.
                int index = Math.abs(ByteBuffer.wrap(bytes).getInt() % size);
                int step = cursor + 62 - 1;
                seed = step % 128;
                int stepParity = step % 2;
                return index;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string stored in charTable, described by offset, length, delta and rotation.
    private static String decodeLiteral(String l, int[] provider, boolean swap) {
        // Runs only when seed + 5 is even, else throws NullPointerException. provider needs at
        // least four entries, and charTable must hold provider[0] + provider[1] chars. Any failure
        // leaves through sneakyThrow.
        try {
            int step = seed + 5;
            int next = step % 128;
            cursor = next;
            if (step % 2 == 0) {
                int pos = 0;
                byte[] bytes = null;
                if (l != null) {
                    next += 121;
                    seed = next % 128;
                    if (next % 2 == 0) {
                        bytes = l.getBytes("ISO-8859-1");
                        try {
                            int trap = 31 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        bytes = l.getBytes("ISO-8859-1");
                    }
                }
                int s0 = provider[0];
                int s1 = provider[1];
                int s2 = provider[2];
                int s3 = provider[3];

                char[] g = charTable;
                char[] c1 = new char[s1];
                System.arraycopy(g, s0, c1, 0, s1);

                char[] c0;
                if (bytes != null) {
                    int current = cursor;
                    int mix = current + 97;
                    seed = mix % 128;
                    int mixParity = mix % 2;
                    c0 = new char[s1];
                    int second = current + 39;
                    seed = second % 128;
                    int secondParity = second % 2;
                    char last = '\0';

                    // Each char is twice the table char, plus one where l's byte at that index is
                    // 1, minus the previous result. For table {5, 7} and bytes {0, 1} this gives
                    // 10, then 14 + 1 - 10 = 5. l needs at least provider[1] bytes.
                    for (int index = 0; index < s1; index++) {
                        if (bytes[index] != 1) {
                            c0[index] = (char) ((c1[index] << 1) - last);
                        } else {
                            c0[index] = (char) ((c1[index] << 1) + 1 - last);
                        }
                        last = c0[index];
                    }
                } else {
                    c0 = c1;
                }

                if (s3 > 0) {
                    char[] rotated = new char[s1];
                    ArrayCopier.rotate(c0, 0, rotated, 0, s1, s1, s3, rotated, 0, c0, s3, rotated, s3, c0, 0);
                }

                if (swap) {
                    char[] reversed = new char[s1];
                    for (int index = 0; index < s1; index++) {
                        reversed[index] = c0[s1 - index - 1];
                    }
                    c0 = reversed;
                }

                if (s2 > 0) {
                    int current = seed + 15;
                    cursor = current % 128;
                    int currentParity = current % 2;
                    for (; pos < s1; pos++) {
                        c0[pos] -= provider[2];
                    }
                }
                return new String(c0);
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call, so the throwable is rethrown as is,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); no value is ever returned.
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public static Object randomize(byte[] a0) {
        return null;
    }
    public static byte[] toMask(Object a0) {
        return new byte[0];
    }
    // End of the members added from the callers.
}
