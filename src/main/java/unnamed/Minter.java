package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Minter {

    unnamed.ConfigEntry getTotp(unnamed.SecureBytes a0);
}
