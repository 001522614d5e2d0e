package util.a.y.do_;

/**
 * Written from its callers in util: only the members they use.
 */
public class i {

    public i() {}

    public Object ˎ() {
        return null;
    }
}
