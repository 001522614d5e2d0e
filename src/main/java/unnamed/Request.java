package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Request<T> {
    String apiKey = null;
    Object payload = null;
    java.net.URL url = null;
}
