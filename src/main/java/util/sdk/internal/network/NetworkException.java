package util.sdk.internal.network;

/**
 * Written from its callers in util: only the members they use.
 */
public class NetworkException extends RuntimeException {

    public NetworkException() {
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
