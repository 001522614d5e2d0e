package util.a.y.do_;

/**
 * Written from its callers in util: only the members they use.
 */
public interface l {

    Object ˏ(util.a.y.do_.o a0, java.lang.reflect.Type a1, util.a.y.do_.g a2);
}
