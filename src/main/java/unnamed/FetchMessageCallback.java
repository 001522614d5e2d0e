package unnamed;

/**
 * Receives the result of an asynchronous message fetch: the message fetched, or the error that
 * stopped the fetch.
 */
public interface FetchMessageCallback {
    void onFetchResult(unnamed.FetchMessageResult result);
}
