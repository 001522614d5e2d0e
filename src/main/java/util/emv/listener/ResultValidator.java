/*
 * Looks up the node under ErrorArgs.enabledArg's start key and, when its name matches one of two
 * strings built by decodeWords, applies one of two opposite pairings of PageParser checks on
 * scopeArg and opStateArg. With no node or an unmatched name, both arguments go through
 * requireInRange. decodeWords unpacks each int into two chars, passes blocks of four chars through
 * BlockCipher.transform with a copy of a static table, and cuts the result to a given count.
 */
package util.emv.listener;

import java.util.SortedMap;

import util.codec3.PageParser;
import util.emv.crypto.BlockCipher;
import util.emv.model.TreeNode;
import util.emv.parse.ErrorArgs;

public class ResultValidator implements Validator {
    private static int phase = 1;
    private static int cursor;
    private static int[] table = {};

    // Decodes an obfuscated string packed as two chars per int.
    private static String decodeWords(int[] tmp, int count) {
        char[] temp = new char[4];
        // Two chars are produced per int, so buf holds tmp.length * 2 chars. Two ints yield four
        // chars, for example, and count then keeps only the first count of them.
        char[] buf = new char[tmp.length << 1];
        // transform works on a copy, so nothing it does to t reaches the static table.
        int[] t = table.clone();
        int x = phase + 7;
        cursor = x % 128;
        int r = x % 2;
        int i = 0;
        // Each pass consumes two ints, so tmp.length must be even or tmp[i + 1] reads past the
        // end.
        while (i < tmp.length) {
            int y = cursor + 107;
            phase = y % 128;
            int ry = y % 2;
            int v = tmp[i];
            // The high 16 bits become the first char and the low 16 bits the second, so 0x00410042
            // gives chars 0x41 and then 0x42.
            temp[0] = (char) (v >> 16);
            temp[1] = (char) v;
            v = tmp[i + 1];
            temp[2] = (char) (v >> 16);
            temp[3] = (char) v;
            // Results are read back from temp, so transform works on the block in place.
            BlockCipher.transform(temp, t, false);
            // Ints i and i+1 fill chars 2i through 2i+3.
            int p = i << 1;
            buf[p] = temp[0];
            buf[p + 1] = temp[1];
            buf[p + 2] = temp[2];
            buf[p + 3] = temp[3];
            i += 2;
            int z = phase + 17;
            cursor = z % 128;
            int rz = z % 2;
        }
        return new String(buf, 0, count);
    }

    // The node name decides which of the two fields must be present.
    @Override
    public void validate(SortedMap<Integer, TreeNode> selected) {
        int x = phase;
        int y = x & 0x51;
        int z = -(-(x ^ 0x51 | y));
        int a = (y ^ z) + ((z & y) << 1);
        cursor = a % 128;
        int c = a % 2;
        // A missing key leaves node null and leads straight to the default checks at the end.
        TreeNode node;
        if (c != 0) {
            node = selected.get(ErrorArgs.enabledArg.getStart());
            // throws ArithmeticException when the counter is odd
            int d = 81 / 0;
        } else {
            node = selected.get(ErrorArgs.enabledArg.getStart());
        }
        if (node != null) {
            x = cursor;
            y = x & 0x57;
            z = (x | 0x57) & ~y;
            int w = y << 1;
            a = (z ^ w) + ((z & w) << 1);
            phase = a % 128;
            c = a % 2;
            String k = node.getName();
            // The node name must be non-null here. Comparing the hash first skips the decode for
            // names that cannot match, and any other hash leaves kind at -1.
            int hash = k.hashCode();
            int kind;
            if (hash != 1538) {
                if (hash != 1539 || !k.equals(decodeWords(new int[]{1747539661, 800833237}, 2).intern())) {
                    kind = -1;
                } else {
                    x = cursor;
                    y = x & 0x1B;
                    z = x | 0x1B;
                    a = (y & z) + (y | z);
                    phase = a % 128;
                    c = a % 2;
                    y = x & 0xF;
                    z = -(-(x | 0xF));
                    a = (y ^ z) + ((z & y) << 1);
                    phase = a % 128;
                    c = a % 2;
                    kind = 1;
                }
            } else if (!k.equals(decodeWords(new int[]{-2073218871, -547443200}, 2).intern())) {
                kind = -1;
            } else {
                x = phase;
                y = x & 0x69;
                z = x ^ 0x69 | y;
                a = (y & z) + (z | y);
                cursor = a % 128;
                if (a % 2 == 0) {
                    kind = 0;
                } else {
                    kind = 1;
                }
            }
            // With kind 0, scopeArg goes to requireNoOverlap and opStateArg to requireInRange, and
            // the method returns before the default checks.
            if (kind == 0) {
                PageParser.requireNoOverlap(selected, ErrorArgs.scopeArg);
                PageParser.requireInRange(selected, ErrorArgs.opStateArg);
                x = cursor;
                a = ((x | 0x55) << 1) - (x ^ 0x55);
                phase = a % 128;
                if (a % 2 != 0) {
                    return;
                }
                // throws ArithmeticException when the counter is even
                int e = 35 / 0;
                return;
            }
            // With kind 1, the two arguments swap roles, and the method again returns early.
            if (kind == 1) {
                PageParser.requireNoOverlap(selected, ErrorArgs.opStateArg);
                PageParser.requireInRange(selected, ErrorArgs.scopeArg);
                x = phase;
                a = ((x ^ 0x5F | x & 0x5F) << 1) - ~-(~x & 0x5F | x & ~0x5F) - 1;
                cursor = a % 128;
                c = a % 2;
                return;
            }
        }
        // Reached with no node or with kind -1, where both arguments go through requireInRange.
        PageParser.requireInRange(selected, ErrorArgs.scopeArg);
        PageParser.requireInRange(selected, ErrorArgs.opStateArg);
        x = cursor;
        y = x & 0x43;
        a = ((x | 0x43) & ~y) - ~-(-(y << 1)) - 1;
        phase = a % 128;
        c = a % 2;
    }
}
