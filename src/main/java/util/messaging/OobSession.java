package util.messaging;

/**
 * The result of a message fetch: the message fetched (a cookie), or the error that stopped the
 * fetch, with the message it concerned when there was one.
 */
public class OobSession implements unnamed.FetchMessageResult {
    private final util.network.http.model.Models.Cookie message;
    private final Exception error;

    public OobSession(util.network.http.model.Models.Cookie a0) {
        this(null, a0);
    }

    public OobSession(com.gemalto.idp.mobile.oob.OobException a0, util.network.http.model.Models.Cookie a1) {
        this((Exception) a0, a1);
    }

    public OobSession(util.oob.OobFailureException a0, util.network.http.model.Models.Cookie a1) {
        this((Exception) a0, a1);
    }

    public OobSession(com.gemalto.idp.mobile.oob.OobException a0) {
        this(a0, null);
    }

    private OobSession(Exception error, util.network.http.model.Models.Cookie message) {
        this.error = error;
        this.message = message;
    }
}
