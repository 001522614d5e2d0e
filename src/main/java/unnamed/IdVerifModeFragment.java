/*
 * Fragment for the verification-mode step of signup: it inflates its layout, logs an analytics
 * view each time its view is created, obtains the IdVerifModeSelectionViewModel, wires one button
 * to a ClickHandler3, and gives the host header a progress variant.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

public class IdVerifModeFragment extends BaseFragment2 {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(2131558688, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sits in onViewCreated, so the view is logged again each time the fragment's view is
        // recreated, with INSCRIPTION as its provenance.
        AnalyticsTracker.trackViewWithProvenanceChapter("onboarding_mode_de_verification", "mode_de_verification", "choix_du_mode", AnalyticsTracker.Provenance.INSCRIPTION);
        IdVerifModeSelectionViewModel model = new ViewModelFactory(this).get(IdVerifModeSelectionViewModel.class);
        // The host activity sets its header up (configureHeader) once this view is created.
        // Attached on every view creation, since a newly inflated view carries no listener.
        view.findViewById(2131361982).setOnClickListener(new ClickHandler3(23, this));
    }

    @Override
    public final void configureHeader(final HeaderSecondary header) {
        // The progress value comes from the STEP2_INTRO step, and the variant is then switched to
        // PROGRESS.
        header.setProgress(ProgressStep.STEP2_INTRO.getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
    }
}
