package util.emv.mpm.parse;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TreeNode {

    util.emv.parse.TreeNode validate(util.emv.mpm.data.DataObject a0);
}
