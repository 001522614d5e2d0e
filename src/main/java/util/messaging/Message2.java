package util.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public class Message2 {

    public unnamed.PeerMessage createResponse(unnamed.PeerMessage.Origin a0, unnamed.SecureString a1, java.util.Map<String,String> a2) {
        return null;
    }

    public String getMessageMIMEType() {
        return "";
    }

    public String getMessageType() {
        return "";
    }

    public java.util.Map<String, String> getMeta() {
        return null;
    }

    public unnamed.BigValue getMspFrame() {
        return null;
    }

    public void wipe() {
    }
}
