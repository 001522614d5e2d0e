/*
 * Adds the node's tag and value as an EMV RFU data object on the context builder.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class PairSetter implements Visitor {

    private static int seed = 1;
    private static int state;
    public PairSetter() {}

    @Override
    public void visit(TreeNode node, Provider context) {
        int counter = state;
        int common = counter & 0x2d;
        // common + ((counter ^ 0x2d) | common) equals counter + 45. state starts at 0 and is only
        // ever set to (odd seed + 105) % 128, which is even, so next is always odd and this branch
        // runs.
        int next = common + (counter ^ 0x2d | common);
        seed = next % 128;
        int parity = next % 2;
        MerchantPresentedQr.Builder builder = (MerchantPresentedQr.Builder) context;
        if (parity != 0) {
            builder.addEmvRfuDataObject(node.getTag(), node.getName());
            int last = seed;
            // This equals last + 105: with the first seed of 45 that is 150, stored as state 22.
            int result = ((last | 0x69) << 1) - (last ^ 0x69);
            state = result % 128;
            if (result % 2 != 0) {
                int crash = 74 / 0;
                return;
            }
            return;
        }
        builder.addEmvRfuDataObject(node.getTag(), node.getName());
        throw null;
    }

}
