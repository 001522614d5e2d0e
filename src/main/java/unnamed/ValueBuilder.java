/*
 * A builder holding a measurement message from the inherited base, created by the same factory
 * call in either constructor.
 */
package unnamed;

public final class ValueBuilder extends MeasurementBase implements MeasurementService2 {
    public ValueBuilder() {
        super(com.google.android.gms.internal.measurement.w.y());
    }

    public ValueBuilder(int i) {
        super(com.google.android.gms.internal.measurement.w.y());
    }
}
