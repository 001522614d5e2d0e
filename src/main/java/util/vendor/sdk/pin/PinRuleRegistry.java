package util.vendor.sdk.pin;

/**
 * Written from its callers in util: only the members they use.
 */
public class PinRuleRegistry {

    public static void setRules(java.util.List<unnamed.PinRule> a0) {
    }
}
