package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface FetchResultReceiver {

    Object onFetchResult(unnamed.FetchMessageResult a0);

    Object onFetchResult(util.messaging.OobSession a0);
}
