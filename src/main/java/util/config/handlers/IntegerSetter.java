/*
 * Parses the node's value as a decimal int and stores it as the merchant category code on the
 * context builder.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class IntegerSetter implements Visitor {

    private static int seed = 1;
    private static int state;
    public IntegerSetter() {}

    @Override
    public void visit(TreeNode node, Provider context) {
        int counter = state;
        int sum = (counter & 0x68) + (counter | 0x68);
        // sum | -1 is -1, so next is sum - 1. Because state is never assigned in this class, it
        // stays 0, giving next 103 on every call, so even is false and the early return is taken.
        int next = (sum & ~0) + (sum | 0xffffffff);
        seed = next % 128;
        boolean even = next % 2 == 0;
        ((MerchantPresentedQr.Builder) context).setMerchantCategoryCode(Integer.parseInt(node.getName()));
        if (!even) {
            int current = state;
            int common = current & 0x69;
            int merged = current ^ 0x69 | common;
            int result = (common & merged) + (merged | common);
            seed = result % 128;
            int resultParity = result % 2;
            return;
        }
        throw null;
    }

}
