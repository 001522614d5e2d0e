package util.emv.walk;

/**
 * Written from its callers in util: only the members they use.
 */
public class TreeWalker {

    public TreeWalker(util.emv.merchant.MpmComponents a0) {}

    public void visit(util.emv.model.TreeNode a0, util.emv.context.Provider2 a1) {
    }
}
