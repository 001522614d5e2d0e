package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class PinEntryHandler {

    public PinEntryHandler() {}

    public PinEntryHandler(java.util.concurrent.Semaphore a0) {}

    public boolean getFirstPin() {
        return false;
    }

    public util.auth.request.NativeKey getSecondPin() {
        return null;
    }

    public void wipePins() {
    }
}
