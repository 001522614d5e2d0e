package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The privacy center's screens, kept while the center is open so that going back reuses them.
 */
public final class FragmentHolder {
    public final Context context;
    public Fragment consentFragment;
    public PurposeFragment purposeFragment;
    public VendorFragment vendorFragment;

    public FragmentHolder(Context context) {
        this.context = context;
    }
}
