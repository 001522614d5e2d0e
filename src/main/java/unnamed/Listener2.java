package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Listener2 {

    void onComplete(OobResult result);

    void onFailure();
}
