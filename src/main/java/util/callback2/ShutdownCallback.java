package util.callback2;

/**
 * Written from its callers in util: only the members they use.
 */
public class ShutdownCallback {

    public ShutdownCallback() {}
}
