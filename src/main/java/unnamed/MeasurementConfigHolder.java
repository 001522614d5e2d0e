/*
 * Seeds LiteBuilder with one of two different starting values, chosen only by which constructor is
 * called.
 */
package unnamed;

public final class MeasurementConfigHolder
extends LiteBuilder
implements BuilderContract {
    public MeasurementConfigHolder() {
        super(com.google.android.gms.internal.measurement.j.u());
    }

    public MeasurementConfigHolder(int variant) {
        super(com.google.android.gms.internal.measurement.z.u());
    }
}
