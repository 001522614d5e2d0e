package util.core.emv.parse;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TreeNode {
}
