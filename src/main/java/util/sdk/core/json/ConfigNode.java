package util.sdk.core.json;

/**
 * Written from its callers in util: only the members they use.
 */
public class ConfigNode {

    public ConfigNode() {}

    public ConfigNode(String a0) {}

    public String getString(String a0) {
        return "";
    }

    public java.util.Enumeration keys() {
        return null;
    }

    public void put(String a0, String a1) {
    }

    public void put(String a0, util.sdk.core.json.ConfigNode a1) {
    }
}
