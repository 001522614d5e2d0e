package util.core.crypto.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class SimpleKeyParameter {

    public SimpleKeyParameter(Object a0) {}
}
