package util.sdk.core.security;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import util.nativeio.NativeCall;

/**
 * Seals the provisioning request and opens the answer of protocol v5. The cipher is the SDK's
 * native one (libidp-shared): sealing opens a native session that keeps the key for the answer,
 * close() ends it.
 */
public class PayloadCipher {
    private final PointerByReference session = new PointerByReference(Pointer.NULL);

    public PayloadCipher() {}

    public void close() {
        if (session.getValue() != null) {
            NativeCall.invoke(session.getValue());
            session.setValue(Pointer.NULL);
        }
    }

    public byte[] sealPayload(String a0, String a1, byte[] a2, byte[] a3) {
        PointerByReference out = new PointerByReference(Pointer.NULL);
        IntByReference outLength = new IntByReference(0);
        check(NativeCall.invoke(a0, a1, a2, a2.length, a3, a3.length, session, out, outLength));
        return out.getValue().getByteArray(0, outLength.getValue());
    }

    public byte[] unwrapPayload(byte[] a0) {
        PointerByReference out = new PointerByReference(Pointer.NULL);
        IntByReference outLength = new IntByReference(0);
        check(NativeCall.invoke(session.getValue(), a0, a0.length, out, outLength));
        return out.getValue().getByteArray(0, outLength.getValue());
    }

    private static void check(int result) {
        if (result != 0) {
            throw new IllegalStateException("payload cipher failed: " + result);
        }
    }
}
