package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class ServiceConfig {
    public static unnamed.ServiceConfig DEFAULT;

    public ServiceConfig(byte[] a0, Object a1) {}

    public boolean getCustomData() {
        return false;
    }

    public boolean isActive(Object a0) {
        return false;
    }

    public enum ActivationType {
        SERVICE;
    }

    public enum Kind {
        SERVICE;
    }

    public enum Mode {
        SOFT;
    }

    public enum Type {
        HARDWARE_KEY, SERVICE, SOFT;
    }
}
