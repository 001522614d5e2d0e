package util.emv.walk;

/**
 * Another name of {@link util.config.handlers.DispatchHandler}: visits a node of the code with the
 * visitor of its tag's definition.
 */
public class TreeWalker extends util.config.handlers.DispatchHandler {

    public TreeWalker(util.emv.merchant.MpmComponents components) {
        super(components);
    }
}
