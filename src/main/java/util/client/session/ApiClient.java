package util.client.session;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import util.http.ClientException;
import util.nativeio.NativeCall;
import util.network.http.model.Headers;
import util.network.http.model.Models;

/**
 * The OOB engine a transport works with: the executor its asynchronous calls run on, the headers
 * a request may carry, and the SDK's native core (libidp-shared), which signs the requests,
 * checks the server's answers and tells the protocol version. The native core is closed: its
 * calls go to the library's catch-all export, and a refused call fails with a ClientException.
 */
public class ApiClient {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Transport transport = new Transport();

    /** The protocol version of the requests, as the native core gives it. */
    public static int getVersion() throws ClientException {
        int[] version = new int[1];
        if (NativeCall.invoke(version) != 0) {
            throw new ClientException("OOB protocol version refused by the native core");
        }
        return version[0];
    }

    /** Fails when the native engine of this session is not open. */
    public void checkNotClosed() throws ClientException {
        if (NativeCall.invoke() != 0) {
            throw new ClientException("OOB engine closed");
        }
    }

    /** The given headers, without the names a request may not set. */
    public Map<String, byte[]> filterAllowed(Map<String, byte[]> headers) {
        Map<String, byte[]> allowed = new HashMap<>(headers);
        allowed.keySet().removeAll(Arrays.asList(Headers.getForbiddenNames()));
        return allowed;
    }

    public Executor getExecutor() {
        return EXECUTOR;
    }

    public Transport getTransport() {
        return transport;
    }

    /** Whether the server's answer asks for the request to be signed and sent again. */
    public boolean verifyResponse(Models.Info response, byte[] clientId, Headers headers) {
        return NativeCall.invoke(response.id, clientId) == 0;
    }

    /** Checks the signature key of the client id before a signed request is made. */
    public void verifySignature(byte[] clientId) throws ClientException {
        if (NativeCall.invoke(clientId) != 0) {
            throw new ClientException("OOB signature key refused by the native core");
        }
    }

    /** Signs the requests of the engine with the client's key, in the native core. */
    public static final class Transport {
        public byte[] sign(byte[] clientId) throws ClientException {
            byte[] signature = new byte[64];
            int[] length = new int[1];
            if (NativeCall.invoke(clientId, clientId.length, signature, length) != 0) {
                throw new ClientException("OOB request signature refused by the native core");
            }
            return Arrays.copyOf(signature, length[0]);
        }
    }
}
