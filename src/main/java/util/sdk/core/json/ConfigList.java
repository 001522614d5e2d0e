package util.sdk.core.json;

/**
 * A JSON array of the configuration (ConfigNode.getList).
 */
public interface ConfigList {

    Object get(int index);

    String getString(int index);

    int length();
}
