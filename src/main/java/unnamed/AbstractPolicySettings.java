package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class AbstractPolicySettings {

    public int getValue(unnamed.AbstractPolicySettings.Key a0) {
        return 0;
    }

    public interface Key {
    }
}
