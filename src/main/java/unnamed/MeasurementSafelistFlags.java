/*
 * Defines boolean measurement flags, all defaulting to true, against the default flag store, and
 * exposes two of them through FlagGroup.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementSafelistFlags implements FlagGroup {

    public static final MeasurementFlag storeNullSafelist;
    public static final MeasurementFlag storeSafelist;

    static {
        Uri uri = FlagStoreUris.defaultUri();
        MeasurementFlagFactory factory = new MeasurementFlagFactory(uri, true, true);
        factory.createBoolean("measurement.collection.event_safelist", true);
        storeNullSafelist = factory.createBoolean("measurement.service.store_null_safelist", true);
        storeSafelist = factory.createBoolean("measurement.service.store_safelist", true);
    }

    @Override
    public final boolean isStoreNullSafelisted() {
        // Each call reads the flag's current value and unboxes it, so a null value would throw.
        return ((Boolean) storeNullSafelist.get()).booleanValue();
    }

    @Override
    public final boolean isStoreSafelisted() {
        return ((Boolean) storeSafelist.get()).booleanValue();
    }

    @Override
    public final void onInitialize() {
    }
}
