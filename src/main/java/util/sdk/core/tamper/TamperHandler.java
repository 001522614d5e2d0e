package util.sdk.core.tamper;

/**
 * Written from its callers in util: only the members they use.
 */
public class TamperHandler {

    public TamperHandler() {}
}
