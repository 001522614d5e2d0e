/*
 * Sends a fixed payload to an unregister operation on a channel reached through a ConfigSource,
 * and turns every outcome into an OobErrorMapper. The blocking overloads return that mapper
 * directly. The listener overloads hand an anonymous ResultListener to the channel and post each
 * callback's mapper to the Android main looper. Both paths first refuse to run once the session
 * store reports invalidation. On both paths a ClientException becomes an OobException, built from
 * a Throwable and a String read reflectively from it.
 */
package util.client;

import android.os.Handler;
import android.os.Looper;

import com.gemalto.idp.mobile.oob.OobException;

import java.io.UnsupportedEncodingException;

import unnamed.Listener2;
import unnamed.OobResult;
import unnamed.RegistrationOptions;
import unnamed.Unregisterable;

import util.auth.error.SecurityHub;
import util.codec.Codec;
import util.http.ClientException;
import util.crypto.xtea.CharCipher3;
import util.crypto.error.StateException;
import util.app.sdk.listener.ResultListener;
import util.network.http.model.Models.Info;
import util.oob.OobErrorMapper;
import util.app.sdk.rootcheck.RootPolicyGuard;

public class OobRequest implements Unregisterable {

    /**
     * Holds the constructor string encoded in the charset that decode yields. It is fixed per
     * instance and sent unchanged on every call.
     */
    private final byte[] payload;
    private final ConfigSource connector;

    public OobRequest(final ConfigSource connector, final String payload) {
        // A null connector, or a null or empty payload, is rejected before any field is set.
        if(connector==null || payload==null || payload.equals(""))
            throw new IllegalArgumentException(decode("").intern());

        this.connector = connector;
        try { this.payload = payload.getBytes(decode("").intern()); }
        catch (UnsupportedEncodingException e) { throw new IllegalStateException(decode("").intern()); }
    }

    /**
     * The overloads without a listener block and return the mapper. Those with one return void and
     * report through the main thread, and a missing config is passed on as null.
     */
    public OobResult unregister(final RegistrationOptions config) {
        return registerWith(config);
    }

    public void unregister(final Listener2 listener, final RegistrationOptions config) {
        dispatch(listener, config);
    }

    public void unregister(final Listener2 listener) {
        dispatch(listener, null);
    }

    public OobResult unregister() {
        return registerWith(null);
    }

    private OobResult registerWith(final RegistrationOptions config) {
        // An invalidated session throws StateException before any network or thread check, so no
        // request is sent.
        if(SecurityHub.getSessionStore().isInvalidated())
            throw new StateException(decode("").intern(), new Object[0]);

        RootPolicyGuard.assertMainThread();
        Info info;

        // The channel is looked up through the connector on every call rather than cached.
        try { info = this.connector.getConfig().getChannel().unregister(this.payload); }
        catch (final ClientException e) {
            byte[] data;
            Throwable id0;
            try {
                data = nameData;
                byte first = data[0];
                id0 = (Throwable) ClientException.class.getMethod(methodName(first, (byte) (first + 1), (byte) (nameSeed & 0x2e))).invoke(e);
            }
            catch (Throwable t) { if (t.getCause()!=null) throw sneakyThrow(t.getCause()); else throw sneakyThrow(t); }
            String id1;
            try {
                byte first = data[0];
                id1 = (String) ClientException.class.getMethod(methodName(first, first, (byte) (first - 1))).invoke(e);
            }
            catch (Throwable t) { if (t.getCause()!=null) throw sneakyThrow(t.getCause()); else throw sneakyThrow(t); }
            return new OobErrorMapper(new OobException(id0, id1));
        }
        catch (final OobException e) { return new OobErrorMapper(e); }

        // Success carries the Info, with the mapper's other two arguments null.
        return new OobErrorMapper(info, null, null);
    }

    private void dispatch(final Listener2 listener, final RegistrationOptions config) {
        if(SecurityHub.getSessionStore().isInvalidated())
            throw new StateException(decode("").intern(), new Object[0]);

        // Only the listener is required non-null here, and config may be null.
        Codec.requireAllNonNull(new Object[]{listener});
        ResultListener resultListener = new ResultListener() {

            private static byte[] listenerNameData;
            private static int listenerNameSeed;

            static {
                initListenerNameData();
            }

            @Override
            public void onClick(Info info) {
                deliver(OobRequest.this, listener, new OobErrorMapper(info, null, null));
            }

            @Override
            public void onViewState(ClientException e) {
                Throwable id0;
                String id1;
                try {
                    byte first = (byte) (listenerNameSeed & 5);
                    byte second = (byte) (first - 1);
                    id0 = (Throwable) ClientException.class.getMethod(listenerMethodName(first, second, second)).invoke(e);
                }
                catch (Throwable t) { if (t.getCause()!=null) throw sneakyThrow(t.getCause()); else throw sneakyThrow(t); }
                try { id1 = (String) ClientException.class.getMethod(listenerMethodName(0, (short) 0, 1)).invoke(e); }
                catch (Throwable t) { if (t.getCause()!=null) throw sneakyThrow(t.getCause()); else throw sneakyThrow(t); }
                final OobException exception = new OobException(id0, id1);
                deliver(OobRequest.this, listener, new OobErrorMapper(exception));
            }

            private static void initListenerNameData() {
                listenerNameData = new byte[]{};
                listenerNameSeed = 11;
            }

            // Builds a reflective method name from the packed name data.
            private static String listenerMethodName(int index, short base, int length) {
                // Example call listenerMethodName(0, (short) 0, 1): value starts at 103, offset at
                // 4, size at 10. Each later byte adds data[offset] minus 9 to the previous one.
                int value = base * 4 + 103;
                byte[] data = listenerNameData;
                int offset = index * 9 + 4;
                int size = length * 2 + 8;
                byte[] out = new byte[size];
                int pos;
                if (data == null) {
                    pos = 0;
                    int next = offset;
                    next++;
                    value = offset + value - 9;
                    offset = next;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    if (++pos == size) {
                        // The hibyte String constructor maps each byte b to the char (0 << 8) | (b
                        // & 0xff), giving chars 0 through 255.
                        return new String(out, 0);
                    }
                    byte step = data[offset];
                    offset++;
                    value = value + step - 9;
                }
            }

        };

        try {
            // Results from the channel arrive through the ResultListener callbacks. An
            // OobException thrown while starting the call reaches onFailure directly on the
            // calling thread, without a post.
            this.connector.getConfig().getChannel().unregister(this.payload, resultListener);
        } catch (final OobException exception) {
            new OobErrorMapper(exception);
            listener.onFailure();
        }
    }

    /**
     * This static bridge lets the anonymous listener reach the instance's posting method.
     */
    public static void deliver(final OobRequest request, final Listener2 listener, final OobErrorMapper result) {
        request.postOnMainThread(listener, result);
    }

    private void postOnMainThread(final Listener2 listener, final OobErrorMapper result) {
        // The post is queued even when already on the main thread, so onComplete always runs
        // later, never inside the current call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
    }

    /**
     * The same key feeds both the permutation and the per-index mask in decode.
     */
    private static long xorKey = 7388114428402684047L;
    private static byte[] nameData;
    private static int nameSeed;

    static {
        initNameData();
    }

    private static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 25;
    }

    // Builds a reflective method name from the packed name data.
    private static String methodName(short base, byte lengthKey, byte start) {
        int value = base * 3 + 103;
        // Example call methodName(0, 0, s): value starts at 103 and size is 10. Because offset is
        // incremented before each read, the first byte read is data[s + 6], and each step
        // subtracts it and 9 from value.
        int size = 10 - lengthKey * 2;
        byte[] data = nameData;
        int offset = start + 5;
        byte[] out = new byte[size];
        int pos;
        if (data == null) {
            value = value + -offset - 9;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            offset++;
            if (next == size) {
                return new String(out, 0);
            }
            value = value + -data[offset] - 9;
            pos = next;
        }
    }

    // The first four chars of the deciphered buffer are the key, the rest is the text.
    private static String decode(final String raw) {
        char[] buffer = raw == null ? null : raw.toCharArray();
        int idx = 4;
        buffer = CharCipher3.permute(xorKey, buffer);
        while (!(idx >= buffer.length)) {
            // Each char from index 4 on is XORed with one of the first four chars, chosen by idx %
            // 4. It is also XORed with (idx - 4) * xorKey cut to 16 bits.
            buffer[idx] = (char) (buffer[idx] ^ buffer[idx % 4] ^ (idx - 4) * xorKey);
            idx++;
        }
        return new String(buffer, 4, buffer.length-4);
    }

    /**
     * T is erased, so the cast does nothing and any Throwable escapes without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), yet the method
     * itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
