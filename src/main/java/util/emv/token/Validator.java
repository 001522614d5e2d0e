package util.emv.token;

import util.emv.core.error.ByteError;
import util.emv.model.TreeNode;

public interface Validator {

    public void validate(TreeNode node) throws ByteError;

}
