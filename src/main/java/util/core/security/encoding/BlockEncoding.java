package util.core.security.encoding;

/**
 * Written from its callers in util: only the members they use.
 */
public class BlockEncoding {

    public BlockEncoding(util.core.security.rsa.RsaEngine a0) {}
}
