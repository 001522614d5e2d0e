package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TokenStore {

    java.util.Set<String> getTokenNames();

    void removeToken(String a0);
}
