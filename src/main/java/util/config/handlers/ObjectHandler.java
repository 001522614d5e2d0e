/*
 * Turns a node with children into an unreserved template through ResultBuilder.buildResult and
 * adds it to the context builder. A node without children raises ByteError with a message produced
 * by decode, which unpacks char pairs from ints and runs each four-char block through BlockCipher
 * with a copy of the static key. The static seed and state counters are shared across calls, and
 * decode also writes state, which the next visit reads.
 */
package util.config.handlers;

import unnamed.IntMath;
import unnamed.UnreservedTemplate;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.qr.crypto.BlockCipher;
import util.messages.ByteError;
import util.messages.StatusError;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class ObjectHandler implements Visitor {

    private static int seed = 1;
    private static int state;
    private static int[] cipherKey = new int[]{};
    public ObjectHandler() {}

    @Override
    public void visit(TreeNode node, Provider context) throws ByteError, StatusError {
        int counter = state;
        int doubled = (counter ^ 0x23 | counter & 0x23) << 1;
        int negated = -(~counter & 0x23 | counter & ~0x23);
        // This reduces to counter + 35. On the first call state is 0, so next is 35, which is odd
        // and selects the template branch.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        seed = next % 128;
        if (next % 2 != 0) {
            if (node.getChildren() == null) {
                throw new ByteError(node, decode(new int[]{}, 30).intern());
            }
            UnreservedTemplate template = ResultBuilder.buildResult(node);
            ((MerchantPresentedQr.Builder) context).addUnreservedTemplate(template);
            int last = state;
            int result = IntMath.combine(last & 0x26, last | 0x26, 0, -1);
            seed = result % 128;
            int resultParity = result % 2;
            return;
        }
        node.getChildren();
        throw null;
    }

    // Decodes an encoded string constant stored as packed char pairs.
    private static String decode(int[] encoded, int length) {
        char[] block = new char[4];
        char[] decoded = new char[encoded.length << 1];
        // The key is cloned, so BlockCipher.process gets its own copy and cipherKey keeps its
        // value across calls.
        int[] key = cipherKey.clone();
        int step = seed + 115;
        state = step % 128;
        int stepParity = step % 2;
        // Ints are read in pairs, so encoded must have even length; each int carries two chars, in
        // its high and low 16 bits.
        for (int i = 0; i < encoded.length; i += 2) {
            int inner = seed + 89;
            state = inner % 128;
            int innerParity = inner % 2;
            int high = encoded[i];
            block[0] = (char) (high >> 16);
            block[1] = (char) high;
            int low = encoded[i + 1];
            block[2] = (char) (low >> 16);
            block[3] = (char) low;
            BlockCipher.process(block, key, false);
            // The int pair starting at i lands at output index 2 * i, so ints 2 and 3 fill chars 4
            // to 7.
            int position = i << 1;
            decoded[position] = block[0];
            decoded[position + 1] = block[1];
            decoded[position + 2] = block[2];
            decoded[position + 3] = block[3];
        }
        // Only the first length chars are returned, so length must not exceed twice the int count.
        return new String(decoded, 0, length);
    }
}
