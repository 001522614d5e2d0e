package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OobResponseMessage {

    java.util.Map <String, String> getMeta();

    public enum Response {
        ACCEPTED, REJECTED;
    }
}
