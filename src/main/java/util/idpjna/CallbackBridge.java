package util.idpjna;

/**
 * Written from its callers in util: only the members they use.
 */
public class CallbackBridge {

    public CallbackBridge() {}

    public void bindCallback(util.fingerprint.auth.SessionCallback a0) {
    }

    public int readInt() throws java.io.IOException {
        return 0;
    }

    public void rebindCallback(util.fingerprint.auth.SessionReceiver a0) {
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
