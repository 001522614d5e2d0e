package util.emv.qr.model;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TreeNode extends util.app.emv.model.TagNode {

    java.util.List<util.emv.parse.FieldSpec> getChildren();

    util.app.emv.model.TagNode getName();

    byte getTag();
}
