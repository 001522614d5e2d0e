/*
 * Shows the pairing introduction screen. onCreateView inflates a layout whose root must be a
 * PairingIntroPage and wraps that page in an ExpandableGroupList presenter. onViewCreated then
 * obtains a BaseViewModel, reports a screen view tagged with the verification mode's provenance,
 * hides the keyboard and attaches a CancelClickListener to the page's button. It reads
 * presenter.page, so it depends on onCreateView having run first. The header handed to
 * configureHeader is hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.PairingIntroPage;
import fr.mivaro.idn.ui.utils.BaseViewModel;

public class PairingIntroFragment extends BaseFragment2 {
    public static final int DEFAULT_FLAGS = 0;
    public final PairingAnalytics analytics = new PairingAnalytics();
    public ExpandableGroupList presenter;
    public BaseViewModel viewModel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The container only supplies layout parameters; passing false leaves attaching the view
        // to the fragment framework.
        View view = inflater.inflate(
            2131558664,
            container,
            false);
        // A null result fails here with an exception naming rootView, rather than later at the
        // cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is any other view type.
        PairingIntroPage page = (PairingIntroPage) view;
        this.presenter = new ExpandableGroupList(
            page,
            page);
        return page;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelFactory viewModelFactory = new ViewModelFactory(this);
        // The factory is bound to this fragment, so the view model is scoped to it.
        this.viewModel = viewModelFactory.get(BaseViewModel.class);
        // Dispatch is by ordinal: 0 to 3 map to LRE, PVID, BP and RDV, any other value tracks
        // nothing. Reordering VerificationMode changes the reported provenance.
        if (viewModel.getVerificationMode() != null) {
            // Tag the screen view with the provenance matching the verification mode
            int ordinal = viewModel.getVerificationMode().ordinal();
            if (ordinal == 0) {
                analytics.getClass();
                AnalyticsTracker.trackViewWithProvenanceChapter("onboarding_code_activation", "Activation", "compte_LP", AnalyticsTracker.Provenance.LRE);
            } else if (ordinal == 1) {
                analytics.getClass();
                AnalyticsTracker.trackViewWithProvenanceChapter("onboarding_code_activation", "Activation", "compte_LP", AnalyticsTracker.Provenance.PVID);
            } else if (ordinal == 2) {
                analytics.getClass();
                AnalyticsTracker.trackViewWithProvenanceChapter("onboarding_code_activation", "Activation", "compte_LP", AnalyticsTracker.Provenance.BP);
            } else if (ordinal == 3) {
                analytics.getClass();
                AnalyticsTracker.trackViewWithProvenanceChapter("onboarding_code_activation", "Activation", "compte_LP", AnalyticsTracker.Provenance.RDV);
            }
        }
        // The keyboard is hidden so that none left open by an earlier screen covers this page.
        FragmentUtils.hideKeyboard(this);
        // The presenter keeps the page as its own field, so it is cast back to reach the binding's
        // button.
        Button button = (Button) ((PairingIntroPage) presenter.page).binding.button;
        CancelClickListener listener = new CancelClickListener(15, this);
        button.setOnClickListener(listener);
    }

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        // The header is hidden and takes no layout space.
        headerSecondary.setVisibility(View.GONE);
    }
}
