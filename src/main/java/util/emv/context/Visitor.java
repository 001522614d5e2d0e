package util.emv.context;

import util.emv.error.StringTableException;
import util.emv.exception.ByteError;
import util.emv.exception.LengthError;
import util.emv.exception.StatusError;
import util.emv.model.TreeNode;

public interface Visitor {

    void visit(TreeNode node,Provider2 p) throws StringTableException, ByteError, StatusError, LengthError;

}
