/*
 * Wraps an InputStream and keeps a running count of the bytes consumed through it, so callers can
 * ask for the current offset with getPosition. The read and skip overrides pass through to the
 * wrapped stream and add what it actually returned or skipped, while mark and reset save and
 * restore the count together with the stream's own mark. The static counters flowIndex and
 * flowStep are shared by every instance, and most methods advance them; their parity picks which
 * branch runs. decodeString runs a two-char block cipher with four static key chars to build the
 * message of the IOException that reset throws.
 */
package util.decrypt;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import util.crypto.xtea.CharCipher2;

public class CountingInputStream extends FilterInputStream {

    /**
     * Bytes consumed since construction; reset moves it back to the last saved mark.
     */
    private long position = 0;
    /**
     * Starts at 0, so a reset with no earlier mark sets position back to 0.
     */
    private long markPosition = 0;

    public CountingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public synchronized void mark(int readlimit) {
        // In this class the counters only have positive constants added and are taken % 128, so
        // they stay within 0..127; from flowIndex 0 this gives step 69, flowStep 69 and parity 1.
        int step = flowIndex + 69;
        flowStep = step % 128;
        int parity = step % 2;
        super.mark(readlimit);
        // Taken after super.mark, so the saved count matches the point the wrapped stream will
        // rewind to.
        markPosition = position;
        int exitStep = flowStep + 7;
        flowIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public synchronized int read() {
        try {
            int step = flowIndex + 33;
            flowStep = step % 128;
            int parity = step % 2;
            // Returns 0..255 for a byte, or -1 at end of stream.
            int b = super.read();

            if (b >= 0) {
                // Only a real byte moves the count, so repeated reads at end of stream leave it
                // unchanged.
                position++;
                int countStep = flowStep + 125;
                flowIndex = countStep % 128;
                int countParity = countStep % 2;
            }

            int exitStep = flowIndex + 99;
            flowStep = exitStep % 128;
            if (exitStep % 2 == 0) {
                int unreachable = 67 / 0;
            }

            return b;
        } catch (Throwable e) {
            // The overridden read() declares no checked exceptions, so sneakyThrow lets an
            // IOException from the wrapped stream pass through unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public synchronized void reset() {
        try {
            int step = flowStep + 29;
            flowIndex = step % 128;
            int parity = step % 2;
            // Checked before super.reset, so a stream without mark support fails with this class's
            // own message.
            if (!markSupported()) {
                throw new IOException(decodeString("").intern());
            }

            super.reset();

            // Runs only after super.reset returns, so if the rewind throws, the count keeps its
            // old value.
            position = markPosition;

            int exitStep = flowIndex + 31;
            flowStep = exitStep % 128;
            if (exitStep % 2 == 0) {
                // On even parity, looks up a no-argument method on Object by a name built by
                // decodeName and invokes it; a reflection failure is unwrapped to its cause before
                // being rethrown.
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
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        int step = flowIndex + 37;
        flowStep = step % 128;
        int parity = step % 2;
        // The wrapped stream may skip fewer than n bytes; a result of 0 or less leaves position
        // untouched.
        long skipped = super.skip(n);

        if (skipped > 0) {
            int branchStep = flowStep + 121;
            flowIndex = branchStep % 128;
            if (branchStep % 2 == 0) {
                position += skipped;
            } else {
                position -= skipped;
            }
        }

        return skipped;
    }

    public synchronized long getPosition() {
        try {
            int step = flowStep + 19;
            flowIndex = step % 128;
            // The count is read before the parity check, and that value is what gets returned.
            long current = position;
            if (step % 2 != 0) {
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

            return current;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) {
        try {
            int step = flowIndex + 47;
            flowStep = step % 128;
            int parity = step % 2;
            // Returns -1 at end of stream, or 0 when len is 0; neither value changes position.
            int readCount = super.read(b, off, len);

            if (readCount > 0) {
                int branchStep = flowIndex + 55;
                flowStep = branchStep % 128;
                if (branchStep % 2 == 0) {
                    position &= readCount;
                } else {
                    // Adds the number of bytes placed into b starting at off.
                    position += readCount;
                }
            }

            int exitStep = flowIndex + 117;
            flowStep = exitStep % 128;
            if (exitStep % 2 != 0) {
                return readCount;
            }

            throw null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static       int           keySeed;
    /**
     * decodeName takes per-byte deltas from this array; initTable sets it.
     */
    private static       byte[]        nameTable   = null;
    // Control-flow counters; their parity selects the branches taken above.
    private static       int           flowIndex;
    private static       int           flowStep;
    private static       char          cipherKey4;
    private static       char          cipherKey2;
    private static       char          cipherKey1;
    private static       char          cipherKey3;

    /**
     * Called first in the static initializer, before the counters and keys get their values.
     */
    private static void initTable() {
        nameTable = new byte[] {};
        keySeed = 45;
    }

    /**
     * Each pass takes one pair of chars, so the input length must be even; an odd-length string
     * fails when input[index + 1] runs past the end. A null argument leaves source null, and the
     * call then fails at input.length.
     */
    private static String decodeString(String encoded) {
        try {
            Object source = encoded;
            int base = flowIndex;
            int step = base + 63;
            flowStep = step % 128;
            int parity = step % 2;
            if (encoded != null) {
                base += 19;
                flowStep = base % 128;
                if (base % 2 != 0) {
                    source = encoded.toCharArray();
                } else {
                    source = encoded.toCharArray();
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
            }

            char[] input = (char[]) source;
            char[] output = new char[input.length];
            // One two-char buffer reused for every pair; whatever cipherBlock leaves in it is
            // copied to the same two slots of output.
            char[] block = new char[2];

            for (int index = 0; index < input.length; index += 2) {
                block[0] = input[index];
                block[1] = input[index + 1];

                // The four key chars are set in the static initializer, which the JVM finishes
                // before any static method of this class runs.
                CharCipher2.cipherBlock(block, cipherKey1, cipherKey2, cipherKey3, cipherKey4);

                output[index] = block[0];
                output[index + 1] = block[1];
            }

            // The first decoded char holds the length of the text that follows.
            String decoded = new String(output, 1, output[0]);

            // Counter update after decoding; the parity is computed and left unused, so no branch
            // depends on it.
            int exitStep = flowStep + 25;
            flowIndex = exitStep % 128;
            int exitParity = exitStep % 2;

            return decoded;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Produces length * 2 + 8 bytes, so length 0 gives 8. Each byte is the previous value plus a
     * table delta plus 3. new String(bytes, 0) maps each byte to a char whose high byte is 0.
     */
    private static String decodeName(int offset, short seed, int length) {
        int size = length * 2 + 8;
        int value = seed * 3 + 104;
        byte[] table = nameTable;
        int tableIndex = offset * 4 + 4;
        byte[] out = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            int sum = value + tableIndex;
            tableIndex++;
            value = sum + 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            index++;
            byte delta = table[tableIndex];
            tableIndex++;
            value = value + delta + 3;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Order matters: the table first, then the counters at 0 and 1, then the cipher keys.
        initTable();
        flowIndex = 0;
        flowStep = 1;
        cipherKey4 = '\u3ec6';
        cipherKey2 = '\u3f18';
        cipherKey1 = '\u4bc6';
        cipherKey3 = '\u3ebb';
    }
}
