package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RootPolicyHandler {

    public enum Policy {
        REMOVE_ALL_TOKENS, REMOVE_TOKEN;
    }
}
