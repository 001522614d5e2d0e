package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SecureContainerFactory {

    unnamed.ConfigEntry fromString(String a0);
}
