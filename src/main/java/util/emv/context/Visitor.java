/*
 * Declares a single visit callback that handles one TreeNode with a Provider and may fail with any
 * of four declared errors.
 */
package util.emv.context;

import util.emv.error.StringTableException;
import util.messages.ByteError;
import util.messages.LengthError;
import util.messages.StatusError;
import util.emv.model.TreeNode;

public interface Visitor {

    void visit(TreeNode node, Provider builder) throws StringTableException, ByteError, StatusError, LengthError;

}
