package util.idpjna;

/**
 * Written from its callers in util: only the members they use.
 */
public class CallbackBridge {
    private util.fingerprint.auth.SessionCallback transfer;
    private util.fingerprint.auth.SessionReceiver read;

    public CallbackBridge() {}

    public void bindCallback(util.fingerprint.auth.SessionCallback a0) {
        transfer = a0;
    }

    public void rebindCallback(util.fingerprint.auth.SessionReceiver a0) {
        read = a0;
    }

    /** Registers both callbacks with libidp-shared; answers its result code. */
    public int readInt() throws java.io.IOException {
        if (transfer == null || read == null) {
            throw new java.io.IOException("callback not bound");
        }
        return IdpPairLib.INSTANCE._96GkERfKh1Emq3sBnmcaukMx9pT7B21Jf(transfer, read);
    }

    public interface ReadLibrary {

        /** Native callback that reads a response back through JNA pointers. */
        interface ReadCallback extends com.sun.jna.Callback {
            int callback(com.sun.jna.Pointer a0, int a1, com.sun.jna.Pointer a2, int a3);
        }
    }

    public interface TransferLibrary {

        /** Native callback that hands a request over through JNA pointers. */
        interface TransferCallback extends com.sun.jna.Callback {
            int callback(com.sun.jna.Pointer a0, int a1, com.sun.jna.Pointer a2, com.sun.jna.Pointer a3);
        }
    }
}
