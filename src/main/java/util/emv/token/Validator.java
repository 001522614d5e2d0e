package util.emv.token;

import util.messages.ByteError;
import util.emv.model.TreeNode;

public interface Validator {

    public void validate(TreeNode node) throws ByteError;

    // Members its callers use (added from the callers).
    util.emv.parse.TreeNode validate(util.emv.tree.Node a0);
    // End of the members added from the callers.
}
