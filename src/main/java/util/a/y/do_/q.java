package util.a.y.do_;

/**
 * Written from its callers in util: only the members they use.
 */
public interface q {

    util.a.y.do_.o ॱ(Object a0, java.lang.reflect.Type a1, util.a.y.do_.r a2);
}
