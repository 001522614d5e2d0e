/*
 * Exposes one boolean configuration flag, read through a content URI with a default of false, as
 * an Enablable whose isEnabled returns the flag's current value.
 */
package unnamed;

import android.net.Uri;

public final class ClickIdentifierFlag implements Enablable {
    public static final ConfigFlag clickIdentifierControlFlag;

    static {
        Uri uri = ConfigUris.contentUri();
        clickIdentifierControlFlag = new ConfigFlagFactory(uri, false, true).createBoolean("measurement.client.click_identifier_control.dev", false);
    }

    @Override // unnamed.Enablable
    public final boolean isEnabled() {
        return (Boolean) clickIdentifierControlFlag.get();
    }
}
