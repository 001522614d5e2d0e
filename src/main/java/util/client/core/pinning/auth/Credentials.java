package util.client.core.pinning.auth;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Credentials {
    PRIMARY, SECONDARY;

    public String getLabel() {
        return "";
    }
}
