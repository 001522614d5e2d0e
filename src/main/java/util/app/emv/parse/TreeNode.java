package util.app.emv.parse;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TreeNode {

    String getLabel();

    int getMajor();

    int getMinor();
}
