package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Token {

    public void changePin(util.auth.request.NativeKey a0, util.auth.request.NativeKey a1) {
    }
}
