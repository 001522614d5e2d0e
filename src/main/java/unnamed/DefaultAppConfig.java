/*
 * Hands the base class the value from the measurement factory call. Both constructors do the same,
 * and the int argument is ignored.
 */
package unnamed;

public final class DefaultAppConfig extends MeasurementBase implements MeasurementService2 {
    public DefaultAppConfig() {
        super(com.google.android.gms.internal.measurement.m.w());
    }

    public DefaultAppConfig(int ignored) {
        super(com.google.android.gms.internal.measurement.m.w());
    }
}
