package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Fragment helpers. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Hides the soft keyboard a previous screen may have left open. */
    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.getView() != null ? fragment.getView() : fragment.requireActivity().getWindow().getDecorView();
        KeyboardUtils.hideKeyboard(fragment.requireContext(), view);
    }
}
