package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Outcome {

    int getCode();

    int getDomain();

    Exception getException();

    String getMessage();

    Object getUserInfo(String a0);

    java.util.Set<String> getUserInfoKeys();

    boolean isFailed();

    boolean isSucceeded();
}
