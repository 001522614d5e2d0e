/*
 * Stores the node's value unchanged as the country code on the context builder.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;

public class StringSetter implements Visitor {

    private static int state;
    private static int seed = 1;
    public StringSetter() {}

    @Override
    public void visit(TreeNode node, Provider context) {
        int counter = seed;
        int common = counter & 0x65;
        // This reduces to counter + 101, so with seed 1 the first call stores 102 in state.
        int next = ((counter ^ 0x65 | common) << 1) - ~-((counter | 0x65) & ~common) - 1;
        state = next % 128;
        int parity = next % 2;
        ((MerchantPresentedQr.Builder) context).setCountryCode(node.getName());
        int last = state;
        // This equals last + 103.
        int result = (last ^ 0x67) + ((last & 0x67) << 1);
        seed = result % 128;
        int resultParity = result % 2;
    }
}
