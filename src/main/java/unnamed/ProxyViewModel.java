/*
 * Adds nothing to ProxyBase; it only hands the target to the parent constructor.
 */
package unnamed;

public final class ProxyViewModel
extends ProxyBase {
    public ProxyViewModel(ProxyTarget proxyTarget) {
        super(proxyTarget);
    }
}
