/*
 * Declares a single check on a TreeNode, and implementations report a failed check by throwing
 * CodedException.
 */
package util.emv.token;

import util.codec3.CodedException;
import util.emv.model.TreeNode;

public interface Validator {

    public void validate(TreeNode node) throws CodedException;

}
