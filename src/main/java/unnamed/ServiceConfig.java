package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * Where a token's device fingerprint comes from: the application's custom data and the kinds of
 * device data bound into it.
 */
public class ServiceConfig {
    /** Soft device data, no custom data. */
    public static final ServiceConfig DEFAULT = new ServiceConfig(null, Type.SOFT);

    private final byte[] customData;
    private final Set<Type> types = EnumSet.noneOf(Type.class);

    public ServiceConfig(byte[] customData, Type... types) {
        this.customData = customData == null ? null : customData.clone();
        for (Type type : types) {
            this.types.add(type);
        }
    }

    public byte[] getCustomData() {
        return customData == null ? null : customData.clone();
    }

    public boolean isActive(Type type) {
        return types.contains(type);
    }

    /** A kind of device data. */
    public enum Type {
        HARDWARE_KEY, SERVICE, SOFT;
    }
}
