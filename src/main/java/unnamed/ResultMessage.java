package unnamed;

/**
 * The result of an out-of-band exchange: its meta information and secure messaging frame, from
 * which a peer-to-peer response is made.
 * Written from its callers in util: only the members they use.
 */
public interface ResultMessage {
    unnamed.PeerMessage createResponse(unnamed.OobResponseMessage.Response origin, unnamed.SecureString subject, java.util.Map<String, String> meta);

    java.util.Map<String, String> getMeta();

    unnamed.BigValue getMspFrame();
}
