package util.vendor.sdk.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public class MspMessage implements unnamed.Configuration {

    public MspMessage(Object a0, Object a1) {}
}
