package util.sdk.oob.listeners;

/**
 * Written from its callers in util: only the members they use.
 */
public class AcknowledgeListener {

    public AcknowledgeListener() {}
}
