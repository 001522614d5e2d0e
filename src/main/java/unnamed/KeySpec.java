package unnamed;

/**
 * A token's key policy: whether its keys may leave the device, and the device fingerprint they
 * are bound to.
 */
public class KeySpec {
    /** Exportable keys bound to the default fingerprint source. */
    public static final KeySpec DEFAULT = new KeySpec(true, ServiceConfig.DEFAULT);

    public final boolean exportable;
    public final ServiceConfig serviceConfig;

    public KeySpec(boolean exportable, ServiceConfig serviceConfig) {
        this.exportable = exportable;
        this.serviceConfig = serviceConfig;
    }

    public ServiceConfig getBinding() {
        return serviceConfig;
    }
}
