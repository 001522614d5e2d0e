package util.core.security.encoding;

/**
 * Written from its callers in util: only the members they use.
 */
public class BlockEncoding implements util.core.security.api.CipherEngine {

    public BlockEncoding(util.core.security.rsa.RsaEngine a0) {}
}
