package util.cipher;

import android.util.Pair;

import com.sun.jna.Pointer;
import com.sun.jna.StringArray;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SecureString;
import util.codec.EncodedText;
import util.nativeio.NativeCall;

/**
 * Runs one provisioning exchange in libidp-shared: the request's parameters go in as
 * "name=value" strings, the server's answers come back through out-references.
 * Written from its callers in util: only the members they use.
 */
public class SessionWorker {
    private static final int CERTIFICATE = 0;
    private static final int SESSION_KEY = 1;
    private static final int SERVER_URL = 2;
    private static final int REDIRECT_URL = 3;
    private static final int TAG = 4;
    private static final int SECRET = 5;
    private static final int PIN = 6;

    private final String[] answers = new String[7];
    private byte[] body;

    public SessionWorker() {}

    /** Answers 0 when the exchange succeeded, otherwise the library's error code (15: network). */
    public int sendRequest(util.cipher.CipherMode a0, List<Pair<String, SecureString>> a1, List<SecureString> a2, util.cipher.ResultHandler a3, unnamed.EndpointUrl a4) {
        List<String> fields = new ArrayList<>();
        for (Map.Entry<CipherMode.Param, Object> entry : a0.entries().entrySet()) {
            fields.add(entry.getKey().name() + '=' + entry.getValue());
        }
        for (Pair<String, SecureString> pair : a1) {
            fields.add(pair.first + '=' + pair.second);
        }
        for (SecureString value : a2) {
            fields.add(String.valueOf(value));
        }
        PointerByReference[] out = new PointerByReference[answers.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = new PointerByReference(Pointer.NULL);
        }
        PointerByReference bodyOut = new PointerByReference(Pointer.NULL);
        IntByReference bodyLength = new IntByReference(0);
        int result = NativeCall.invoke(new StringArray(fields.toArray(new String[0])), fields.size(),
                out[CERTIFICATE], out[SESSION_KEY], out[SERVER_URL], out[REDIRECT_URL], out[TAG], out[SECRET], out[PIN],
                bodyOut, bodyLength);
        if (result == 0) {
            for (int i = 0; i < out.length; i++) {
                Pointer value = out[i].getValue();
                answers[i] = value == null ? null : value.getString(0);
            }
            Pointer bytes = bodyOut.getValue();
            body = bytes == null ? null : bytes.getByteArray(0, bodyLength.getValue());
        }
        return result;
    }

    public SecureString getCertificate() {
        return answers[CERTIFICATE] == null ? null : new EncodedText(answers[CERTIFICATE]);
    }

    public String getSessionKey() {
        return answers[SESSION_KEY];
    }

    public String getServerUrl() {
        return answers[SERVER_URL];
    }

    public String getRedirectUrl() {
        return answers[REDIRECT_URL];
    }

    public String getTag() {
        return answers[TAG];
    }

    public String getSecret() {
        return answers[SECRET];
    }

    public String getPin() {
        return answers[PIN];
    }

    public byte[] getBody() {
        return body;
    }
}
