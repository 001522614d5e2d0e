/*
 * Parses the node's value as a byte and stores it as the payload format indicator on the context
 * builder, stepping the shared counters before and after.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class ByteSetter implements Visitor {

    private static int seed = 1;
    private static int state;
    public ByteSetter() {}

    @Override
    public void visit(TreeNode node, Provider context) {
        int counter = seed;
        int doubled = (counter ^ 0x33 | counter & 0x33) << 1;
        int negated = -(~counter & 0x33 | counter & ~0x33);
        // This equals counter + 51, so the first call stores 52 in state.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        state = next % 128;
        int parity = next % 2;
        ((MerchantPresentedQr.Builder) context).setPayloadFormatIndicator(Byte.decode(node.getName()).byteValue());
        int last = state;
        int result = (last ^ 0x14) + ((last & 0x14) << 1) - 1;
        seed = result % 128;
        int resultParity = result % 2;
    }

}
