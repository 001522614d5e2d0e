package util.sdk.internal.config;

/**
 * Written from its callers in util: only the members they use.
 */
public class ConfigNode {

    public ConfigNode(String a0) {}

    public String getValue(String a0) {
        return "";
    }

    public boolean hasKey(String a0) {
        return false;
    }
}
