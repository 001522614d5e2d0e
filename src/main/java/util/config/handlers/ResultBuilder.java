/*
 * Builds a nested template from a tree node. The node must have children, one of them keyed by the
 * tag-ID start value, and every child becomes a tag-and-value entry in a chain that starts with
 * the node's own tag. The chain is wrapped as a MerchantInformationLanguageTemplate and returned;
 * CollectionHandler and ObjectHandler call buildResult for nested nodes. decode restores the error
 * text from a stored constant using four static key chars, and the static seed and state counters
 * are shared by both methods.
 */
package util.config.handlers;

import java.util.Iterator;
import java.util.Map;

import unnamed.UnreservedTemplate;

import util.crypto.xtea.CharCipher2;
import util.emv.qr.data.ChainFactory;
import util.emv.qr.data.MerchantAccountInfo;
import util.emv.qr.data.MerchantInformationLanguageTemplate;
import util.messages.ByteError;
import util.messages.StatusError;
import util.emv.model.TreeNode;
import util.emv.parse.ErrorArgs;

public class ResultBuilder {

    private static char fourthKey = '\u2904';
    private static char secondKey = '\u3101';
    private static char firstKey = '\ub2f3';
    private static int state;
    private static char thirdKey = '\u26a7';
    private static int seed = 1;
    public ResultBuilder() {}

    public static UnreservedTemplate buildResult(TreeNode node) throws ByteError, StatusError {
        int counter = seed;
        int common = counter & 0x19;
        int merged = counter ^ 0x19 | common;
        // (common & merged) + (merged | common) is counter + 25, so the first call sets state to
        // 26.
        int sum = (common & merged) + (merged | common);
        state = sum % 128;
        int parity = sum % 2;
        if (node.getChildren() == null) {
            throw new ByteError(node, decode("").intern());
        }
        Map<?, TreeNode> children = node.getChildren();
        ErrorArgs key = ErrorArgs.TAG_ID;
        // The lookup uses the start value of ErrorArgs.TAG_ID. A missing entry throws StatusError
        // naming that key and the parent's tag before any entry is built.
        TreeNode tagId = children.get(key.getStart());
        if (tagId == null) {
            throw new StatusError(key, node.getTag());
        }
        ChainFactory.ChainBuilder builder = ChainFactory.instance().start(node.getTag());
        Iterator<TreeNode> iter = node.getChildren().values().iterator();
        int loopSeed = seed;
        int loop = ((loopSeed | 0x2b) << 1) - (loopSeed ^ 0x2b);
        state = loop % 128;
        while (true) {
            int loopParity = loop % 2;
            if (!iter.hasNext()) {
                break;
            }
            TreeNode child = iter.next();
            // Every child, including the tag-ID child, is added as a plain entry in map order;
            // grandchildren are not visited.
            builder.add(new MerchantAccountInfo(child.getTag(), child.getName()));
            int last = state;
            // This reduces to last + 91.
            loop = ((last | 0x5b) << 1) - ~-(~last & 0x5b | last & ~0x5b) - 1;
            seed = loop % 128;
        }
        MerchantInformationLanguageTemplate template = MerchantInformationLanguageTemplate.of(builder.build());
        int tail = state;
        int shared = tail & 0x61;
        int distinct = (tail | 0x61) & ~shared;
        int carry = shared << 1;
        // distinct + carry equals tail + 97.
        int result = (distinct ^ carry) + ((distinct & carry) << 1);
        seed = result % 128;
        int resultParity = result % 2;
        return template;
    }

    // Decodes an encoded string constant; the first decoded char holds the length.
    private static String decode(String encodedText) {
        char[] encoded = null;
        int counter = state;
        int next = counter + 85;
        seed = next % 128;
        int parity = next % 2;
        if (encodedText != null) {
            counter += 35;
            seed = counter % 128;
            int branchParity = counter % 2;
            encoded = encodedText.toCharArray();
        }
        // encoded must have even length, because each step reads the two chars at i and i + 1.
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            int step = seed + 47;
            state = step % 128;
            int stepParity = step % 2;
            pair[0] = encoded[i];
            int second = i + 1;
            pair[1] = encoded[second];
            // Each pair is transformed in place with the four static key chars, and decoded takes
            // the result before the next pair is loaded.
            CharCipher2.apply(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[second] = pair[1];
        }
        int length = decoded[0];
        int offset = 1;
        // The first decoded char is the text length, so if decoded[0] is 5 the string is chars 1
        // to 5.
        return new String(decoded, offset, length);
    }
}
