package util.sdk.oob.results;

/**
 * Written from its callers in util: only the members they use.
 */
public class OobSendResult implements unnamed.SendMessageResult {

    public OobSendResult(com.gemalto.idp.mobile.oob.OobException a0) {}

    public OobSendResult(util.network.http.model.Models.Record a0) {}
}
