package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ResultCallback3 {

    void onComplete(Object a0);

    void onFailure();
}
