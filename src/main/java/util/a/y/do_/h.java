package util.a.y.do_;

/**
 * Written from its callers in util: only the members they use.
 */
public class h {

    public h() {}

    public void ˋ(util.a.y.do_.t a0) {
    }
}
