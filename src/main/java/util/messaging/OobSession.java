package util.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public class OobSession implements unnamed.FetchMessageResult {

    public OobSession(util.network.http.model.Models.Cookie a0) {}

    public OobSession(com.gemalto.idp.mobile.oob.OobException a0, util.network.http.model.Models.Cookie a1) {}

    public OobSession(util.oob.OobFailureException a0, util.network.http.model.Models.Cookie a1) {}

    public OobSession(com.gemalto.idp.mobile.oob.OobException a0) {}

    public String getClientId() {
        return "";
    }
}
