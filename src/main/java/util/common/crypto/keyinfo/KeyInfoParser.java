package util.common.crypto.keyinfo;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyInfoParser {

    public KeyInfoParser(Object a0) {}
}
