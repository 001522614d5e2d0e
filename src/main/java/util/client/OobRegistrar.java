/*
 * Registers out-of-band credentials through an OobClient session, either returning a
 * RegistrationResult directly or delivering it later to a ResultCallback3 on the main thread. Both
 * paths first reject an expired session store, check arguments for null, run the root check, map
 * the request type to Credentials and flatten each Credential into a string before calling the
 * session's channel. A ClientException from the channel becomes an OobException built from two
 * values read reflectively from it, and results and errors alike are wrapped in ClientIdProvider.
 * Method names and messages are rebuilt at call time from private static tables.
 */
package util.client;

import android.os.Handler;
import android.os.Looper;

import com.gemalto.idp.mobile.oob.OobException;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Credential;
import unnamed.Registrar;
import unnamed.RegistrationOptions;
import unnamed.RegistrationRequest;
import unnamed.RegistrationResult;
import unnamed.ResultCallback3;

import util.auth.error.SecurityHub;
import util.codec.Codec;
import util.crypto.xtea.BlockCipher;
import util.crypto.error.StateException;
import util.network.http.model.Models;
import util.app.sdk.listener.StateListener;
import util.oob.OobClient;
import util.client.core.pinning.auth.Credentials;
import util.app.sdk.rootcheck.RootPolicyGuard;
import util.http.ClientException;
import util.sdk.core.session.SessionManager;

public class OobRegistrar implements Registrar {

    // byte tables used to build the names of reflectively called methods
    private static byte[] nameBytes = new byte[]{};
    /**
     * Cast to byte and passed as the offset to decodeName for the first reflected ClientException
     * method; decodeName starts reading its table at offset plus 4.
     */
    private static int nameSeed = 8;
    private static byte[] listenerNameBytes = new byte[]{};
    /**
     * Cloned on every decodeString call, so whatever BlockCipher.crypt does to the key it receives
     * stays in the copy.
     */
    private static int[] decodeKey = new int[]{};
    /**
     * Set once by the constructor after a non-null check; every registration opens a fresh session
     * from it using the request's sessionId.
     */
    private OobClient oobClient;

    @Override
    public RegistrationResult register(RegistrationRequest registrationRequest) {
        // registerInternal never reads its options argument, so both synchronous overloads behave
        // the same.
        return this.registerInternal(registrationRequest, null);
    }

    public RegistrationResult register(RegistrationRequest registrationRequest, RegistrationOptions registrationOptions) {
        RegistrationResult result = this.registerInternal(registrationRequest, registrationOptions);
        return result;
    }

    public void register(RegistrationRequest registrationRequest, ResultCallback3 resultCallback) {
        // Returns as soon as the request is sent; the result reaches the callback later through
        // postOnMainThread.
        this.performRegistration(registrationRequest, resultCallback, null);
    }

    public void register(RegistrationRequest registrationRequest, ResultCallback3 resultCallback, RegistrationOptions registrationOptions) {
        this.performRegistration(registrationRequest, resultCallback, registrationOptions);
    }

    private RegistrationResult registerInternal(RegistrationRequest registrationRequest, RegistrationOptions registrationOptions) {
        // The expiry check runs before the null check, so an expired store throws StateException
        // even for a null request.
        if (SecurityHub.getSessionStore().isExpired()) {
            throw new StateException(decodeString(new int[0], 17).intern(), new Object[0]);
        }
        Codec.requireAllNonNull(registrationRequest);
        // Only this synchronous path calls assertMainThread; performRegistration skips it.
        RootPolicyGuard.assertMainThread();
        RootPolicyGuard.runRootCheck();
        // One string per credential, kept in iteration order; an empty credential list is passed
        // on as an empty list.
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<Credential> it = registrationRequest.credentials.iterator();
        while (it.hasNext()) {
            arrayList.add(RootPolicyGuard.joinFields(it.next()));
        }
        RegistrationResult registrationResult;
        try {
            // An unsupported request type throws IllegalArgumentException here, which neither
            // catch clause handles, so it reaches the caller.
            Credentials credentials = toCredentials(registrationRequest);
            SessionManager sessionManager = this.oobClient.openSession(registrationRequest.sessionId);
            // getBytes() encodes the code with the platform default charset.
            Models.BytesResponse registration = sessionManager.getChannel().register(credentials, registrationRequest.code.getBytes(), registrationRequest.value.toByteArray(), arrayList);
            registrationResult = new ClientIdProvider(registration, null);
        } catch (ClientException e2) {
            Throwable cause;
            String message;
            try {
                // Both reflected methods take no arguments; the first result is cast to the cause
                // and the second to the message of the new OobException.
                cause = (Throwable) ClientException.class.getMethod(decodeName((byte) nameSeed, (short) 0, (byte) 1), null).invoke(e2, null);
                message = (String) ClientException.class.getMethod(decodeName((byte) -1, (short) 0, (byte) 0), null).invoke(e2, null);
            } catch (Throwable e) {
                // A failing reflective call escapes as a thrown exception instead of becoming a
                // failed result.
                throw rethrowUnwrapped(e);
            }
            // A channel failure is returned as a failed result rather than thrown.
            registrationResult = new ClientIdProvider(new OobException(cause, message));
        } catch (OobException e) {
            // OobException from openSession or register is likewise returned, not thrown.
            registrationResult = new ClientIdProvider(e);
        }
        return registrationResult;
    }

    private Credentials toCredentials(RegistrationRequest registrationRequest) {
        // REGISTRATION_CODE is the only type mapped; every other value falls to default.
        switch (registrationRequest.type) {
            case REGISTRATION_CODE:
                // the registration code is the second proof a request can carry (the first is an OTP)
                return Credentials.SECONDARY;
            default:
                throw new IllegalArgumentException(decodeString(new int[0], 29).intern());
        }
    }

    private void performRegistration(RegistrationRequest registrationRequest, final ResultCallback3 resultCallback3, RegistrationOptions registrationOptions) {
        if (SecurityHub.getSessionStore().isExpired()) {
            throw new StateException(decodeString(new int[0], 17).intern(), new Object[0]);
        }
        Codec.requireAllNonNull(registrationRequest, resultCallback3);
        RootPolicyGuard.runRootCheck();
        // Mapping happens before the listener is built or a session opened, so an unsupported type
        // throws before anything is sent.
        Credentials credentials = toCredentials(registrationRequest);
        ArrayList<String> arrayList = new ArrayList<>();
        // The channel calls onScroll with a response on success and onViewState with the exception
        // on failure; both hand the wrapped result to postOnMainThread.
        StateListener stateListener = new StateListener() {

            @Override
            public void onScroll(Models.BytesResponse bytesResponse) {
                postOnMainThread(resultCallback3, new ClientIdProvider(bytesResponse, null));
            }

            @Override
            public void onViewState(ClientException clientException) {
                Throwable cause;
                String message;
                try {
                    cause = (Throwable) ClientException.class.getMethod(decodeListenerName((short) 0, (byte) 1, (byte) 0), null).invoke(clientException, null);
                    message = (String) ClientException.class.getMethod(decodeListenerName((short) 0, (byte) 0, (byte) 1), null).invoke(clientException, null);
                } catch (Throwable e) {
                    // A reflective failure here is thrown on the thread that invoked the listener,
                    // and the callback is never called.
                    throw rethrowUnwrapped(e);
                }
                postOnMainThread(resultCallback3, new ClientIdProvider(new OobException(cause, message)));
            }
        };
        Iterator<Credential> it = registrationRequest.credentials.iterator();
        while (it.hasNext()) {
            arrayList.add(RootPolicyGuard.joinFields(it.next()));
        }
        try {
            SessionManager openSession = this.oobClient.openSession(registrationRequest.sessionId);
            openSession.getChannel().registerAsync(credentials, registrationRequest.code.getBytes(), registrationRequest.value.toByteArray(), arrayList, stateListener);
        } catch (OobException e2) {
            new ClientIdProvider(e2);
            // A session failure is reported synchronously on the caller's thread, not posted to
            // the main thread.
            resultCallback3.onFailure();
        }
    }

    private void postOnMainThread(final ResultCallback3 resultCallback3, final ClientIdProvider result) {
        // Each call builds a Handler on the main Looper, so onComplete always runs on the main
        // thread, after the calling method has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultCallback3.onComplete(result.getResult());
            }
        });
    }

    // decrypts an entry of the encoded string table
    private static String decodeString(int[] iArr, int i) {
        // Each pair of ints forms one block: each int splits into its high and low 16 bits, giving
        // four chars.
        char[] cArr = new char[4];
        char[] cArr2 = new char[iArr.length << 1];
        int[] clone = decodeKey.clone();
        int i3 = 0;
        while (i3 < iArr.length) {
            int i4 = iArr[i3];
            cArr[0] = (char) (i4 >> 16);
            cArr[1] = (char) i4;
            i4 = iArr[i3 + 1];
            cArr[2] = (char) (i4 >> 16);
            cArr[3] = (char) i4;
            // The final false argument selects the decrypting direction of BlockCipher.crypt.
            BlockCipher.crypt(cArr, clone, false);
            cArr2[i3 << 1] = cArr[0];
            cArr2[(i3 << 1) + 1] = cArr[1];
            // i3 steps by 2, so i3 << 1 steps by 4 and blocks never overlap; for i3 = 2 the chars
            // land in positions 4 to 7.
            cArr2[(i3 << 1) + 2] = cArr[2];
            cArr2[(i3 << 1) + 3] = cArr[3];
            i3 += 2;
        }
        // Only the first i chars are returned; the loop reads iArr in pairs, so it expects an even
        // length.
        String str = new String(cArr2, 0, i);
        return str;
    }

    // builds a reflectively invoked method name from nameBytes
    private static String decodeName(byte offset, short shift, byte size) {
        int index = offset + 4;
        byte[] table = nameBytes;
        // size 0 gives a 10-char name and size 1 an 8-char name.
        int length = 10 - size * 2;
        // The first char depends on shift alone; each following char is the previous value minus
        // the next table byte minus 9.
        int value = 103 - shift * 3;
        byte[] out = new byte[length];
        int pos = 0;
        if (table == null) {
            value = index + -length - 9;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            index++;
            if (next == length) {
                // This String constructor uses 0 as the high byte of every char, so each byte maps
                // to one char.
                return new String(out, 0);
            }
            value = value + -table[index] - 9;
            pos = next;
        }
    }

    // builds a reflectively invoked method name from listenerNameBytes
    private static String decodeListenerName(short shift, byte size, byte offset) {
        // Same scheme as decodeName, but each table byte is added instead of subtracted.
        int length = 10 - size * 2;
        int value = shift * 4 + 103;
        // offset 0 starts reading at table index 13 and offset 1 at index 4.
        int index = 13 - offset * 9;
        byte[] table = listenerNameBytes;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (table == null) {
            value = index + value - 9;
            index++;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            byte step = table[index];
            pos++;
            index++;
            value = value + step - 9;
        }
    }

    // rethrows the cause of a failed reflective call, or the failure itself
    private static RuntimeException rethrowUnwrapped(Throwable thrown) {
        // Method.invoke wraps an exception thrown by the target in an InvocationTargetException,
        // so the cause is unwrapped to surface the original.
        Throwable cause = thrown.getCause();
        if (cause != null) {
            // Never returns; the RuntimeException return type only lets callers write throw
            // rethrowUnwrapped(e) so the compiler sees the branch end.
            throw OobRegistrar.<RuntimeException>sneakyThrow(cause);
        }
        throw OobRegistrar.<RuntimeException>sneakyThrow(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast is unchecked and any Throwable, checked ones included,
        // is thrown without being declared.
        throw (T) thrown;
    }

    public OobRegistrar(OobClient oobClient) {
        // Construction fails at once on a null client, before any registration could open a
        // session from it.
        Codec.requireNonNull(oobClient, decodeString(new int[0], 54).intern());
        this.oobClient = oobClient;
    }

}
