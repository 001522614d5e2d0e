/*
 * Builds the merchant information language template from a tree node. Each child node becomes one
 * tag-and-value entry in a chain started with the parent's tag, and the finished chain is wrapped
 * and stored on the context, which must be a MerchantPresentedQr.Builder or the cast fails. Two
 * static counters, seed and state, are shared by every instance and call, and they are stepped
 * with bit arithmetic around each action. decode turns a stored constant into the error text used
 * when the node has no children.
 */
package util.config.handlers;

import java.util.Iterator;

import unnamed.IntMath;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.crypto.xtea.ArrayMixer;
import util.emv.qr.data.ChainFactory;
import util.emv.qr.data.LanguageTemplate;
import util.emv.qr.data.MerchantAccountInfo;
import util.messages.ByteError;
import util.messages.StatusError;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class ArrayHandler implements Visitor {

    private static int state;
    private static int xorOffset;
    private static int seed = 1;
    /**
     * Only the low 16 bits of this long affect decode, because each XOR result there is cast to
     * char.
     */
    private static long xorKey = -5976173712168170331L;
    private static char xorChar;
    public ArrayHandler() {}

    @Override
    public void visit(TreeNode node, Provider context) throws ByteError, StatusError {
        int next = IntMath.combine(state, 64, 0, -1);
        seed = next % 128;
        int parity = next % 2;
        if (node.getChildren() == null) {
            throw new ByteError(node, decode(0, "", '\u408f', "", "").intern());
        }
        ChainFactory.ChainBuilder builder = ChainFactory.instance().start(node.getTag());
        Iterator<TreeNode> iter = node.getChildren().values().iterator();
        int current = seed;
        int common = current & 0x5b;
        // The masking reduces to plain addition: (c ^ 0x5b) + 2 * (c & 0x5b) equals c + 91, so
        // loop is seed + 91.
        int loop = ((current | 0x5b) & ~common) - ~-(-(common << 1)) - 1;
        state = loop % 128;
        while (true) {
            int loopParity = loop % 2;
            if (!iter.hasNext()) {
                break;
            }
            TreeNode child = iter.next();
            // Children are added in the iteration order of the node's child map, and each child
            // contributes only its tag and name.
            builder.add(new MerchantAccountInfo(child.getTag(), child.getName()));
            loop = state + 79;
            seed = loop % 128;
        }
        ((MerchantPresentedQr.Builder) context).setMerchantInformationLanguageTemplate(LanguageTemplate.of(builder.build()));
        int last = seed;
        int sum = (last ^ 0x52) + ((last & 0x52) << 1);
        // (sum | -1) << 1 is always -2, so result is sum - 1, that is last + 81.
        int result = ((sum | 0xffffffff) << 1) - ~sum;
        state = result % 128;
        int resultParity = result % 2;
    }

    // Decodes an encoded string constant with a rolling key stream.
    private static String decode(int offset, String seedText, char firstMask, String cipherText, String keyText) {
        char[] key = null;
        if (keyText != null) {
            int step = seed + 99;
            state = step % 128;
            int stepParity = step % 2;
            key = keyText.toCharArray();
            int after = state + 37;
            seed = after % 128;
            int afterParity = after % 2;
        }
        int index = 0;
        char[] cipher = cipherText != null ? cipherText.toCharArray() : null;
        char[] mixState = (seedText != null ? seedText.toCharArray() : null).clone();
        // When cipher is non-empty, keyState must hold at least three chars because keyState[2] is
        // written, and mixState at least four because slots 0 to 3 are read.
        char[] keyState = key.clone();
        mixState[0] = (char) (firstMask ^ mixState[0]);
        keyState[2] += (char) offset;
        int length = cipher.length;
        char[] decoded = new char[length];
        while (index < length) {
            ArrayMixer.mixStep(mixState, keyState, index);
            // Each output char XORs the cipher char with the mix slot three ahead modulo four
            // (index 5 reads slot 0) and with the three static masks.
            decoded[index] = (char) (cipher[index] ^ mixState[(index + 3) % 4] ^ xorKey ^ xorOffset ^ xorChar);
            index++;
            int step = seed + 107;
            state = step % 128;
            int stepParity = step % 2;
        }
        return new String(decoded);
    }
}
