/*
 * Visitor that leaves both the node and the context builder as they are.
 */
package util.config.handlers;

import util.emv.context.Provider;
import util.emv.context.Visitor;
import util.emv.model.TreeNode;

public class IdleHandler implements Visitor {

    private static int seed = 1;
    private static int state;
    public IdleHandler() {}

    @Override
    public void visit(TreeNode node, Provider context) {
        // Only advances the scrambled counters; the node itself is ignored.
        int step = seed + 118;
        // ~step + 2 * step is step - 1, and seed is never written in this class, so state is 118
        // after every call.
        int next = ~step + ((step & ~0) << 1);
        state = next % 128;
        int parity = next % 2;
    }
}
