/*
 * Holds a non-negative transaction id, a list of Primitive values and a set of
 * TransactionInfo.Domain values. The constructor checks them once, the getters then return them by
 * reference, and createTransactionData wraps the instance in TemplateEntries. Each method other
 * than the constructor advances the static counters stateA and stateB with sums reduced modulo
 * 128, so the order of calls changes their values. decodeString rebuilds text by passing pairs of
 * ints through BlockCipher.
 */
package util.cache;

import java.util.EnumSet;
import java.util.List;

import unnamed.BitMixer;
import unnamed.Primitive;
import unnamed.TransactionData;
import unnamed.TransactionInfo;

import util.codec.Codec;
import util.common.core.cipher.BlockCipher;

public class Transaction implements TransactionInfo, unnamed.Template {
    private static int stateA;
    private static int stateB;
    private static final int[] decodeKey = {};

    private List<Primitive> primitives;
    private EnumSet<TransactionInfo.Domain> domains;
    private int transactionId;

    static {
        stateA = 1;
        stateB = 0;
    }

    public Transaction(int id, List<Primitive> primitiveList, EnumSet<TransactionInfo.Domain> domainSet) {
        Codec.requireAllNonNull(new Object[]{primitiveList});
        Codec.requireAllNonNull(new Object[]{domainSet});
        // Zero is an accepted id; only negative values are rejected, and this happens before any
        // field is assigned.
        if (id < 0) {
            throw new IllegalArgumentException(decodeString(new int[]{}, 19).intern());
        }
        this.transactionId = id;
        // The list and set are stored as given, not copied, so later changes made by the caller
        // show through the getters.
        this.primitives = primitiveList;
        this.domains = domainSet;
    }

    @Override
    public int getId() {
        int eng = stateB;
        int mixed = BitMixer.mixHash(eng & 0x7A, eng | 0x7A, 0, -1);
        stateA = mixed % 128;
        int dump = mixed % 2;
        int id = transactionId;
        int low = eng & 0x25;
        // This reduces to eng + 37, so with stateB at 0, stateA ends at 37 and replaces the value
        // set from mixHash.
        int sum = ((eng | 0x25) & ~low) - ~(low << 1) - 1;
        stateA = sum % 128;
        dump = sum % 2;
        return id;
    }

    // Decodes an encoded string entry, two chars per int, through the block cipher.
    private static String decodeString(int[] data, int len) {
        // The parity of stateB + 93 picks the layout. An odd value gives an output twice
        // data.length long, read from index 0; an even value gives data.length + 1, starting at
        // index 1.
        int counter = stateB + 93;
        stateA = counter % 128;
        char[] buf;
        char[] out;
        int[] key;
        int idx;

        if (counter % 2 != 0) {
            buf = new char[4];
            out = new char[data.length << 1];
            key = decodeKey.clone();
            idx = 0;
        } else {
            buf = new char[5];
            out = new char[data.length + 1];
            key = decodeKey.clone();
            idx = 1;
        }

        while (idx < data.length) {
            int step = stateA + 123;
            stateB = step % 128;
            int parity = step % 2;
            int first = data[idx];
            // Each int is split into its high and low 16 bits, so 0x00410042 yields the chars
            // 0x0041 and 0x0042.
            buf[0] = (char) (first >> 16);
            buf[1] = (char) first;
            int second = data[idx + 1];
            buf[2] = (char) (second >> 16);
            buf[3] = (char) second;
            // The four chars are read back from buf afterwards, so the transformed block is
            // expected to be in buf.
            BlockCipher.transform(buf, key, false);
            int pos = idx << 1;
            out[pos] = buf[0];
            out[pos + 1] = buf[1];
            out[pos + 2] = buf[2];
            out[pos + 3] = buf[3];
            idx += 2;
            int next = stateB + 23;
            stateA = next % 128;
            int nextParity = next % 2;
        }

        // Only the first len chars are kept, whatever the length of the buffer.
        return new String(out, 0, len);
    }

    public EnumSet<TransactionInfo.Domain> getDomains() {
        int counter = stateB + 99;
        int low = counter % 128;
        stateA = low;
        int parity = counter % 2;
        EnumSet<TransactionInfo.Domain> set = domains;
        int diff = low ^ 0x21;
        int carry = (low & 0x21) << 1;
        // (d & c) + (c | d) equals d + c, so stateB becomes (stateB + 99) % 128 + 33, reduced
        // modulo 128.
        int sum = (diff & carry) + (carry | diff);
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return set;
    }

    @Override
    public List<Primitive> getPrimitives() {
        int v = stateB + 3 - 1;
        int mixed = ~v + ((v & ~0) << 1);
        int low = mixed % 128;
        stateA = low;
        List<Primitive> list;
        if (mixed % 2 == 0) {
            list = primitives;
            int trap = 37 / 0;
        } else {
            list = primitives;
        }
        int t = (low & 0x39) + (low | 0x39);
        stateB = t % 128;
        int p = t % 2;
        return list;
    }

    public TransactionData createTransactionData() {
        TemplateEntries entries = new TemplateEntries(this);
        int v = stateB;
        int low = v & 0x2F;
        int high = -(-(v ^ 0x2F | low));
        int sum = (low & high) + (high | low);
        stateA = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return entries;
    }

    public String getDescription() {
        // The text from decodeString is followed by the decimal form of getId, which also advances
        // the counters.
        String description = decodeString(new int[]{}, 14).intern() + getId();
        int v = stateB;
        int mixed = BitMixer.mixDifference((v | 0x7C) << 1, v ^ 0x7C, 0, -1);
        stateA = mixed % 128;
        int t = mixed % 2;
        return description;
    }
}
