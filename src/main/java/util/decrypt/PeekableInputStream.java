/*
 * Reads bytes from a wrapped InputStream through a one-value pushback slot and an optional
 * countdown limit. read() returns the pushback value if one is set and clears it. Otherwise it
 * calls readSource, which counts down peeked and reports the end once the count hits 0. At end of
 * stream read() throws EOFException instead of returning -1. readByte, readBytes and readFully are
 * built on read(). The static counters flowIndex and flowStep are shared by all instances, and
 * most methods update them with bit arithmetic that adds a constant; their parity picks the
 * branches.
 */
package util.decrypt;

import java.io.EOFException;
import java.io.InputStream;

import unnamed.BitMixer;
import unnamed.IntMath;

public class PeekableInputStream extends InputStream {
    private static       int          keySeed;
    private static       byte[]       nameTable   = null;
    // Control-flow counters; their parity selects the branches taken below.
    private static       int          flowIndex;
    private static       int          flowStep;

    private static void initTable() {
        nameTable = new byte[] {};
        keySeed = 75;
    }

    /**
     * Produces length * 2 + 8 bytes. Each byte is the previous value plus the next table delta
     * plus 3, with tableIndex moved forward first, and each byte becomes one char with a high byte
     * of 0.
     */
    private static String decodeName(byte offset, short length, short seed) {
        byte[] table = nameTable;
        int value = seed * 4 + 104;
        int tableIndex = 3 - offset * 2;
        int size = length * 2 + 8;
        byte[] out = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            index = 0;
            value = tableIndex + last + 3;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            tableIndex++;
            index++;
            value = value + table[tableIndex] + 3;
        }
    }

    static {
        // Fills the table before setting the counters to 0 and 1.
        initTable();
        flowIndex = 0;
        flowStep = 1;
    }

    /**
     * The wrapped stream; it is not null-checked, so a null argument only fails on the first read,
     * available or close.
     */
    private InputStream input;

    public PeekableInputStream(InputStream s) {
        input = s;
    }

    /**
     * A single value that read() hands back before anything else and then clears; null means it is
     * empty.
     */
    private Integer pushback;

    // -1 when unset; otherwise the number of bytes left before readSource reports the end.
    private int peeked = -1;

    private int readSource() {
        try {
            int base = flowStep;
            int masked = base & 0x3b;
            // When a = base and b = 0x3b, (a | b) * 2 - (a ^ b) equals a + b, so step is base +
            // 59; from flowStep 1 this gives 60.
            int step = ((base ^ 0x3b | masked) << 1) - ((base | 0x3b) & ~masked);
            int stepIndex = step % 128;
            flowIndex = stepIndex;
            int parity = step % 2;
            int remaining = peeked;

            if (remaining != -1) {
                int mixed = stepIndex | 0x77;
                // The same identity gives stepIndex + 0x77, i.e. stepIndex + 119.
                int next = (mixed << 1) - ~-(~(stepIndex & 0x77) & mixed) - 1;
                int nextIndex = next % 128;
                flowStep = nextIndex;
                int nextParity = next % 2;

                // With the limit used up, the result is -1 and the wrapped stream is not read.
                if (remaining == 0) {
                    nextIndex += 74;
                    int endStep = nextIndex - 1;
                    int endIndex = endStep % 128;
                    flowIndex = endIndex;
                    if (endStep % 2 != 0) {
                        int unreachable = 30 / 0;
                    }

                    int flipped = endIndex & ~0x67 | ~endIndex & 0x67;
                    int doubled = -(-((endIndex & 0x67) << 1));
                    int finalStep = ((flipped | doubled) << 1) - (flipped ^ doubled);
                    flowStep = finalStep % 128;
                    if (finalStep % 2 != 0) {
                        int unreachable = 10 / 0;
                    }

                    return -1;
                }

                // (remaining | -1) << 1 is -2 and ~remaining is -remaining - 1, so this stores
                // remaining - 1; a limit of 3 becomes 2 before the byte is read.
                peeked = ((remaining | 0xffffffff) << 1) - ~remaining;
                int mixStep = IntMath.combine(nextIndex & 0x3c, nextIndex | 0x3c, 0, 1);
                flowIndex = mixStep % 128;
                int mixParity = mixStep % 2;
            }

            // The limit has already been decremented, so a byte counts against it even when the
            // wrapped stream is at its end.
            int read = input.read();
            int current = flowIndex;
            int xored = current ^ 0x31;
            int carry = (current & 0x31) << 1;
            // xored plus carry is current + 0x31, so flowStep becomes (current + 49) % 128.
            int exitStep = ((xored | carry) << 1) - (carry ^ xored);
            flowStep = exitStep % 128;
            int exitParity = exitStep % 2;

            return read;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int available() {
        try {
            int step = flowIndex + 119;
            int stepIndex = step % 128;
            flowStep = stepIndex;
            int parity = step % 2;
            int remaining = peeked;

            // With a limit set, the remaining limit is reported and the wrapped stream is not
            // asked.
            if (remaining != -1) {
                int flipped = stepIndex & ~0x67 | ~stepIndex & 0x67;
                int doubled = -(-((stepIndex & 0x67) << 1));
                // (f & d) + (f | d) equals f + d, and flipped plus doubled is stepIndex + 0x67.
                int sum = (flipped & doubled) + (doubled | flipped);
                int sumIndex = flowIndex = sum % 128;
                int sumParity = sum % 2;
                int exitStep = sumIndex + 87;
                flowStep = exitStep % 128;
                int exitParity = exitStep % 2;

                return remaining;
            }

            int available = input.available();

            int current = flowIndex;
            // The identity reduces this to current + 0x27, i.e. current + 39.
            int next = ((current ^ 0x27 | current & 0x27) << 1) - ~-(~current & 0x27 | current & ~0x27) - 1;
            flowStep = next % 128;
            if (next % 2 == 0) {
                try {
                    Class<Object> objectClass = Object.class;
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    ((Integer) objectClass.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            return available;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int read() throws EOFException {
        int base = flowIndex;
        // Adds 0x57, so from flowIndex 0 the step is 87.
        int step = ((base | 0x57) << 1) - (base ^ 0x57);
        int stepIndex = step % 128;
        flowStep = stepIndex;
        int parity = step % 2;

        Integer pending = pushback;
        int value;
        if (pending != null) {
            value = pending;
            // Cleared right away so the pushback value is returned just once.
            pushback = null;

            int current = flowIndex;
            int xored = current ^ 0x69;
            int shifted = (current & 0x69 | xored) << 1;
            int negated = -xored;
            int next = ((shifted | negated) << 1) - (shifted ^ negated);
            flowStep = next % 128;
            int nextParity = next % 2;
        } else {
            stepIndex += 73;
            flowIndex = stepIndex % 128;
            int nextParity = stepIndex % 2;

            value = readSource();

            int next = flowStep + 118;
            // ~next + 2 * next equals next - 1, so flowIndex becomes (flowStep + 117) % 128.
            int adjusted = ~next + ((next & ~0) << 1);
            flowIndex = adjusted % 128;
            int adjustedParity = adjusted % 2;
        }
        // Both the source's end and a used-up limit show up as -1, and each is turned into an
        // EOFException.
        if (value == -1) {
            throw new EOFException();
        }

        int current = flowIndex;
        int exitStep = (current & 0x28) + (current | 0x28) - 1;
        flowStep = exitStep % 128;
        int exitParity = exitStep % 2;

        return value;
    }


    public byte readByte() throws EOFException {
        int step = flowStep + 69;
        flowIndex = step % 128;

        int value;
        if (step % 2 == 0) {
            value = read() & 0xFF;
        } else {
            int read = read();
            int low = read & ~0x360e;
            int high = ~read & 0x360e;
            value = high & low | low ^ high;
        }
        // The cast keeps the low 8 bits, so a read of 200 comes back as -56.
        byte result = (byte) value;

        int current = flowStep;
        int masked = current & 0x61;
        int combined = -(-(current ^ 0x61 | masked));
        int exitStep = (masked ^ combined) + ((combined & masked) << 1);
        flowIndex = exitStep % 128;
        int exitParity = exitStep % 2;

        return result;
    }

    public byte[] readBytes(int count) {
        int current = flowStep;
        int masked = current & 0x25;
        int combined = -(-(current | 0x25));
        int step = (masked & combined) + (combined | masked);
        flowIndex = step % 128;

        byte[] buf;
        if (step % 2 == 0) {
            // The array is made before reading, so a negative count fails with
            // NegativeArraySizeException and nothing is consumed.
            buf = new byte[count];

            readFully(buf, 0, count);
        } else {
            buf = new byte[count];

            readFully(buf, 0, count);
        }

        return buf;
    }

    /**
     * Fills b from off in order; off + len - remaining is the slot just past the bytes already
     * written.
     */
    public void readFully(byte[] b, int off, int len) {
        try {
            int step = flowIndex + 5;
            flowStep = step % 128;
            if (step % 2 == 0) {
                int unreachable = 12 / 0;
            }

            int remaining = len;
            while (remaining != 0) {
                int loopStep = flowIndex + 69 - 1;
                int loopNext = (loopStep & ~0) + (loopStep | 0xffffffff);
                flowStep = loopNext % 128;
                int loopParity = loopNext % 2;

                // This calls the inherited InputStream.read(byte[], int, int), which loops over
                // read(). An EOFException on the first byte propagates; one on a later byte ends
                // the call early with the count so far.
                int amt = read(b, off + len - remaining, remaining);

                if (amt == -1) {
                    throw new EOFException();
                }

                // BitMixer.reduce gives the new count of bytes still to read; the loop ends when
                // it reaches 0.
                remaining = BitMixer.reduce(remaining, ~-~-amt, -1, -1);

                int current = flowIndex;
                int xored = current ^ 0x73;
                int carry = -(-((current & 0x73) << 1));
                int next = ((xored | carry) << 1) - (carry ^ xored);
                flowStep = next % 128;
                int nextParity = next % 2;
            }

            int current = flowStep;
            int masked = current & 0x23;
            int exitStep = masked + (current ^ 0x23 | masked);
            flowIndex = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() {
        try {
            int current = flowStep;
            int flipped = current & ~0x59 | ~current & 0x59;
            int doubled = -(-((current & 0x59) << 1));
            // The counter update picks a branch by parity, and the wrapped stream is closed on
            // either path.
            int step = (flipped ^ doubled) + ((doubled & flipped) << 1);
            flowIndex = step % 128;

            if (step % 2 != 0) {
                input.close();

                int unreachable = 65 / 0;
            } else {
                input.close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
