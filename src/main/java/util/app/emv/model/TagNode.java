package util.app.emv.model;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TagNode {

    default byte getTag() {
        return 0;
    }
}
