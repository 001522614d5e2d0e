package util.client.session;

import java.util.List;

import unnamed.ArrayCopier;
import util.cipher3.ByteUtils;
import util.bytes.fs.Verifier;
import util.cipher4.BlockScrambler;
import util.client2.Channel;
import util.sdk.oob.transport.MessageChannel;
import util.app.sdk.listener.FocusListener;
import util.app.sdk.listener.PressListener;
import util.app.sdk.listener.SelectionListener;
import util.network.http.model.Payload;
import util.sdk.oob.listeners.AcknowledgeListener;
import java.util.function.Consumer;
import java.util.function.Function;
import util.http.ClientException;
import util.app.sdk.listener.ResultListener;
import util.app.sdk.listener.StateListener;
import util.message.PushRequest;
import util.network.http.model.Headers;
import util.network.http.model.Models;
import util.pinning.CertificatePinner;
import util.client.core.pinning.auth.Credentials;

/**
 * The channels of an OOB session (registration, and the message channel of its
 * registered clients): builds request packets from the session's credentials
 * and dispatches them through the ApiClient. The listener based operations run
 * on the engine's executor and report failures to the listener as
 * ClientException.
 */
public final class HttpTransport implements Channel, MessageChannel {
    private static int charShift = 14;

    /** Engine that provides the executor, the signing transport and the call pathway. */
    private ApiClient engine;

    /** Session data used to fill in outgoing requests. */
    private CertificatePinner session;

    /**
     * Creates a new transport backed by the given session data and engine.
     *
     * @param pinner the session data
     * @param client the engine
     */
    public HttpTransport(CertificatePinner pinner, ApiClient client) {
        this.session = pinner;
        this.engine = client;
    }

    /**
     * Builds a signed POST request for the given key and writes its
     * serialized bytes into the packet's payload.
     *
     * @param scrollId  the key bytes to sign
     * @param signature the packet that receives the payload
     */
    private void buildAndSend(byte[] scrollId, Packet signature) throws ClientException {
        signature.setPayload(signedRequest(scrollId, signature).serialize());
    }

    /** The POST request of the given client, signed with its key. */
    private PushRequest signedRequest(byte[] scrollId, Packet signature) throws ClientException {
        PushRequest request = new PushRequest(ApiClient.getVersion(), HttpMethod.POST.getName(),
                decodeString(91, 1, "", true, 5).intern(), this.session.getUserAgent(),
                signature.getTimestamp());
        request.setSecurityKeys(scrollId, this.engine.getTransport().sign(scrollId));
        return request;
    }

    /**
     * Sends a GET request for the given credentials and returns the raw
     * response. PRIMARY and SECONDARY credentials place the key data in
     * different slots of the request.
     *
     * @param credentials the credentials to request with
     * @param cursor      the first key bytes
     * @param variance    the second key bytes
     * @param tags        the list of profile tags
     * @param offset      optional headers, may be null
     * @return the raw server response
     */
    private Models.BytesResponse requestKeyResponse(Credentials credentials, byte[] cursor, byte[] variance,
            List<String> tags, Headers offset) throws ClientException {
        Verifier.verify(decodeString(110, 3, "", false, 15).intern(),
                decodeString(111, 5, "", false, 26).intern());
        if (credentials == null || ByteUtils.isEmpty(cursor) || ByteUtils.isEmpty(variance)) {
            throw new IllegalArgumentException(decodeString(108, 41, "", true, 48).intern());
        }
        this.engine.checkNotClosed();
        HttpMethod method = HttpMethod.GET;
        Packet packet = new Packet(method, this.session);

        if (offset != null) {
            packet.setHeaders(this.engine.filterAllowed(offset.getEntries()));
        }

        PushRequest request = new PushRequest(ApiClient.getVersion(), method.getName(), credentials.getLabel(),
                this.session.getUserAgent(), packet.getTimestamp());
        request.setApplicationId(this.session.getAppId());

        if (credentials.equals(Credentials.PRIMARY)) {
            request.clearKeys(variance, null, cursor);
        }

        if (credentials.equals(Credentials.SECONDARY))
            request.clearKeys(null, variance, cursor);

        request.setPlatformAndProfiles(this.session.getDecodedLabel(), this.session.getAppVersion(), tags);
        packet.setPayload(request.serialize());
        return PointerBridge.call(this.engine, packet, Models.Builder::buildBytesResponse);
    }

    /**
     * Builds and sends a POST packet for the given key and returns the
     * parsed response. When the engine's response check reports true, the
     * packet is rebuilt and sent once more.
     *
     * @param scrollId the key bytes
     * @param offset   optional headers, may be null
     * @return the parsed Info
     */
    private Models.Info fetchResponse(byte[] scrollId, Headers offset) throws ClientException {
        Verifier.verify(decodeString(110, 3, "", false, 15).intern(),
                decodeString(112, 12, "", false, 28).intern());

        if (ByteUtils.isEmpty(scrollId)) {
            throw new IllegalArgumentException(decodeString(108, 41, "", true, 48).intern());
        }

        this.engine.checkNotClosed();
        this.engine.verifySignature(scrollId);

        Packet packet = new Packet(HttpMethod.POST, this.session, scrollId);

        if (offset != null)
            packet.setHeaders(this.engine.filterAllowed(offset.getEntries()));

        buildAndSend(scrollId, packet);
        Models.Info response = PointerBridge.call(this.engine, packet, Models.Builder::buildInfo);

        if (this.engine.verifyResponse(response, scrollId, offset)) {
            buildAndSend(scrollId, packet);
            response = PointerBridge.call(this.engine, packet, Models.Builder::buildInfo);
        }

        return response;
    }

    /** Decodes an obfuscated string constant. */
    private static String decodeString(int shift, int rotation, String source, boolean reverse, int length) {
        char[] chars = source != null ? source.toCharArray() : null;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) ((char) (chars[i] + shift) - charShift);
        }
        if (rotation > 0) {
            char[] buffer = new char[length];
            ArrayCopier.rotate(decoded, 0, buffer, 0, length, length, rotation, buffer, 0, decoded, rotation,
                    buffer, rotation, decoded, 0);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = decoded[length - i - 1];
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }

    /**
     * Same as sendInfoWithOptions without extra headers.
     *
     * @param credentials the credentials to request with
     * @param scrollId    the first key bytes
     * @param keyData     the second key bytes
     * @param tags        the list of profile tags
     * @param listener    receives the result or the failure
     */
    @Override
    public void registerAsync(Credentials credentials, byte[] scrollId, byte[] keyData, List<String> tags,
            StateListener listener) {
        registerAsync(credentials, scrollId, keyData, tags, listener, null);
    }

    /**
     * Runs the key request on the engine's executor and delivers the raw
     * response, or the failure as ClientException, to the listener.
     *
     * @param credentials the credentials to request with
     * @param scrollId    the first key bytes
     * @param keyData     the second key bytes
     * @param tags        the list of profile tags
     * @param listener    receives the result or the failure
     * @param offset      optional headers, may be null
     */
    @Override
    public void registerAsync(Credentials credentials, byte[] scrollId, byte[] keyData,
            List<String> tags, StateListener listener, Headers offset) {
        if (listener == null) {
            throw new IllegalArgumentException(decodeString(111, 10, "", true, 16).intern());
        }

        this.engine.getExecutor().execute(new Runnable() {
            private static byte[] table = null;
            private static char key3;
            private static char key0;
            private static char key2;
            private static char key1;

            static {
                initTable();
                key3 = '\u3d45';
                key0 = '\ud1ab';
                key2 = '\u6f83';
                key1 = '\u30c0';
            }

            /** Decodes an obfuscated string constant. */
            private static String decode(String source) {
                char[] chars = source != null ? source.toCharArray() : null;
                char[] decoded = new char[chars.length];
                char[] pair = new char[2];
                for (int i = 0; i < chars.length; i += 2) {
                    pair[0] = chars[i];
                    pair[1] = chars[i + 1];
                    BlockScrambler.decryptBlock(pair, key0, key1, key2, key3);
                    decoded[i] = pair[0];
                    decoded[i + 1] = pair[1];
                }
                char length = decoded[0];
                return new String(decoded, 1, length);
            }

            @Override
            public void run() {
                try {
                    try {
                        Verifier.verify(decode("").intern(), decode("").intern());
                        Models.BytesResponse response = requestKeyResponse(credentials, scrollId, keyData, tags,
                                offset);
                        listener.onScroll(response);
                        return;
                    } catch (ClientException e) {
                        String message;
                        try {
                            byte seed = table[0];
                            message = (String) ClientException.class
                                    .getMethod(decodeName(seed, seed, seed), (Class<?>[]) null)
                                    .invoke(e, (Object[]) null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        listener.onViewState(new ClientException(message));
                    } catch (IllegalArgumentException e) {
                        String message;
                        try {
                            byte seed = table[0];
                            message = (String) IllegalArgumentException.class
                                    .getMethod(decodeName(seed, seed, seed), (Class<?>[]) null)
                                    .invoke(e, (Object[]) null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        listener.onViewState(new ClientException(message));
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            private static void initTable() {
                table = new byte[]{};
            }

            /** Decodes an obfuscated method name from the byte table. */
            private static String decodeName(int start, int lengthSeed, byte offsetSeed) {
                byte[] data = table;
                int value = 103 - start * 2;
                int index = 4 - offsetSeed * 3;
                int length = 10 - lengthSeed * 3;
                byte[] decoded = new byte[length];
                int position = 0;
                if (data == null) {
                    value = index + length - 7;
                }
                while (true) {
                    index++;
                    int next = position + 1;
                    decoded[position] = (byte) value;
                    if (next == length) {
                        return new String(decoded, 0);
                    }
                    byte step = data[index];
                    position = next;
                    value = value + step - 7;
                }
            }

            /** Rethrows any throwable without wrapping it. */
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Same as requestKeyResponse without extra headers.
     *
     * @param credentials the credentials to request with
     * @param scrollId    the first key bytes
     * @param keyData     the second key bytes
     * @param tags        the list of profile tags
     * @return the raw server response
     */
    @Override
    public Models.BytesResponse register(Credentials credentials, byte[] scrollId, byte[] keyData,
            List<String> tags) throws ClientException {
        return this.requestKeyResponse(credentials, scrollId, keyData, tags, null);
    }

    /**
     * Same as attachWithOptions without extra headers.
     *
     * @param scrollId the key bytes
     * @param listener receives the result or the failure
     */
    @Override
    public void unregister(byte[] scrollId, ResultListener listener) {
        this.unregister(scrollId, listener, null);
    }

    /**
     * Runs fetchResponse on the engine's executor and delivers the parsed
     * Info, or the failure as ClientException, to the listener.
     *
     * @param scrollId the key bytes
     * @param listener receives the result or the failure
     * @param offset   optional headers, may be null
     */
    @Override
    public void unregister(byte[] scrollId, ResultListener listener, Headers offset) {
        if (listener == null) {
            throw new IllegalArgumentException(decodeString(111, 10, "", true, 16).intern());
        }

        this.engine.getExecutor().execute(new Runnable() {
            private static byte[] table = null;
            private static long xorKey;

            static {
                initTable();
                xorKey = 1804554480481484107L;
            }

            /** Decodes an obfuscated string constant. */
            private static String decode(String source) {
                char[] chars = source != null ? source.toCharArray() : null;
                char key = chars[0];
                char[] decoded = new char[chars.length - 1];
                for (int i = 1; i < chars.length; i++) {
                    decoded[i - 1] = (char) (chars[i] ^ i * key ^ xorKey);
                }
                return new String(decoded);
            }

            @Override
            public void run() {
                try {
                    try {
                        Verifier.verify(decode("").intern(), decode("").intern());
                        Models.Info response = fetchResponse(scrollId, offset);
                        listener.onClick(response);
                    } catch (ClientException e) {
                        String message;
                        try {
                            byte seed = (byte) 0;
                            message = (String) ClientException.class
                                    .getMethod(decodeName(seed, seed, (byte) (seed - 1)), (Class<?>[]) null)
                                    .invoke(e, (Object[]) null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        listener.onViewState(new ClientException(message));
                    } catch (IllegalArgumentException e) {
                        String message;
                        try {
                            byte seed = (byte) 0;
                            message = (String) IllegalArgumentException.class
                                    .getMethod(decodeName(seed, seed, (byte) (seed - 1)), (Class<?>[]) null)
                                    .invoke(e, (Object[]) null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        listener.onViewState(new ClientException(message));
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /** Decodes an obfuscated method name from the byte table. */
            private static String decodeName(short start, int lengthSeed, short offsetSeed) {
                int index = offsetSeed + 4;
                int value = start * 2 + 103;
                byte[] data = table;
                int length = lengthSeed * 2 + 10;
                byte[] decoded = new byte[length];
                int position = -1;
                int last = length - 1;
                if (data == null) {
                    value = value + index - 7;
                }
                while (true) {
                    position++;
                    index++;
                    decoded[position] = (byte) value;
                    if (position == last) {
                        return new String(decoded, 0);
                    }
                    value = value + data[index] - 7;
                }
            }

            private static void initTable() {
                table = new byte[]{};
            }

            /** Rethrows any throwable without wrapping it. */
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Same as fetchResponse without extra headers.
     *
     * @param scrollId the key bytes
     * @return the parsed Info
     */
    @Override
    public Models.Info unregister(byte[] scrollId) throws ClientException {
        return this.fetchResponse(scrollId, (Headers) null);
    }

    /**
     * Delegates to fetchResponse with the given headers.
     *
     * @param scrollId the key bytes
     * @param offset   optional headers, may be null
     * @return the parsed Info
     */
    @Override
    public Models.Info unregister(byte[] scrollId, Headers offset) throws ClientException {
        return this.fetchResponse(scrollId, offset);
    }

    /**
     * Delegates to requestKeyResponse with the given headers.
     *
     * @param credentials the credentials to request with
     * @param scrollId    the first key bytes
     * @param keyData     the second key bytes
     * @param utype       the list of profile tags
     * @param offset      optional headers, may be null
     * @return the raw server response
     */
    @Override
    public Models.BytesResponse register(Credentials credentials, byte[] scrollId, byte[] keyData,
            List<String> utype, Headers offset) throws ClientException {
        return this.requestKeyResponse(credentials, scrollId, keyData, utype, offset);
    }


    @Override
    public void handle(byte[] scrollId) throws ClientException {
        this.fetchResponse(scrollId, null);
    }

    /**
     * Sends the signed request of a registered client with the given method parameters and
     * answers the server's answer, read as the given kind of result.
     */
    private <T extends Models.Info> T exchange(byte[] clientId, Consumer<PushRequest> parameters,
            Function<Models.Builder, T> result) throws ClientException {
        if (ByteUtils.isEmpty(clientId)) {
            throw new IllegalArgumentException(decodeString(108, 41, "", true, 48).intern());
        }
        this.engine.checkNotClosed();
        this.engine.verifySignature(clientId);
        Packet packet = new Packet(HttpMethod.POST, this.session, clientId);
        PushRequest request = signedRequest(clientId, packet);
        parameters.accept(request);
        packet.setPayload(request.serialize());
        return PointerBridge.call(this.engine, packet, result);
    }

    /** A call of the client's message channel, run on the engine's executor. */
    private interface Call<T> {
        T run() throws ClientException;
    }

    private <T> void runAsync(Call<T> call, Consumer<T> onResult, Consumer<ClientException> onError) {
        this.engine.getExecutor().execute(() -> {
            T answer;
            try {
                answer = call.run();
            } catch (ClientException | IllegalArgumentException e) {
                onError.accept(e instanceof ClientException ? (ClientException) e : new ClientException(e.getMessage(), e));
                return;
            }
            onResult.accept(answer);
        });
    }

    @Override
    public Models.CookieResult fetchCookie(byte[] clientId, String messageId, int waitSeconds) throws ClientException {
        return exchange(clientId, request -> request.setMessageIdAndDelay(messageId, waitSeconds),
                Models.Builder::buildCookieResult);
    }

    @Override
    public void fetch(byte[] clientId, String messageId, int waitSeconds, FocusListener listener) {
        runAsync(() -> fetchCookie(clientId, messageId, waitSeconds), listener::onKey, listener::onViewState);
    }

    @Override
    public Models.Info getInfo(byte[] clientId, String messageId) throws ClientException {
        return exchange(clientId, request -> request.setMessageId(messageId), Models.Builder::buildInfo);
    }

    @Override
    public void acknowledgeAsync(byte[] clientId, String messageId, AcknowledgeListener listener) {
        runAsync(() -> getInfo(clientId, messageId), listener::onAcknowledged, listener::onError);
    }

    @Override
    public Models.Record getRecord(byte[] clientId, Payload content, String messageId, String providerId) throws ClientException {
        return exchange(clientId, request -> request.setContent(providerId, messageId, content.bytes, content.type),
                Models.Builder::buildRecord);
    }

    @Override
    public void sendPayload(byte[] clientId, Payload content, String messageId, String providerId, SelectionListener listener) {
        runAsync(() -> getRecord(clientId, content, messageId, providerId), listener::onSelect, listener::onViewState);
    }

    @Override
    public Models.Info setNotificationProfiles(byte[] clientId, List<String> profiles) throws ClientException {
        return exchange(clientId, request -> request.setNotificationProfiles(profiles), Models.Builder::buildInfo);
    }

    @Override
    public void getNotificationProfiles(byte[] clientId, PressListener listener) {
        runAsync(() -> exchange(clientId, request -> { }, Models.Builder::buildListResult),
                listener::onFocus, listener::onViewState);
    }
}
