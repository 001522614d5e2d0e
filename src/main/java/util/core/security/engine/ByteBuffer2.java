package util.core.security.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteBuffer2 implements util.core.security.api.CipherEngine2 {

    public ByteBuffer2() {}
}
