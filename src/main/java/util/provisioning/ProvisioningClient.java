/*
 * Runs one provisioning exchange. The constructor copies device, app and key data from a
 * ProvisioningRequest into a CipherMode parameter set. buildResponse passes those parameters, the
 * request's pairs and entries, a ResultHandler callback and the endpoint to a fresh SessionWorker.
 * The callback's render and submit reach readBody and executeRequest, which store a NativeKey in
 * the session field. After the worker returns, its outputs are wrapped into a ProvisioningInfo,
 * the body must be non-empty, and decryptResponse turns it into BaseParameters with the stored
 * key.
 */
package util.provisioning;

import lombok.SneakyThrows;

import android.os.Handler;
import android.util.Pair;

import com.gemalto.idp.mobile.core.IdpNetworkException;
import com.gemalto.idp.mobile.core.IdpRuntimeException;

import java.util.List;
import java.util.concurrent.Semaphore;

import unnamed.ProvisioningInfo;
import unnamed.Request;
import unnamed.EndpointUrl;
import unnamed.SecureString;

import util.sdk.core.block.BlockCipher;
import util.cipher.CipherMode;
import util.cipher.ResultHandler;
import util.cipher.SessionWorker;
import util.codec.Codec;
import util.codec.EncodedText;
import util.codec.SecureBytes;
import util.auth.error.SecurityHub;
import util.crypto.error.StateException;
import util.auth.request.NativeKey;
import util.crypto6.SecureRandomSource;
import util.fingerprint.transform.KeyedByteTransform;

public class ProvisioningClient implements Channel {
    /**
     * Endpoint passed to the worker on every buildResponse call; fixed at construction.
     */
    private final EndpointUrl protocol;
    /**
     * Written by readBody or executeRequest and read by decryptResponse, which wipes it; null
     * until one of those methods has stored a key.
     */
    private NativeKey session = null;
    private final ProvisioningRequest request;
    /**
     * Produces a new SessionWorker for each buildResponse call, so no worker state carries over
     * between exchanges.
     */
    private ParamsFactory state = new ParamsFactory();
    /**
     * Filled once by the constructor and reused unchanged for every worker call.
     */
    private final CipherMode params = new CipherMode();

    /**
     * Handed to the SessionWorker as its callback. Each method reaches the owning client's request
     * through getRequest, and render and submit reach the private readBody and executeRequest
     * through the static bridges.
     */
    private final ResultHandler callback = new ResultHandler() {
        @Override
        public void report(final String label) {
            // The request lock is taken before the thread check. If the handler's looper runs on
            // another thread, the work is posted there and this thread waits on the semaphore;
            // with no handler, or on the looper's own thread, it runs in place.
            final Handler handler = getRequest(ProvisioningClient.this).getHandler();
            getRequest(ProvisioningClient.this).acquireLock();
            if (handler != null && handler.getLooper().getThread() != Thread.currentThread()) {
                final Semaphore semaphore = new Semaphore(0);
                handler.post(() -> {
                    getRequest(ProvisioningClient.this).getLocale();
                    new EncodedText(label);
                    throw null;
                });

                try {
                    semaphore.acquire();
                } catch (final InterruptedException ignore) {
                }
                return;
            }

            getRequest(ProvisioningClient.this).getLocale();
            new EncodedText(label);
            throw null;
        }

        @Override
        public int verify(final SecureString config, final List<Pair<String, SecureString>> result) {
            // Same lock and thread routing as report. After the wait it returns holder[0], and it
            // returns 1 if the wait is interrupted.
            final Handler handler = getRequest(ProvisioningClient.this).getHandler();
            getRequest(ProvisioningClient.this).acquireLock();
            if (handler != null) {
                if (handler.getLooper().getThread() != Thread.currentThread()) {
                    final Semaphore semaphore = new Semaphore(0);
                    final int[] holder = new int[1];
                    handler.post(() -> {
                        getRequest(ProvisioningClient.this).getLocale();
                        throw null;
                    });

                    try {
                        semaphore.acquire();
                    } catch (final InterruptedException ignore) {
                        return 1;
                    }

                    return holder[0];
                }
            }
            getRequest(ProvisioningClient.this).getLocale();
            throw null;
        }

        @Override
        public String render(final Request request) {
            return fetchResponseBody(ProvisioningClient.this, request);
        }

        @Override
        public void submit(final Request request) {
            sendRequest(ProvisioningClient.this, request);
        }
    };

    /**
     * stringKeys and stringKeyIndex are set by initStringKeys and read by decodeStringObf;
     * decodeTable is copied on each decodeString call.
     */
    private static byte[] stringKeys = null;
    private static int stringKeyIndex;
    private static int[] decodeTable;

    static {
        // Runs before decodeTable is assigned, so the key table exists first.
        initStringKeys();
        decodeTable = new int[]{};
    }

    /**
     * Rejects a null request through Codec.requireAllNonNull before storing it. Without an alias,
     * the device id, public key and private key go under NAME, SECRET and SESSION as encoded
     * values, and both keys must be EncodedText or the casts fail. With an alias, only its text
     * goes under TYPE. Every later parameter is set in both cases.
     */
    public ProvisioningClient(final ProvisioningRequest request, final EndpointUrl protocolType) {
        Codec.requireAllNonNull(request);
        this.request = request;
        protocol = protocolType;

        if (request.getAlias() == null) {
            final EncodedText publicKey = (EncodedText) request.getPublicKey();
            final EncodedText entropy = (EncodedText) request.getPrivateKey();
            final EncodedText deviceId = new EncodedText(request.getDeviceId().toString());
            params.put(CipherMode.Param.NAME, deviceId);
            params.put(CipherMode.Param.SECRET, publicKey);
            params.put(CipherMode.Param.SESSION, entropy);
        } else {
            final EncodedText alias = (EncodedText) request.getAlias();
            params.set(CipherMode.Param.TYPE, alias.toString());
        }

        params.set(CipherMode.Param.DEVICE, request.getLocale());
        params.set(CipherMode.Param.LOCALE, request.getProtocolType().toString());
        params.set(CipherMode.Param.CHANNEL, request.getOsType().toString());
        // The build value is read, but a fixed value is stored for it
        request.getBuild();
        EndpointUrl.resetState();
        params.set(CipherMode.Param.BUILD, "30");
        params.set(CipherMode.Param.VERSION, request.getAppVersion());
        params.set(CipherMode.Param.REGION, request.getClientType().toString());
        // Each boolean picks one of two decoded strings; only the length argument differs, 4 when
        // true and 5 when false. The same pair is used for both flags.
        final String flagA = request.isFirstLaunch() ? decodeString(new int[]{}, 4).intern() :
                decodeString(new int[]{}, 5).intern();
        params.set(CipherMode.Param.FLAG_A, flagA);
        final String flagB = request.isRooted() ? decodeString(new int[]{}, 4).intern() :
                decodeString(new int[]{}, 5).intern();
        params.set(CipherMode.Param.FLAG_B, flagB);
        params.set(CipherMode.Param.TIMESTAMP, request.getLanguage());
        params.set(CipherMode.Param.MODE, request.getLocation().toString());
        params.set(CipherMode.Param.LEVEL, request.getTimezone().toString());
        params.set(CipherMode.Param.SCOPE, request.getNetworkType().toString());
        params.set(CipherMode.Param.TOKEN, request.getScreenSize().toString());
    }

    /**
     * Static bridge so the anonymous callback can reach the private executeRequest.
     */
    public static void sendRequest(final ProvisioningClient provisioningClient, final Request request) {
        provisioningClient.executeRequest(request);
    }

    /**
     * Static bridge to the private readBody, used by the callback's render.
     */
    public static String fetchResponseBody(final ProvisioningClient provisioningClient, final Request request) {
        return provisioningClient.readBody(request);
    }

    /**
     * Reads the input two ints at a time. Each int is split into its high and low 16 bits, giving
     * a four-char block that BlockCipher.process rewrites with the table copy. For ints a and b at
     * offset 0, the chars a>>16, a, b>>16 and b go through the cipher into result[0] to result[3].
     * The input needs an even length, because encoded[offset + 1] is read unchecked. Only the
     * first length chars of the result are returned.
     */
    private static String decodeString(final int[] encoded, final int length) {
        final char[] block = new char[4];
        final char[] result = new char[encoded.length << 1];
        // Each call works on its own copy, so changes made to the table during processing never
        // reach later calls.
        final int[] table = decodeTable.clone();
        int offset = 0;

        while (!(offset >= encoded.length)) {
            final int first = encoded[offset];
            block[0] = (char) (first >> 16);
            block[1] = (char) first;
            final int second = encoded[offset + 1];
            block[2] = (char) (second >> 16);
            block[3] = (char) second;

            BlockCipher.process(block, table, false);

            // Two ints yield four chars, so the output position is twice the input offset: offset
            // 2 writes result[4] to result[7].
            final int resultOffset = offset << 1;
            result[resultOffset] = block[0];
            result[resultOffset + 1] = block[1];
            result[resultOffset + 2] = block[2];
            result[resultOffset + 3] = block[3];

            offset += 2;
        }

        return new String(result, 0, length);
    }

    /**
     * Takes the request lock. With no handler, or on the looper's own thread, it runs in place.
     * Otherwise it posts work to the handler's thread and waits on the semaphore given to the
     * PinEntryHandler2.
     */
    private void executeRequest(final Request request) {
        final Handler handler = this.request.getHandler();
        this.request.acquireLock();

        if (handler == null || handler.getLooper().getThread() == Thread.currentThread()) {
            new PinEntryHandler2();
            this.request.getLocale();
            throw null;
        }

        final Semaphore semaphore = new Semaphore(0);
        final PinEntryHandler2 pinEntryHandler2 = new PinEntryHandler2(semaphore);

        try {
            handler.post(() -> {
                getRequest(ProvisioningClient.this).getLocale();
                throw null;
            });

            // An interrupted wait is not treated as failure; the collected data decides the
            // outcome below.
            try {
                semaphore.acquire();
            } catch (final InterruptedException ie) {
                // Interrupted: the collected data is still checked below
            }

            // Missing data raises an IdpRuntimeException, and the session field keeps its old
            // value.
            if (pinEntryHandler2.getPinData() == null) {
                throw new IdpRuntimeException((decodeString(new int[]{}, 55)).intern());
            }

            // The key is stored before the finally block calls clearPinData, which runs on every
            // exit, including the exception above.
            session = pinEntryHandler2.getPinData();
        } finally {
            pinEntryHandler2.clearPinData();
        }
    }

    /**
     * Channel entry point; the whole exchange happens in buildResponse.
     */
    @Override
    public BaseParameters getResponse() {
        return this.buildResponse();
    }

    /**
     * Uses the same lock and thread routing as the callback methods. When the work is posted to
     * another thread, both a finished and an interrupted wait return without a result.
     */
    private void sendHttpRequest(final ProvisioningInfo provisioningInfo) {
        final Handler handler = request.getHandler();
        request.acquireLock();
        if (handler != null) {
            if (handler.getLooper().getThread() != Thread.currentThread()) {
                final Semaphore semaphore = new Semaphore(0);
                handler.post(() -> {
                    getRequest(ProvisioningClient.this).getLocale();
                    throw null;
                });

                try {
                    semaphore.acquire();
                } catch (final InterruptedException ie) {
                    return;
                }

                return;
            }
        }
        request.getLocale();
        throw null;
    }

    /**
     * Returns the request held by the given client.
     *
     * @param provisioningClient the instance of the class to grab the request from
     * @return the request
     */
    public static ProvisioningRequest getRequest(final ProvisioningClient provisioningClient) {
        return provisioningClient.request;
    }

    /**
     * On another thread, the posted work fills a PinEntryHandler and this thread waits. Both pins
     * must be present: the second becomes the session key and the text of the first pin's value is
     * returned. If either is missing, an IdpRuntimeException is thrown, and an interrupted wait
     * returns null. wipePins runs in the finally block on every exit, including the normal return.
     */
    private String readBody(final Request request) {
        final Handler handler = this.request.getHandler();
        this.request.acquireLock();
        if (handler != null) {
            if (handler.getLooper().getThread() != Thread.currentThread()) {
                final Semaphore semaphore = new Semaphore(0);
                final PinEntryHandler pinEntryHandler = new PinEntryHandler(semaphore);

                try {
                    handler.post(() -> {
                        getRequest(ProvisioningClient.this).getLocale();
                        throw null;
                    });

                    try {
                        semaphore.acquire();
                    } catch (final InterruptedException ie) {
                        return null;
                    }

                    if (pinEntryHandler.getSecondPin() != null) {
                        if (pinEntryHandler.getFirstPin() != null) {
                            session = pinEntryHandler.getSecondPin();
                            return (pinEntryHandler.getFirstPin().getValue().toString());
                        }
                    }
                    throw new IdpRuntimeException((decodeString(new int[]{}, 55)).intern());
                } finally {
                    pinEntryHandler.wipePins();
                }
            }
        }
        new PinEntryHandler();
        this.request.getLocale();
        throw null;
    }

    @SneakyThrows
    private BaseParameters buildResponse() {
        // No exchange starts while the session store is locked.
        if (SecurityHub.getSessionStore().isLocked()) {
            throw new StateException((decodeString(new int[]{}, 17)).intern(), new Object[0]);
        }

        final List<Pair<String, SecureString>> pairs = request.getPairs();
        final List<SecureString> values = request.getEntries();
        final SessionWorker worker = state.create();

        try {
            // A result of 0 means success; 15 and any other non-zero value map to two different
            // network messages.
            final int result = worker.sendRequest(params, pairs, values, callback, protocol);
            if (result == 15) {
                throw new IdpNetworkException((decodeString(new int[]{}, 55)).intern());
            } else if (result != 0) {
                throw new IdpNetworkException((decodeString(new int[]{}, 72)).intern());
            }
        } catch (final IdpRuntimeException exception) {
            final byte zero = (byte) 0;

            // The exception's accessor is called through its decoded method name
            final String errorCode;
            try {
                errorCode = (String) IdpRuntimeException.class
                        .getMethod(decodeStringObf(zero, zero, zero), (Class<?>[]) null)
                        .invoke(exception, (Object[]) null);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(t);
            }

            // A code equal to the message used for result 15 gives the same network exception; any
            // other code becomes the message of the exception thrown below.
            if (errorCode.equals((decodeString(new int[]{}, 55)).intern())) {
                throw new IdpNetworkException((decodeString(new int[]{}, 55)).intern());
            }

            final String message;
            try {
                message = (String) IdpRuntimeException.class
                        .getMethod(decodeStringObf(zero, zero, zero), (Class<?>[]) null)
                        .invoke(exception, (Object[]) null);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(t);
            }

            throw new IdpNetworkException(message);
        }

        // Each worker output stays null when absent. Present values are wrapped in EncodedText,
        // except the certificate, which is kept as the worker's SecureString.
        SecureString update;
        if (worker.getCertificate() == null) {
            update = null;
        } else {
            update = worker.getCertificate();
        }

        final EncodedText certificate;
        if (worker.getSessionKey() == null) {
            certificate = null;
        } else {
            certificate = new EncodedText(worker.getSessionKey());
        }

        EncodedText redirect = null;
        if (worker.getServerUrl() != null) {
            redirect = new EncodedText(worker.getServerUrl());
        }

        EncodedText scheme = null;
        if (worker.getRedirectUrl() != null) {
            scheme = new EncodedText(worker.getRedirectUrl());
        }

        final EncodedText uri;
        if (worker.getTag() == null) {
            uri = null;
        } else {
            uri = new EncodedText(worker.getTag());
        }

        final EncodedText secret;
        if (worker.getSecret() == null) {
            secret = null;
        } else {
            secret = new EncodedText(worker.getSecret());
        }

        final EncodedText session;
        if (worker.getPin() == null) {
            session = null;
        } else {
            session = new EncodedText(worker.getPin());
        }

        // The argument order must match the ProvisioningInfo constructor: certificate, session
        // key, server URL, redirect URL, tag, secret, then pin.
        final ProvisioningInfo info = new ProvisioningInfo(update, certificate, redirect, scheme, uri, secret, session);
        sendHttpRequest(info);

        final byte[] start = worker.getBody();
        // A null or empty body is rejected with the same message as a non-zero result other than
        // 15.
        if (start == null || start.length == 0) {
            throw new IdpNetworkException((decodeString(new int[]{}, 72)).intern());
        }

        final SecureBytes payload = new SecureBytes(start, true);
        // this.session is the key field set by readBody or executeRequest, not the local
        // EncodedText named session, which hides it inside this method.
        final BaseParameters response = decryptResponse(this.session, payload);

        return response;
    }

    /**
     * Only a request version equal to PROVISIONING_PROTOCOL_V1's version is handled; any other
     * throws IllegalArgumentException. A new 16-byte random key and a random source build a
     * KeyedByteTransform over the body, keyed with the bytes of the exported session key in the
     * platform default charset.
     */
    private BaseParameters decryptResponse(final NativeKey key, final SecureBytes body) {
        BaseParameters params;
        final int version = request.getVersion();
        final unnamed.ProvisioningProtocol protocolVersion = unnamed.ProvisioningProtocol.PROVISIONING_PROTOCOL_V1;
        final int vector = protocolVersion.getVersion();
        if (version == vector) {
            final byte[] encrypted;

            final byte[] key2 = new SecureRandomSource().nextBytes(16);
            final SecureRandomSource secureRandomSource = new SecureRandomSource();
            final String exported = key.exportKey().toString();
            final byte[] keyBytes = exported.getBytes();
            final int p1 = 2;
            final int version1 = 0xFF;

            final byte[] source = body.toByteArray();
            try {
                encrypted = new KeyedByteTransform(key2, secureRandomSource, protocolVersion.getVersion(), body.length()).transform(source, keyBytes);
                // The output is stored with the fixed values 2 and 0xFF, the body length, the
                // random key and the transformed bytes, then bound to the key's pointer and
                // another copy of the body.
                params = new ProvisioningParams((byte) p1, source.length, version1, 0, key2, encrypted);
                params.attach(key.getPointer(), body.toByteArray());
            } finally {
                // Runs on every exit, so the key bytes and body copy are masked and the body and
                // session key wiped even when the transform throws.
                Codec.applyKeyMask(keyBytes);
                Codec.applyKeyMask(source);
                body.wipe();
                key.wipe();
            }
            return params;
        }

        throw new IllegalArgumentException((decodeString(new int[]{}, 13)).intern());
    }

    private static void initStringKeys() {
        // Called only from the static initializer; stringKeyIndex is set here and not read in the
        // code shown.
        stringKeys = new byte[]{};
        stringKeyIndex = 21;
    }

    // Rebuilds a string from the key table, starting at the given offsets
    private static String decodeStringObf(final short len, final short index, final short base) {
        // Output length is 10 - 4 * len, so len 0 gives 10 bytes. The first byte is base * 4 +
        // 103. Each next byte takes the running value minus the current step minus 7, and the
        // steps come from the key table starting at index * 4 + 4. With no table, the first step
        // is that start index and the running value starts at the output length. new String(data,
        // 0) gives each byte a zero high byte, so every char ranges from 0 to 255.
        final byte[] keys = stringKeys;
        int keyIndex = index * 4 + 4;
        final int start = base * 4 + 103;
        int value = 10 - len * 4;
        final byte[] data = new byte[value];
        int step;
        int count;
        int total;
        if (keys == null) {
            step = keyIndex;
            count = 0;
            total = value;
        } else {
            count = 1;
            data[0] = (byte) start;
            if (count == value) {
                return new String(data, 0);
            }
            step = keys[keyIndex];
            total = value;
            value = start;
        }

        while (true) {
            keyIndex++;
            value = value - step - 7;
            data[count++] = (byte) value;
            if (count == total) {
                break;
            }
            step = keys[keyIndex];
        }

        return new String(data, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
