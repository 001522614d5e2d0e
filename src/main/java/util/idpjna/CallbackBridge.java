package util.idpjna;

/**
 * Written from its callers in util: only the members they use.
 */
public class CallbackBridge {

    public CallbackBridge() {}

    public void bindCallback(util.fingerprint.auth.SessionCallback a0) {
    }

    public int readInt() {
        return 0;
    }

    public void rebindCallback(util.fingerprint.auth.SessionReceiver a0) {
    }

    public interface ReadLibrary {
    }

    public interface TransferLibrary {
    }
}
