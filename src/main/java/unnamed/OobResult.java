package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OobResult {

    int getCode();

    Exception getException();

    default String getMessage() {
        return "";
    }

    boolean isFailed();
}
