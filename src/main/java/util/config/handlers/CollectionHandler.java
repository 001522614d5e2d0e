/*
 * Builds the additional data field template from the node's children, read in map order. Children
 * whose tag is below the length-limit start are added as tag-and-value entries, the others are
 * expanded through ResultBuilder.buildResult into nested templates, and the formatted chain is
 * stored on the context builder. A node without children raises ByteError with text from decode,
 * which shifts, rotates and may reverse a stored constant. The static seed and state counters are
 * shared across calls and stepped with bit arithmetic at each stage.
 */
package util.config.handlers;

import java.util.Iterator;

import unnamed.ArrayCopier;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.qr.data.ChainFactory;
import util.emv.qr.data.Formatter;
import util.emv.qr.data.MerchantAccountInfo;
import util.messages.ByteError;
import util.messages.StatusError;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;
import util.emv.parse.ErrorArgs;

public class CollectionHandler implements Visitor {

    private static int seed = 1;
    /**
     * This value is subtracted from every shifted char in decode, so the net change per char is
     * shift - 174.
     */
    private static int charOffset = 174;
    private static int state;
    public CollectionHandler() {}

    // Decodes an encoded string constant by shifting, rotating and optionally reversing it.
    private static String decode(int rotation, int shift, int length, String encodedText, boolean reverse) {
        char[] encoded;
        if (encodedText != null) {
            int step = state + 9;
            seed = step % 128;
            if (step % 2 == 0) {
                encodedText.toCharArray();
                throw null;
            }
            encoded = encodedText.toCharArray();
        } else {
            encoded = null;
        }
        char[] shifted = new char[length];
        int i = 0;
        while (i < length) {
            // In the call from visit, shift is 269, so each char grows by 95: 'A' (65) becomes 334
            // - 174 = 160. Sums wrap at 16 bits because of the char cast.
            shifted[i] = (char) ((shifted[i] = (char) (encoded[i] + shift)) - charOffset);
            i++;
            int step = state + 85;
            seed = step % 128;
            int stepParity = step % 2;
        }
        if (rotation > 0) {
            char[] buffer = new char[length];
            ArrayCopier.copy(shifted, 0, buffer, 0, length, length, rotation, buffer, 0, shifted, rotation, buffer, rotation, shifted, 0);
        }
        char[] result;
        if (reverse) {
            int step = state + 87;
            seed = step % 128;
            int stepParity = step % 2;
            result = new char[length];
            int j = 0;
            while (j < length) {
                int inner = seed + 29;
                state = inner % 128;
                if (inner % 2 != 0) {
                    result[j] = shifted[length / j * 0];
                    j += 109;
                    continue;
                }
                // Reversal maps index j to length - j - 1, so with length 30 the first output char
                // is shifted[29].
                result[j] = shifted[length - j - 1];
                j++;
            }
        } else {
            result = shifted;
        }
        String text = new String(result);
        int step = state + 47;
        seed = step % 128;
        if (step % 2 != 0) {
            return text;
        }
        throw null;
    }

    @Override
    public void visit(TreeNode node, Provider context) throws ByteError, StatusError {
        int counter = state;
        int sum = (counter ^ 0x62) + ((counter & 0x62) << 1);
        // (sum | -1) << 1 is -2, so next is sum - 1, and the whole step is counter + 97.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        seed = next % 128;
        int parity = next % 2;
        if (node.getChildren() == null) {
            throw new ByteError(node, decode(11, 269, 30, "", true).intern());
        }
        ChainFactory.ChainBuilder builder = ChainFactory.instance().start(node.getTag());
        Iterator<TreeNode> iter = node.getChildren().values().iterator();
        int loopSeed = seed + 108;
        // By the same identity, loop is loopSeed - 1, that is seed + 107.
        int loop = ((loopSeed | 0xffffffff) << 1) - ~loopSeed;
        state = loop % 128;
        while (true) {
            int loopParity = loop % 2;
            if (!iter.hasNext()) {
                break;
            }
            int current = state;
            int common = current & 0x1f;
            int branch = common + (current ^ 0x1f | common);
            seed = branch % 128;
            TreeNode child;
            boolean isLeaf;
            if (branch % 2 == 0) {
                child = iter.next();
                byte tag = child.getTag();
                int limit = ErrorArgs.LENGTH_LIMIT.getStart();
                int crash = 61 / 0;
                isLeaf = tag < limit;
            } else {
                child = iter.next();
                // The limit comes from ErrorArgs.LENGTH_LIMIT, so moving that range's start
                // changes which children are treated as plain entries.
                isLeaf = child.getTag() < ErrorArgs.LENGTH_LIMIT.getStart();
            }
            // Tags below the limit are plain values, the rest are nested templates.
            int low;
            int high;
            if (isLeaf) {
                builder.add(new MerchantAccountInfo(child.getTag(), child.getName()));
                int last = seed;
                low = last & 0x17;
                // low + high is last + 23, because (last & 0x17) + (last | 0x17) equals last +
                // 0x17.
                high = last ^ 0x17 | low;
            } else {
                // ResultBuilder.buildResult throws ByteError when the child has no children and
                // StatusError when it lacks the tag-ID entry, and either one aborts the whole
                // template.
                builder.add(ResultBuilder.buildResult(child));
                int last = seed + 126;
                low = last & ~0;
                // last | -1 is -1, so combined becomes seed + 125 on this branch.
                high = last | 0xffffffff;
            }
            int combined = low + high;
            state = combined % 128;
            int combinedParity = combined % 2;
            int tail = state;
            // This reduces to tail + 89.
            loop = (tail & ~0x59 | ~tail & 0x59) - ~((tail & 0x59) << 1) - 1;
            seed = loop % 128;
        }
        ((MerchantPresentedQr.Builder) context).setAdditionalDataFieldTemplate(Formatter.format(builder.build()));
        int finish = seed;
        // This equals finish + 21.
        int done = ((finish | 0x15) << 1) - (finish ^ 0x15);
        state = done % 128;
        if (done % 2 == 0) {
            return;
        }
        int crash = 42 / 0;
    }

}
