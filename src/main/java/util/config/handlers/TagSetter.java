/*
 * Stores the node's value as the merchant name on the context builder.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class TagSetter implements Visitor {

    private static int state;
    private static int seed = 1;
    public TagSetter() {}

    @Override
    public void visit(TreeNode node, Provider context) {
        int counter = state;
        int doubled = (counter | 0x33) << 1;
        int negated = -(counter ^ 0x33);
        // next equals counter + 51. state is never assigned in this class, so next is always 51,
        // which is odd, and the method returns after setting the name.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        seed = next % 128;
        boolean even = next % 2 == 0;
        ((MerchantPresentedQr.Builder) context).setMerchantName(node.getName());
        if (!even) {
            return;
        }
        throw null;
    }

}
