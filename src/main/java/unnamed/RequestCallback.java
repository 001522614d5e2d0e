package unnamed;

/**
 * What a URLRequestTask's request answers to: the request it belongs to and the kind of answer
 * expected.
 */
public final class RequestCallback {
    public final RequestListener.RequestInfo info;
    public final int kind;

    public RequestCallback(RequestListener.RequestInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }
}
