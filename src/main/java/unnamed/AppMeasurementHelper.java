/*
 * Binds MeasurementBase to MeasurementService2; the constructor ignores its int argument.
 */
package unnamed;

public final class AppMeasurementHelper extends MeasurementBase implements MeasurementService2 {

   public AppMeasurementHelper(int unused) {
      super(com.google.android.gms.internal.measurement.u.u());
   }
}
