/*
 * Holds a group of ConnectionSettings together with a tag and a title, and lets callers add
 * entries, count them and fetch them by index. The constructor fills tag and title by unpacking
 * int arrays through BlockCipher.transform in decode, then creates an empty vector. Every method
 * also rewrites two static counters, cursor and scratch, which are shared by all instances. The
 * parity of these counters decides whether a call returns normally or throws.
 */
package util.cipher;

import java.util.Vector;

import unnamed.BitMixer;

import util.core.security.codec.BlockCipher;
import util.errors.CodedException;

class Bundle2 {
    /**
     * Each method adds a small constant to one counter and stores the sum modulo 128 in the other,
     * so both stay in 0..127 while they remain non-negative.
     */
    private static int cursor = 1;
    private static int scratch;

    private static int[] decodeTable = {};

    private String tag;
    private String title;
    /**
     * Created in the constructor, so add, size and get never see it null.
     */
    private Vector<ConnectionSettings> connections = null;   // entries in this group

    public Bundle2() {
        // intern returns the canonical pooled instance, so equal tags share one String object.
        tag = decode(new int[]{}, 6).intern();
        title = decode(new int[]{}, 3).intern();
        connections = new Vector<ConnectionSettings>();
    }

    private static String decode(int[] data, int count) {
        int step = scratch + 53;
        cursor = step % 128;
        char[] block;
        char[] out;
        int[] key;
        int pos;
        if (step % 2 == 0) {
            block = new char[3];
            out = new char[data.length >> 1];
            // The table is cloned for each call, so BlockCipher.transform works on a private copy
            // and decodeTable itself is never passed to it.
            key = decodeTable.clone();
            pos = 1;
        } else {
            block = new char[4];
            out = new char[data.length << 1];
            key = decodeTable.clone();
            pos = 0;
        }
        // Each pass consumes two ints and yields four chars, so the odd branch's out, sized at
        // twice data.length, exactly holds the output of a data array of even length.
        for (; pos < data.length; pos += 2) {
            step = scratch + 91;
            cursor = step % 128;
            // Each int carries two 16-bit chars, high half first; for example, 0x00410042 yields
            // 'A' and then 'B'.
            block[0] = (char)(data[pos] >> 16);
            block[1] = (char)(data[pos]);
            block[2] = (char)(data[pos + 1] >> 16);
            block[3] = (char)(data[pos + 1]);
            BlockCipher.transform(block, key, false);
            // The pair starting at int pos lands at char index 2*pos, so pos 2 fills chars 4 to 7.
            int j = pos << 1;
            out[j] = block[0];
            out[j + 1] = block[1];
            out[j + 2] = block[2];
            out[j + 3] = block[3];
        }
        // Only the first count chars are kept, which drops any trailing chars of the last block; a
        // count larger than out.length makes the String constructor throw.
        String str = new String(out, 0, count);
        int next = 123 + cursor;
        scratch = next % 128;
        int flag = next % 2 == 0 ? 27 : 97;
        if (flag == 97)
            throw null;
        return str;
    }

    public void setTitle(String name) {
        int sum = cursor + 0x41;
        scratch = sum % 128;
        int flag = sum % 2 != 0 ? 11 : 90;
        title = name;
        if (flag != 11) ;
        else throw null;
    }

    public void setTag(String tag) {
        int sum = scratch + 0x37;
        cursor = sum % 128;
        this.tag = tag;
        int next = cursor + 0x7b;
        scratch = next % 128;
    }

    public String getTitle() {
        int i = scratch;
        // (i & 0x63) + (i | 0x63) equals i + 0x63; for example, i = 2 gives 2 + 99 = 101.
        int sum = (i & 0x63) + (i | 0x63);
        cursor = sum % 128;
        if (sum % 2 == 0)
            throw null;
        String str = title;
        int next = (i & 0x5d) + (i | 0x5d);
        cursor = next % 128;
        if (next % 2 == 0)
            throw null;
        return str;
    }

    public void add(ConnectionSettings entry) {
        int i = scratch + 28 - 1;
        cursor = i % 128;
        if (i % 2 != 0) {
            connections.addElement(entry);
        } else {
            connections.addElement(entry);
            int trap = 8 / 0;
        }
        int sum = scratch + 0x2f;
        cursor = sum % 128;
    }

    public int size() {
        int i = scratch;
        int flipped = i ^ 0x27;
        // The sum equals i + 0x27, because (i ^ c) & (i | c) is just i ^ c and adding twice i & c
        // restores the carries.
        int sum = ((i & 0x27) << 1) + (flipped & (i | 0x27));
        cursor = sum % 128;
        int size = connections.size();
        int current = scratch;
        // The sum equals current + 13, so the parity test flips with the parity of scratch.
        int temp = (0xd & current) + (0xd | current);
        cursor = temp % 128;
        if (temp % 2 == 0)
            throw null;
        return size;
    }

    public ConnectionSettings get(int index) {
        try {
            int j = cursor;
            int mixed = BitMixer.mix((j | 0x16) << 1, j ^ 0x16, 0, -1);
            scratch = mixed % 128;
            // Only the upper bound is checked here; a negative index reaches elementAt, and Vector
            // then throws ArrayIndexOutOfBoundsException.
            if (index >= connections.size())
                throw new CodedException(2,
                        decode(new int[]{}, 56).intern());
            ConnectionSettings cipherEntry = connections.elementAt(index);
            int temp = scratch + 46;
            int next = temp - 1;
            cursor = next % 128;
            return cipherEntry;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getTag() {
        int sum = scratch + 0x5d;
        cursor = sum % 128;
        if (sum % 2 == 0)
            throw null;
        return tag;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
