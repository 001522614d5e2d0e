package unnamed;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialog fragments (pickers shown over the current screen). */
public abstract class BaseDialogFragment extends DialogFragment {
}
