package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CctTransportClient {
    Object encoder = null;
    int readTimeout = 0;

    public interface Request {
    }

    public static class Response {
    }
}
