package util.callback;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProvisionResultHandler {

    public ProvisionResultHandler(util.callback.TokenProvisioner a0, Object a1) {}
}
