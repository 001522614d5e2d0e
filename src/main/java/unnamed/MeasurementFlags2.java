/*
 * Reads one boolean measurement flag that is built once when the class loads.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags2 implements ClickIdentifierFlags {

    public static final FlagValue clickIdentifierFlag;

    static {
        Uri uri = FlagUris.contentUri();

        // The flag is bound to the content URI from FlagUris and defaults to false.
        clickIdentifierFlag = new TaskOwner(uri, false, true)
                .booleanFlag("measurement.service.click_identifier_control", false);
    }

    @Override
    public final boolean isEnabled() {
        // The returned Boolean is unboxed, so get() must return a Boolean.
        return (Boolean) clickIdentifierFlag.get();
    }

}
