package util.emv.context;

import util.emv.error.StringTableException;
import util.messages.ByteError;
import util.messages.LengthError;
import util.messages.StatusError;
import util.emv.model.TreeNode;

public interface Visitor {

    void visit(TreeNode node,Provider2 p) throws StringTableException, ByteError, StatusError, LengthError;

    // Members its callers use (added from the callers).
    void visit(util.emv.model.TreeNode a0, util.emv.qr.context.Provider a1);
    void visit(util.emv.qr.model.TreeNode a0, util.emv.context.Provider2 a1);
    // End of the members added from the callers.
}
