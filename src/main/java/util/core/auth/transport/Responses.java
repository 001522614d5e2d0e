package util.core.auth.transport;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Responses {

    public interface ErrorInfo {
        int id = 0;
        int label = 0;
        int size = 0;
        int title = 0;
    }
}
