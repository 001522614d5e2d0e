/*
 * Holds one flag object, built once when the class loads from the key
 * "measurement.audience.dynamic_filters.oob_fix" and true; isDynamicFiltersEnabled unboxes its
 * current value, and zza does nothing.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements qv3 {
    public static final pn3 dynamicFiltersFlag;

    static {
        Uri baseUri = jn3.a();

        vn3 flagFactory = new vn3(baseUri, true, true);

        dynamicFiltersFlag = flagFactory.c("measurement.audience.dynamic_filters.oob_fix", true);
    }

    @Override
    public final boolean isDynamicFiltersEnabled() {
        return (Boolean) dynamicFiltersFlag.b();
    }

    @Override
    public final void zza() {
    }
}
