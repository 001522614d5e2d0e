package util.a.y.do_;

/**
 * Written from its callers in util: only the members they use.
 */
public class t {

    public t(String a0) {}

    public t(Boolean a0) {}
}
