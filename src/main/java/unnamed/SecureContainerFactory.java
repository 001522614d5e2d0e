package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SecureContainerFactory {

    default unnamed.SecureString fromString(String a0) {
        return null;
    }
}
