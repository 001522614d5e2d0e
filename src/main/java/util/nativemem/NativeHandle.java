/*
 * Each readValue call rebuilds three native blocks: a primary buffer, a secondary block holding a
 * pointer into that buffer at offset, and an aux block that blockAt fills with the secondary
 * block's address encoded byte by byte. The aux block goes to a native call, and the int at offset
 * in the primary buffer is then returned. release disposes all three blocks, and close and
 * finalize reach it. The static fields counter and flag change at nearly every step and are shared
 * by every instance. The static initializer sets the char keys before decode runs.
 */
package util.nativemem;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import unnamed.BitMixer;
import util.math.Arith;
import unnamed.BitUtil;

import util.crypto.xtea.CharCipher2;

public class NativeHandle {
    public NativeHandle() {
        primaryBlock = null;
        secondaryBlock = null;
        auxBlock = null;
    }

    /**
     * Splits l into native-long-size bytes, lowest first, XORs each with the low byte of a key
     * that changes per byte, and reassembles them into one long stored at offset 0 of a new
     * one-long block.
     */
    private MemoryBlock blockAt(long l)
    {
        MemoryBlock memoryblock = new MemoryBlock(Native.getNativeSize(Long.TYPE) * 1);
        byte abyte0[] = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
        flag = (counter + 0x67) % 128;
        int i = 0;
        do
        {
            if(i >= Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE))
                break;
            flag = (counter + 0x4b) % 128;
            // Masks out byte i and shifts it down: for i = 1 the mask is 0xFF00 and the shift is
            // 8.
            abyte0[i] = (byte)(int)((l & (255L << i * 8)) >> i * 8);
            i++;
            counter = (flag + 0x59) % 128;
        } while(true);
        flag = (counter + 0x2f) % 128;
        // Mask the address bytes with a rolling key before they are stored
        int key = 1072701509;
        int j = 0;
        while(j < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE))
        {
            counter = (flag + 0x45) % 128;
            byte b = abyte0[j];
            abyte0[j] = (byte)(b ^ (byte)(key & 0xff));
            // Shifts the key by a count from BitUtil.shiftCount, ORs in a right-shifted copy and
            // multiplies by the complement of the unmasked byte, so each later mask depends on
            // every earlier byte.
            key = (key << BitUtil.shiftCount(Integer.TYPE, 8, j)
                    | key >>> (Native.getNativeSize(Integer.TYPE) * 8 - 1 - BitUtil.shiftCount(Integer.TYPE, 8, j)))
                    * ~(b & 0xff);
            j++;
            counter = (flag + 0x45) % 128;
        }
        flag = (counter + 0x1b) % 128;
        long l1 = 0L;
        int i1 = 0;
        while(i1 < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) 
        {
            int k = flag + 0x15;
            counter = k % 128;
            // When k is odd, byte i1 goes back to bit position i1 * 8, in the same low-first order
            // used when splitting.
            if(k % 2 != 0)
            {
                l1 |= (long)(abyte0[i1] & 0xff) << i1 * 8;
                i1++;
            } else
            {
                byte b = abyte0[i1];
                l1 *= (long)(b ^ 0x1b74) >>> (i1 + 126);
                i1 += 98;
            }
            counter = (flag + 0xb) % 128;
        }
        memoryblock.setLong(0L, l1);
        counter = (flag + 0x2f) % 128;
        return memoryblock;
    }

    /**
     * Before each block is replaced, the old one is disposed, and the finally clears the field
     * even if dispose throws.
     */
    public int readValue()
    {
        int j = counter + 0x45;
        flag = j % 128;
        if(j % 2 != 0)
            throw new ArithmeticException("/ by zero");
        if(primaryBlock != null)
        {
            counter = (flag + 0x55) % 128;
            try
            {
                primaryBlock.dispose();
            } finally
            {
                primaryBlock = null;
            }
            counter = (flag + 0x1b) % 128;
        }
        // With length 123 and a 4-byte int, the buffer is 127 bytes, so getInt at offset 90 reads
        // bytes 90 to 93, which are inside it.
        primaryBlock = new MemoryBlock(Native.getNativeSize(Integer.TYPE) * 1 + length);
        if(secondaryBlock != null)
        {
            int k = counter + 0x77;
            flag = k % 128;
            try
            {
                secondaryBlock.dispose();
            } finally
            {
                secondaryBlock = null;
            }
            if(k % 2 != 0)
                throw new NullPointerException();
            flag = (counter + 33) % 128;
        }
        secondaryBlock = new MemoryBlock(Native.getNativeSize(Long.TYPE) * 1);
        // Stores the address of primary plus offset, which is where the returned int is read
        // later.
        secondaryBlock.setPointer(0L, new Pointer(Pointer.nativeValue(primaryBlock) + (long)offset));
        if(auxBlock != null)
        {
            counter = (flag + 0x45) % 128;
            try
            {
                auxBlock.dispose();
            } finally
            {
                auxBlock = null;
            }
            flag = (counter + 0x5d) % 128;
        }
        // The aux block encodes the secondary block's own address, so it refers to the pointer and
        // not to the buffer.
        auxBlock = blockAt(Pointer.nativeValue(secondaryBlock));
        // The native call takes the aux block and must come before the read below, which picks up
        // the int at offset.
        IdpSingleLib.INSTANCE._LxszSeRZ2Ex3wW4X3CcYHiaQTbjcb3QK4(auxBlock);
        int i = primaryBlock.getInt(offset);
        counter = (flag + 0x55) % 128;
        return i;
    }

    public void release()
    {
        counter = (flag + 0x6b) % 128;
        try
        {
            // The null checks let release run again after a partial or earlier release without
            // disposing twice.
            if (primaryBlock != null) primaryBlock.dispose();
        } finally
        {
            primaryBlock = null;
        }
        int i = flag + 0x33;
        counter = i % 128;
        flag = Arith.compute(i, 2, counter, 54, 1) % 128;
        try
        {
            if (secondaryBlock != null) secondaryBlock.dispose();
        } finally
        {
            secondaryBlock = null;
        }
        flag = (counter + 0x1f) % 128;
        int j = flag + 47;
        counter = j % 128;
        try
        {
            if (auxBlock != null) auxBlock.dispose();
        } finally
        {
            auxBlock = null;
        }
        if(j % 2 == 0)
            throw new NullPointerException();
        int k = counter + 0x71;
        flag = k % 128;
        if(k % 2 != 0)
            throw new NullPointerException();
        return;
    }

    /**
     * Passes chars in pairs through CharCipher2.transform with the four static keys, so initKeys
     * must run first and the input length must be even. The first decoded char gives the length of
     * the result, which starts at index 1: a first char of 5 returns the next five chars.
     */
    private static String decode(String s)
    {
        char ac[];
        char ac1[];
        ac = null;
        if(s != null)
        {
            int i = flag + 13;
            counter = i % 128;
            if(i % 2 == 0)
            {
                s.toCharArray();
                throw new NullPointerException();
            }
            ac = s.toCharArray();
        }
        ac1 = new char[ac.length];
        char ac2[] = new char[2];
        flag = (counter + 17) % 128;
        for(int i = 0; i < ac.length; i += 2)
        {
            ac2[0] = ac[i];
            ac2[1] = ac[i + 1];
            CharCipher2.transform(ac2, keyA, keyC, keyD, keyB);
            ac1[i] = ac2[0];
            ac1[i + 1] = ac2[1];
            counter = (flag + 91) % 128;
        }

        int j = 1;
        int k = ac1[0];
        return new String(ac1, j, k);
    }

    public void close()
    {
        int i = flag + 0x21;
        counter = i % 128;
        release();
        if(i % 2 == 0)
            throw new NullPointerException();
        flag = (counter + 0x3b) % 128;
        return;
    }

    /**
     * Sets the four keys that decode reads and must run before any decode call.
     */
    public static void initKeys()
    {
        keyB = '\u1de8';
        keyC = '\ue3e9';
        keyA = '\u95a6';
        keyD = '\uF746';
    }

    /**
     * Starts at 1 and is recomputed modulo 128, together with flag, throughout the outer class.
     */
    private static int counter = 1;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    public static String libraryName;
    private static int flag;
    /**
     * Set by the static initializer, length adds bytes to the primary buffer's size and offset is
     * where the returned int is read.
     */
    private static int length;
    private static int offset;
    private MemoryBlock primaryBlock;
    private MemoryBlock secondaryBlock;
    private MemoryBlock auxBlock;

    static 
    {
        initKeys();
        // The decoded string is interned and then copied into a new String.
        libraryName = new String(decode("").intern());
        length = 123;
        offset = 90;
        flag = (counter + 0x35) % 128;
    }

    /**
     * Runs close so the native blocks are freed even when the handle was never closed.
     */
    @Override
    public void finalize()
    {
        counter = (flag + 0x3f) % 128;
        close();
        flag = (counter + 0x73) % 128;
    }

	/**
	 * A Memory subclass whose dispose also updates its own static counter and state fields, which
	 * hide the outer class's fields of the same kind.
	 */
	public class MemoryBlock extends Memory
    {
        private static int  counter;
        
        private static int state = 0x01;
        
        public MemoryBlock(long size) 
        {
            super(size);
        }

        @Override
        public void dispose()
        {
            counter = (state + 0x69) % 128;
            super.dispose();
            state = BitMixer.mix(counter, 22, 0, -1) % 128;
        }
    }

}
