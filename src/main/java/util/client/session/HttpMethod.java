package util.client.session;

/**
 * Written from its callers in util: only the members they use.
 */
public enum HttpMethod {
    GET, POST;

    public String getName() {
        return name();
    }
}
