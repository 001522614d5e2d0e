package util.nativeio;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.nio.charset.Charset;

import unnamed.BitMath;
import unnamed.BitUtil;
import unnamed.IntMath;
import util.crypto.xtea.CharCipher;

public class NativeBuffer2
{
    public static String label;
    // Rolling counters; their parity decides whether the integrity traps fire.
    private static int seqA = 1;
    private static int seqB;
    private static int intOffset;
    private static int addrOffset;
    private static int baseSize;
    private static int bufferSize;
    private MemoryBlock tailBuffer;
    private MemoryBlock dataBuffer;
    private int position;
    private MemoryBlock indexBuffer;
    private MemoryBlock scratchBuffer;
    private static char[] emptyChars;
    private MemoryBlock auxBuffer;
    private MemoryBlock keyBuffer;
    private static char charKey;

    public void allocate(int size)
    {
        int state = seqB + 13;
        seqA = state % 128;
        position = size;
        MemoryBlock previous = this.dataBuffer;
        if (previous != null)
        {
            int check = BitMath.sum(seqA, 80, 0, 1);
            seqB = check % 128;
            try
            {
                previous.dispose();
            }
            finally
            {
                this.dataBuffer = null;
            }
            if (check % 2 != 0)
            {
                throw null;
            }
            seqB = (seqA + 11) % 128;
        }
        this.dataBuffer = new MemoryBlock(Native.getNativeSize(byte.class) * size + baseSize);
        if (scratchBuffer != null)
        {
            seqB = (seqA + 7) % 128;
            try
            {
                scratchBuffer.dispose();
            }
            finally
            {
                this.scratchBuffer = null;
            }
            seqB = (seqA + 91) % 128;
        }
        scratchBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
        scratchBuffer.setPointer(0L, new Pointer(Pointer.nativeValue(dataBuffer) + addrOffset));
        if (keyBuffer != null)
        {
            seqB = (seqA + 115) % 128;
            try
            {
                keyBuffer.dispose();
            }
            finally
            {
                keyBuffer = null;
            }
            seqA = (seqB + 107) % 128;
        }
        this.keyBuffer = wrapAddress(Pointer.nativeValue(scratchBuffer));
        int exitState = seqA + 99;
        seqB = exitState % 128;
        if (exitState % 2 != 0)
        {
            throw null;
        }
    }

    public void writeEncoded(String text, Charset charset)
    {
        seqA = (seqB + 57) % 128;
        byte[] bytes = text.getBytes(charset);
        allocate(bytes.length + 1);
        dataBuffer.write(addrOffset, bytes, 0, bytes.length);
        dataBuffer.setByte(bytes.length + addrOffset, (byte) 0);
        seqB = (seqA + 3) % 128;
    }

    public void disposeMain()
    {
        seqA = (seqB + 9) % 128;
        try
        {
            if (dataBuffer != null) dataBuffer.dispose();
        }
        finally
        {
            dataBuffer = null;
        }
        seqA = (seqB + 29) % 128;
        seqB = (seqA + 21) % 128;
        try
        {
            if (scratchBuffer != null) scratchBuffer.dispose();
        }
        finally
        {
            scratchBuffer = null;
        }
        seqB = (seqA + 61) % 128;
        int state = seqB + 55;
        seqA = state % 128;
        try
        {
            if (keyBuffer != null) keyBuffer.dispose();
        }
        finally
        {
            keyBuffer = null;
        }
        if (state % 2 == 0)
        {
            throw null;
        }
        int exitState = seqA + 105;
        seqB = exitState % 128;
        if (exitState % 2 != 0)
        {
            throw null;
        }
    }

    public void disposeAux()
    {
        seqB = (seqA + 105) % 128;
        try
        {
            if (indexBuffer != null) indexBuffer.dispose();
        }
        finally
        {
            indexBuffer = null;
        }
        seqB = (seqA + 7) % 128;
        seqB = (seqA + 13) % 128;
        try
        {
            if (auxBuffer != null) auxBuffer.dispose();
        }
        finally
        {
            auxBuffer = null;
        }
        seqA = (seqB + 51) % 128;
        seqA = (seqB + 11) % 128;
        try
        {
            if (tailBuffer != null) tailBuffer.dispose();
        }
        finally
        {
            tailBuffer = null;
        }
        seqA = (seqB + 79) % 128;
        int exitState = seqA + 87;
        seqB = exitState % 128;
        if (exitState % 2 != 0)
        {
            throw null;
        }
    }

    // Pairwise table cipher over the alphabet in emptyChars.
    private static String decodeString(byte shift, int length, String text)
    {
        char[] source = text != null ? text.toCharArray() : null;
        char[] alphabet = emptyChars;
        char key = charKey;
        char[] result = new char[length];
        if (length % 2 != 0)
        {
            length--;
            result[length] = (char) (source[length] - shift);
        }
        if (length > 1)
        {
            seqB = (seqA + 5) % 128;
            for (int pos = 0; pos < length; pos += 2)
            {
                int state = seqA + 51;
                seqB = state % 128;
                char first = source[pos];
                char second;
                if (state % 2 == 0)
                {
                    second = source[pos + 1];
                }
                else
                {
                    second = source[pos * 0];
                }
                if (first == second)
                {
                    result[pos] = (char) (first - shift);
                    result[pos + 1] = (char) (second - shift);
                    continue;
                }

                int firstRow = CharCipher.rowOf(first, key);
                int firstColumn = CharCipher.columnOf(first, key);
                int secondRow = CharCipher.rowOf(second, key);
                int secondColumn = CharCipher.columnOf(second, key);
                if (firstColumn == secondColumn)
                {
                    int nextFirstRow = CharCipher.advance(firstRow, key);
                    int nextSecondRow = CharCipher.advance(secondRow, key);
                    int firstCell = CharCipher.cellAt(nextFirstRow, firstColumn, key);
                    int secondCell = CharCipher.cellAt(nextSecondRow, secondColumn, key);
                    result[pos] = alphabet[firstCell];
                    result[pos + 1] = alphabet[secondCell];
                }
                else if (firstRow == secondRow)
                {
                    int nextFirstColumn = CharCipher.advance(firstColumn, key);
                    int nextSecondColumn = CharCipher.advance(secondColumn, key);
                    int firstCell = CharCipher.cellAt(firstRow, nextFirstColumn, key);
                    int secondCell = CharCipher.cellAt(secondRow, nextSecondColumn, key);
                    result[pos] = alphabet[firstCell];
                    result[pos + 1] = alphabet[secondCell];
                }
                else
                {
                    int firstCell = CharCipher.cellAt(firstRow, secondColumn, key);
                    int secondCell = CharCipher.cellAt(secondRow, firstColumn, key);
                    result[pos] = alphabet[firstCell];
                    result[pos + 1] = alphabet[secondCell];
                }
            }
        }

        return new String(result);
    }

    public void releaseAll()
    {
        int state = seqA + 97;
        seqB = state % 128;
        disposeMain();
        disposeAux();
        if (state % 2 != 0)
        {
            throw null;
        }
        int exitState = seqA + 81;
        seqB = exitState % 128;
        if (exitState % 2 != 0)
        {
            throw null;
        }
    }

    public void writeText(String text)
    {
        seqB = (seqA + 57) % 128;
        writeEncoded(text, Charset.defaultCharset());
        int exitState = seqB + 99;
        seqA = exitState % 128;
        if (exitState % 2 == 0)
        {
            throw null;
        }
    }

    // Stores the address, scrambled byte by byte with a rolling key, in a new block.
    private MemoryBlock wrapAddress(long address)
    {
        MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class) * 1);
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        seqA = (seqB + 53) % 128;

        int pos = 0;
        while (pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))
        {
            seqA = (seqB + 123) % 128;
            int shift = pos * 8;
            bytes[pos] = (byte) ((255L << shift & address) >> shift);
            pos = IntMath.step(pos, -22, 1, 0, 1) + 25;
            seqB = (seqA + 39) % 128;
        }

        seqB = (seqA + 21) % 128;
        int key = 143672705;
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++)
        {
            seqA = (seqB + 93) % 128;
            byte original = bytes[index];
            int inverted = ~(original & 0xff);
            byte mask = (byte) (key & 0xff);
            bytes[index] = (byte) (original ^ mask);
            int shifted = key << BitUtil.shiftAmount(int.class, 8, index);
            int rotated = key >>> (Native.getNativeSize(int.class) * 8 - BitUtil.shiftAmount(int.class, 8, index) - 1);
            key = (shifted | rotated) * inverted;
            seqB = (seqA + 55) % 128;
        }

        seqB = (seqA + 57) % 128;
        long value = 0L;
        int offset = 0;
        while (offset < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))
        {
            seqB = (seqA + 49) % 128;
            value |= (long) (bytes[offset] & 0xff) << offset * 8;
            offset = BitMath.combine(offset ^ 2, (offset & 2) << 1, 0, -1);
            seqA = (seqB + 123) % 128;
        }

        block.setLong(0L, value);
        int exitState = seqA + 57;
        seqB = exitState % 128;
        if (exitState % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        return block;
    }

    // Same as wrapAddress with another key and a parity-dependent byte split.
    private MemoryBlock wrapPointer(long address)
    {
        MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class) * 1);
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        seqB = (seqA + 33) % 128;

        int pos = 0;
        while (pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))
        {
            int state = seqB + 31;
            seqA = state % 128;
            if (state % 2 != 0)
            {
                int shift = pos * 8;
                bytes[pos] = (byte) ((255L << shift & address) >> shift);
                pos += 1;
            }
            else
            {
                bytes[pos] = (byte) ((255L << pos % 59 ^ address) >>> pos % 22);
                pos += 12;
            }
        }

        seqB = (seqA + 61) % 128;
        int key = 440546161;
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++)
        {
            seqA = (seqB + 43) % 128;
            byte original = bytes[index];
            int inverted = ~(original & 0xff);
            byte mask = (byte) (key & 0xff);
            bytes[index] = (byte) (original ^ mask);
            int shifted = key << BitUtil.shiftAmount(int.class, 8, index);
            int bitWidth = Native.getNativeSize(int.class) * 8 - 1;
            int back = 1 - BitUtil.shiftAmount(int.class, 8, index);
            int rotated = key >>> BitMath.sum(bitWidth ^ back, (back & bitWidth) << 1, 0, 1);
            key = (shifted | rotated) * inverted;
            seqA = (seqB + 105) % 128;
        }

        seqB = (seqA + 51) % 128;
        long value = 0L;
        int offset = 0;
        while (offset < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))
        {
            seqB = (seqA + 81) % 128;
            value |= (long) (bytes[offset] & 0xff) << offset * 8;
            offset = offset + 1;
            seqB = (seqA + 97) % 128;
        }

        block.setLong(0L, value);
        seqB = (seqA + 81) % 128;
        return block;
    }

    public int readInt()
    {
        seqA = (seqB + 27) % 128;
        if (keyBuffer == null)
        {
            throw rethrow(new IOException(decodeString((byte) 38, 50, "").intern()));
        }
        seqB = (seqA + 65) % 128;
        seqB = (seqA + 117) % 128;
        if (indexBuffer != null)
        {
            int state = seqB + 115;
            seqA = state % 128;
            try
            {
                indexBuffer.dispose();
            }
            finally
            {
                indexBuffer = null;
            }
            if (state % 2 == 0)
            {
                throw null;
            }
        }

        indexBuffer = new MemoryBlock(Native.getNativeSize(int.class) * 1 + bufferSize);
        if (auxBuffer != null)
        {
            int state = seqA + 17;
            seqB = state % 128;
            try
            {
                auxBuffer.dispose();
            }
            finally
            {
                this.auxBuffer = null;
            }
            if (state % 2 != 0)
            {
                throw null;
            }
            seqB = (seqA + 9) % 128;
        }

        auxBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
        auxBuffer.setPointer(0L, new Pointer(Pointer.nativeValue(indexBuffer) + intOffset));
        if (tailBuffer != null)
        {
            int state = IntMath.step(seqA, 31, 1, 0, 1);
            seqB = state % 128;
            try
            {
                tailBuffer.dispose();
            }
            finally
            {
                tailBuffer = null;
            }
            if (state % 2 != 0)
            {
                throw null;
            }
            seqA = (seqB + 15) % 128;
        }

        tailBuffer = wrapPointer(Pointer.nativeValue(auxBuffer));
        OSDetector.library._HF1HwTJrrzYFhe5wvwES9egR2CeSoPfjt(tailBuffer, keyBuffer);
        int value = indexBuffer.getInt(intOffset);
        int exitState = seqA + 87;
        seqB = exitState % 128;
        if (exitState % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        return value;
    }

    static
    {
        initTables();
        label = new String(decodeString((byte) 113, 34, "")
                .intern());
        baseSize = 123;
        addrOffset = 88;
        bufferSize = 109;
        intOffset = 80;
        int state = seqA + 31;
        seqB = state % 128;
        if (state % 2 != 0)
        {
            throw null;
        }
    }

    public NativeBuffer2()
    {
        this.position = 0;
        this.dataBuffer = null;
        this.scratchBuffer = null;
        this.keyBuffer = null;
        this.indexBuffer = null;
        this.auxBuffer = null;
        this.tailBuffer = null;
    }

    public static void initTables()
    {
        emptyChars = new char[0];
        charKey = 7;
    }

    @Override
    public void finalize()
    {
        int state = seqA + 9;
        seqB = state % 128;
        releaseAll();
        if (state % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        seqB = (seqA + 101) % 128;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public class MemoryBlock extends Memory
    {
        private static byte[] keyBytes;
        private static int keyBase;
        private static int stateA;
        private static int stateB;

        static
        {
            initKeys();
            stateA = 0;
            stateB = 1;
        }

        public MemoryBlock(long size)
        {
            super(size);
        }

        private static String decodeText(short lengthSelector, int seed, byte start)
        {
            int value = seed * 3 + 104;
            byte[] table = keyBytes;
            int length = 8 - lengthSelector * 4;
            int index = start * 3 + 4;
            byte[] result = new byte[length];
            int current = length - 1;
            done:
            {
                int delta;
                int pos;
                int end;
                if (table == null)
                {
                    delta = value;
                    pos = 0;
                    end = current;
                }
                else
                {
                    pos = 0;
                    result[pos] = (byte) value;
                    if (pos == current)
                    {
                        break done;
                    }
                    pos++;
                    delta = table[index];
                    end = current;
                    current = value;
                }
                while (true)
                {
                    index++;
                    current = current + -delta + 3;
                    result[pos] = (byte) current;
                    if (pos == end)
                    {
                        break;
                    }
                    pos++;
                    delta = table[index];
                }
            }
            return new String(result, 0);
        }

        private static void initKeys()
        {
            keyBytes = new byte[0];
            keyBase = 4;
        }

        @Override
        public void dispose()
        {
            try
            {
                int state = stateA + 27;
                stateB = state % 128;
                super.dispose();
                if (state % 2 == 0)
                {
                    try
                    {
                        byte selector = (byte) (keyBase - 4);
                        ((Integer) Object.class.getMethod(decodeText(selector, selector, selector), (Class<?>[]) null)
                                .invoke(null, (Object[]) null)).intValue();
                    }
                    catch (Throwable error)
                    {
                        Throwable cause = error.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }

                        throw error;
                    }
                }
                stateB = (stateA + 111) % 128;
            }
            catch (Throwable undeclared)
            {
                throw rethrow(undeclared);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
