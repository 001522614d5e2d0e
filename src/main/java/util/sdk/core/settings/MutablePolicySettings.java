package util.sdk.core.settings;

/**
 * Written from its callers in util: only the members they use.
 */
public class MutablePolicySettings implements unnamed.PolicySettings {

    public MutablePolicySettings() {}

    public void setPolicyValue(unnamed.PolicySettings.PolicyKey a0, int a1) {
    }
}
