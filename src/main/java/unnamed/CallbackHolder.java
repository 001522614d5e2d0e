package unnamed;

/**
 * Holds the callback a screen hands to what it opens, which calls back through it. util's token
 * provisioning names its own callback type here.
 */
public class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }

    public interface Callback {
    }
}
