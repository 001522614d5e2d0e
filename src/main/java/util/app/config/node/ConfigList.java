package util.app.config.node;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ConfigList {

    Object get(int a0);

    String getString(int a0);

    int length();
}
