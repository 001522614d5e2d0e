package util.client2;

/**
 * The OOB client's transport to its server (HttpTransport): registration, message exchange and
 * their responses. Written from its callers.
 */
public interface Channel {
    void attach(byte[] a0, util.app.sdk.listener.ResultListener a1);
    void attachWithOptions(byte[] a0, util.app.sdk.listener.ResultListener a1, util.network.http.model.Headers a2);
    util.network.http.model.Models.BytesResponse fetchInfo(util.cipher.Credentials a0, byte[] a1, byte[] a2, java.util.List<String> a3, util.network.http.model.Headers a4);
    util.network.http.model.Models.BytesResponse fetchInfoRaw(util.cipher.Credentials a0, byte[] a1, byte[] a2, java.util.List<String> a3);
    util.network.http.model.Models.Info parseData(byte[] a0);
    void sendInfo(util.cipher.Credentials a0, byte[] a1, byte[] a2, java.util.List<String> a3, util.app.sdk.listener.StateListener a4);
    void sendInfoWithOptions(util.cipher.Credentials a0, byte[] a1, byte[] a2, java.util.List<String> a3, util.app.sdk.listener.StateListener a4, util.network.http.model.Headers a5);
    util.network.http.model.Models.Info verify(byte[] a0, util.network.http.model.Headers a1);
}
