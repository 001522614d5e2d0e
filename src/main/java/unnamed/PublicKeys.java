package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class PublicKeys {

    public static java.security.PublicKey fromBytes(byte[] a0, byte[] a1) {
        return null;
    }
}
