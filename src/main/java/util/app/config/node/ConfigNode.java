package util.app.config.node;

/**
 * Written from its callers in util: only the members they use.
 */
public class ConfigNode {

    public ConfigNode(String a0) {}

    public Object get(String a0) {
        return null;
    }

    public boolean getBoolean(String a0) {
        return false;
    }

    public int getInt(String a0) {
        return 0;
    }

    public util.app.config.node.ConfigList getList(String a0) {
        return null;
    }

    public util.app.config.node.ConfigNode getNode(String a0) {
        return null;
    }

    public Object getString(String a0) {
        return null;
    }

    public boolean has(String a0) {
        return false;
    }

    public java.util.Enumeration keys() {
        return null;
    }
}
