package util.app.emv.model;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TagNode {

    Object getTag();
}
