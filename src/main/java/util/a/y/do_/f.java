package util.a.y.do_;

/**
 * Written from its callers in util: only the members they use.
 */
public class f {

    public f() {}

    public byte[] ॱ(util.message.PushRequest a0) {
        return new byte[0];
    }
}
