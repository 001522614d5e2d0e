package util.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fr.mivaro.idn.v3.ui.dialogs.bottom.UnknownErrorDialog;

/**
 * A page or screen of a {@link BaseActivity}: it moves to the host's other screens, goes back and
 * shows the errors nothing else explains.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /** Called once the fragment is attached; a fragment checks its host here. */
    protected void onAttachToContext(Context context) {
    }

    protected void openScreen(BaseActivity.Screen screen, boolean addToBackStack) {
        ((BaseActivity) requireActivity()).openScreen(screen, addToBackStack);
    }

    /** Back, as the system back would go. */
    protected void goBack() {
        requireActivity().onBackPressed();
    }

    /** Closes this screen: back to the one it was opened over, or out of its host if it is the first. */
    protected void close() {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            requireActivity().finish();
        }
    }

    /** An error with no more to say than that it happened. */
    protected void showError() {
        new UnknownErrorDialog(requireContext()).show();
    }
}
