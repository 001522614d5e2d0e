/*
 * Signup eligibility screen. onCreateView builds an EligibilityView bound to the fragment's view
 * model and keeps it in view. onViewCreated then logs the screen view and wires the continue
 * button, which logs a navigation event and moves to the mobile number verification step.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.components.HeaderSecondary;

public class EligibilityFragment extends BaseFragment2 {
    public final EligibilityViewModel viewModel = new EligibilityViewModel();
    public EligibilityView view;

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setTitle(2131886780);
        headerSecondary.setVariant(HeaderSecondary.Variant.TEXT);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewModel.getClass();
        // Logged on every view creation, so coming back to a recreated view logs the screen again.
        AnalyticsTracker.trackViewWithProvenanceChapter("condition_d_inscription", "inscription", "eligibilite_et_etapes", AnalyticsTracker.Provenance.INSCRIPTION);
        // Depends on onCreateView having set view first, which the fragment lifecycle ensures
        // before onViewCreated.
        this.view.binding.button.setOnClickListener(v -> {
            this.viewModel.getClass();
            AnalyticsTracker.trackNavigationWithChapter("continuer_condition_d_inscription", "inscription", "eligibilite_et_etapes");
            navigateTo(NavigableActivity.StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER, true);
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EligibilityView layoutBinding = new EligibilityView(requireContext(), this.viewModel);
        this.view = layoutBinding;
        return layoutBinding;
    }
}
