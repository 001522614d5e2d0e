package util.emv.token;

import util.messages.ByteError;
import util.emv.model.TreeNode;

public interface Validator {

    public void validate(TreeNode node) throws ByteError;

}
