package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import fr.mivaro.idn.ui.components.HeaderTertiary;

/**
 * A page shown under a tertiary header (fr.mivaro.idn.ui.activities.HeaderTertiaryActivity).
 */
public abstract class TertiaryHeaderFragment extends BaseFragment {
    /** The host, once attached. */
    public FragmentActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    /** Sets up the host's header for this page. */
    public void configureHeader(HeaderTertiary header) {
    }
}
