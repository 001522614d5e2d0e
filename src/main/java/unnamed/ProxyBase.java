/*
 * Subclass of ProxyParent that adds no members, so it inherits all behaviour unchanged.
 */
package unnamed;

public class ProxyBase extends ProxyParent {}
