/*
 * Exposes one boolean flag as a Supplier; the flag is defined once, at class load, against the
 * deep-link content URI with a default of true.
 */
package unnamed;

import android.net.Uri;

public final class DeepLinkFlags implements Supplier {
    public static final FlagValue deeplinkFromBowFlag;

    @Override
    public final boolean get() {
        return ((Boolean) deeplinkFromBowFlag.get()).booleanValue();
    }

    static {
        Uri contentUri = DeepLinkUris.contentUri();
        deeplinkFromBowFlag = new FlagFactory(contentUri, false, true).defineFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
    }
}
