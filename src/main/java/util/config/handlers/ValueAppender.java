/*
 * Stores the node's value as the merchant city on the context builder.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class ValueAppender implements Visitor {

    private static int seed = 1;
    private static int state;
    public ValueAppender() {}

    @Override
    public void visit(TreeNode node, Provider context) {
        int counter = state;
        int doubled = (counter | 0x5d) << 1;
        int negated = -(~counter & 0x5d | counter & ~0x5d);
        // (doubled & negated) + (negated | doubled) is their sum, counter + 93. state is never
        // assigned here, so next is always 93 and odd.
        int next = (doubled & negated) + (negated | doubled);
        seed = next % 128;
        boolean odd = next % 2 != 0;
        ((MerchantPresentedQr.Builder) context).setMerchantCity(node.getName());
        if (odd) {
            int current = state;
            int common = current & 0x39;
            // result is current + 57, which is again odd at 57, so the first return is taken.
            int result = common + (current ^ 0x39 | common);
            seed = result % 128;
            if (result % 2 != 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

}
