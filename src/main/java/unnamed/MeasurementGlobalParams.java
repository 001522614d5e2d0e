/*
 * Creates five global-params flags against a content URI when the class loads: four booleans that
 * default to true and one long that defaults to 0. Only the clear-on-uninstall flag is kept, and
 * getFlagValue reads it.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementGlobalParams
implements GlobalParamsFlags {
          public static final ConfigFlag globalParamsFlag;
          static {
                    Uri uri = ConfigUris.contentUri();
                    ConfigFlagFactory factory = new ConfigFlagFactory(uri, true, true);
                    // The results of the other flag calls are discarded; only the third boolean is
                    // stored.
                    factory.booleanFlag("measurement.client.global_params", true);
                    factory.booleanFlag("measurement.service.global_params_in_payload", true);
                    globalParamsFlag = factory.booleanFlag("measurement.service.clear_global_params_on_uninstall", true);
                    factory.booleanFlag("measurement.service.global_params", true);
                    factory.longFlag(0L, "measurement.id.service.global_params");
          }

          @Override
          public final boolean getFlagValue() {
                    return (Boolean) globalParamsFlag.get();
          }

          @Override
          public final void onInitialize() {
          }

}
