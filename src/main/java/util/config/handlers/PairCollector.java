/*
 * Adds the node's tag and value as one merchant account info entry on the context builder.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.qr.data.MerchantAccountInfo;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class PairCollector implements Visitor {

    private static int seed = 1;
    private static int state;
    public PairCollector() {}

    @Override
    public void visit(TreeNode node, Provider context) {
        MerchantAccountInfo info = new MerchantAccountInfo(node.getTag(), node.getName());
        ((MerchantPresentedQr.Builder) context).addMerchantAccountInfo(info);
        int counter = seed;
        // This is counter + 1. seed is never written in this class, so counter is always 2 and the
        // method returns normally.
        counter = (counter ^ 2) + ((counter & 2) << 1) - 1;
        state = counter % 128;
        if (counter % 2 == 0) {
            return;
        }
        throw null;
    }
}
