package util.client.session;

import java.util.Arrays;
import java.util.function.Function;

import util.http.ClientException;
import util.nativeio.NativeCall;
import util.network.http.model.Models;

/**
 * The call pathway of the OOB engine: a request packet goes to the SDK's native core
 * (libidp-shared), which exchanges it with the OOB server and hands back the server's answer (its
 * status, and the data it carries). The native core is closed: the call goes to the library's
 * catch-all export, and a refused call fails with a ClientException.
 */
final class PointerBridge {

    private PointerBridge() {
    }

    static <T extends Models.Info> T call(ApiClient engine, Packet packet, Function<Models.Builder, T> result)
            throws ClientException {
        byte[] payload = packet.getPayload();
        byte[] answer = new byte[8192];
        int[] answerLength = new int[1];
        int[] statusCode = new int[1];
        int status = NativeCall.invoke(packet.getMethod().getName(), payload, payload.length, answer, answerLength, statusCode);
        if (status != 0) {
            throw new ClientException("OOB request refused by the native core (" + status + ")");
        }
        return result.apply(new Models.Builder(statusCode[0], packet.getMethod().getName(), answerLength[0], null)
                .setData(Arrays.copyOf(answer, answerLength[0])));
    }
}
