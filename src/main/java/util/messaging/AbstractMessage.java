package util.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public class AbstractMessage {

    public String getMessageMIMEType() {
        return "";
    }

    public String getMessageType() {
        return "";
    }

    public java.util.Map<String, String> getMeta() {
        return null;
    }

    public void wipe() {
    }
}
