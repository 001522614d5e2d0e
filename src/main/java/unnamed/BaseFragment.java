package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the app's step fragments: the app's component injects them and creates their view
 * models, and they move their host to the next step.
 */
public abstract class BaseFragment extends Fragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injected once, on the first attach.
        if (!injected) {
            injected = true;
            ApplicationComponent.from(context).injectMembers(this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelFactory.Factory(ApplicationComponent.from(requireContext()).viewModelComponent, super.getDefaultViewModelProviderFactory());
    }

    /** Sets up the host's header for this step; the steps that show one override it. */
    public void configureHeader(fr.mivaro.idn.ui.components.HeaderSecondary header) {
        setupHeader(header);
    }

    /** The same header setup under the name some pages override. */
    public void setupHeader(fr.mivaro.idn.ui.components.HeaderSecondary header) {
    }

    /** The progress shown over the step while one of its requests runs. */
    public android.app.Dialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new android.app.Dialog(requireContext());
            loadingDialog.setContentView(new android.widget.ProgressBar(requireContext()));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Shows a page of the host's Routes; with addToBackStack, back returns here. */
    public void navigate(fr.mivaro.idn.ui.activities.Routes.Destination destination, boolean addToBackStack) {
        ((fr.mivaro.idn.ui.activities.HeaderSecondaryActivity) requireActivity()).navigate(destination, addToBackStack, null);
    }

    public void navigateTo(fr.mivaro.idn.ui.activities.Routes.Destination destination, boolean addToBackStack) {
        navigate(destination, addToBackStack);
    }

    /** Shows the step in the host activity; with addToBackStack, back returns here. */
    public void navigateTo(NavigableActivity.StepType step, boolean addToBackStack) {
        ((NavigableActivity) requireActivity()).navigateTo(step, addToBackStack, null);
    }
}
