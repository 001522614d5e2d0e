package util.callback2;

/**
 * The callback the native layer calls to end the process (it is handed over with the SDK's
 * security checks).
 * Written from its callers in util: only the members they use.
 */
public class ShutdownCallback implements com.sun.jna.Callback {

    public ShutdownCallback() {}

    public void callback() {
        System.exit(0);
    }
}
