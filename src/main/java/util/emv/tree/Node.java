package util.emv.tree;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Node {

    java.util.Iterator<util.emv.tree.Node> getChildren();

    int getTag();
}
