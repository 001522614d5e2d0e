package unnamed;

/**
 * Builds a Node2 from a view request and a projected layer.
 */
public interface Resolver {
    Node2 resolve(ViewRequest viewRequest, BaseLayer projectedLayer);
}
