package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TokenStorage {

    java.util.Set<String> getTokenNames();

    boolean removeToken(String a0);
}
