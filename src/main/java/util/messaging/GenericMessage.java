package util.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public class GenericMessage implements unnamed.GenericOutgoingMessage {
    public Object userId;

    public GenericMessage(String a0, unnamed.BigValue a1) {}
}
