package util.app.emv.model;

/**
 * A node of a parsed EMV data tree, known by its tag.
 * Written from its callers in util: only the members they use.
 */
public interface TagNode {
    byte getTag();
}
