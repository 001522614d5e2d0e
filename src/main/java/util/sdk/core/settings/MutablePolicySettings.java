package util.sdk.core.settings;

import java.util.EnumMap;
import java.util.Map;

import unnamed.PolicySettings;

/**
 * Policy settings that are filled in one value at a time (as a policy is parsed).
 * Written from its callers in util: only the members they use.
 */
public class MutablePolicySettings implements unnamed.PolicySettings {
    private final Map<PolicySettings.PolicyKey, Integer> values = new EnumMap<>(PolicySettings.PolicyKey.class);

    public MutablePolicySettings() {}

    public void setPolicyValue(unnamed.PolicySettings.PolicyKey a0, int a1) {
        values.put(a0, a1);
    }
}
