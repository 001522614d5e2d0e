package util.core.security.encoding;

/**
 * Written from its callers in util: only the members they use.
 */
public class Pkcs1Encoding implements util.core.security.api.CipherEngine {

    public Pkcs1Encoding(util.core.security.rsa.RsaEngine a0) {}
}
