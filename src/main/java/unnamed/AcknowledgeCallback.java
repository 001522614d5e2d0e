package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AcknowledgeCallback {

    void onAcknowledgeResult(AcknowledgeResult result);

    void onAcknowledgeFailed();
}
