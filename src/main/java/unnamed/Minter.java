package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Minter {

    default unnamed.SecureString getTotp(unnamed.SecureBytes a0) {
        return null;
    }
}
