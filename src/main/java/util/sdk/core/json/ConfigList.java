package util.sdk.core.json;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ConfigList {

    Object get(int a0);
}
