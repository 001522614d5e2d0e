/*
 * Shows the identity-check screen of signup: it creates an IdentityInfoView, ties the view model's
 * state and events to observers, logs a screen view by verification mode, and fills the summary.
 * In PVID mode it starts a background load through ActivationManager and leaves the summary to an
 * ActivationObserver; every other mode builds the summary at once from SignupFlowState.
 * configureHeader picks the progress step from the same mode and reads viewModel, so it needs
 * onViewCreated to have run first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;

public class IdentitySummaryFragment extends BaseFragment2 {
    public final TrackingHelper tracker = new TrackingHelper("verification_des_informations");
    public IdentityInfoView binding;
    public IdentitySummaryViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is the view itself; later code reaches its children by casting
        // binding.binding to IdentityBinding.
        binding = new IdentityInfoView(requireContext(), 0);
        return binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keyed on the host activity rather than this fragment, so this view model and its session
        // outlive the fragment's view.
        viewModel = new ViewModelFactory(requireActivity()).get(IdentitySummaryViewModel.class);
        // Uses getViewLifecycleOwner so these observers follow this view's lifecycle rather than
        // the fragment's.
        viewModel.summaryState.observe(getViewLifecycleOwner(), new SummaryStateObserver(this, viewModel));
        viewModel.verificationEvent.observe(getViewLifecycleOwner(), new IdentitySummaryCallbacks(this, this, viewModel));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new IdentitySummaryCallbacks(this, this, viewModel));

        SignupFlowState signupState = viewModel.session;
        // Started anew, the mode chosen before is not kept: the user's proof tells it.
        if (signupState.identityData == null) {
            // Fills only a missing mode and keeps one already in the session; the result may still
            // be null, which the next check handles.
            signupState.identityData = viewModel.getVerificationMode();
        }
        // Only the meeting-postman case uses this document type, turning it into a label for
        // analytics.
        DocumentType documentType = signupState.countryCode;
        // Before a mode is chosen, the identity was typed in by hand: the default below.
        if (signupState.identityData == null) {
            // Logs the same event as the default branch, because a switch on a null enum would
            // throw NullPointerException.
            AnalyticsTracker.trackViewWithChapter2("validation_saisie_manuelle", "verification_des_informations", "validation_saisie_manuelle");
        } else switch (signupState.identityData) {
            // LRE, PVID and post office log the same screen name and differ only in provenance;
            // the meeting-postman case also adds the document label.
            case VERIDFICATION_MODE_LRE:
                AnalyticsTracker.trackViewWithProvenance("recapitulatif_informations_personnelles", "verification_des_informations", AnalyticsTracker.Provenance.LRE);
                break;
            case VERIFICATION_MODE_PVID:
                AnalyticsTracker.trackViewWithProvenance("recapitulatif_informations_personnelles", "verification_des_informations", AnalyticsTracker.Provenance.PVID);
                break;
            case VERIFICATION_MODE_POST_OFFICE:
                AnalyticsTracker.trackViewWithProvenance("recapitulatif_informations_personnelles", "verification_des_informations", AnalyticsTracker.Provenance.BP);
                break;
            case VERIFICATION_MODE_MEETING_POSTMAN:
                AnalyticsTracker.trackViewWithProvenanceChapter("recapitulatif_informations_personnelles", "verification_des_informations", AnalyticsTracker.toDocumentLabel(documentType), AnalyticsTracker.Provenance.RDV);
                break;
            default:
                AnalyticsTracker.trackViewWithChapter2("validation_saisie_manuelle", "verification_des_informations", "validation_saisie_manuelle");
                break;
        }

        ((IdentityBinding) binding.binding).buttonPrimary.setOnClickListener(new ClickHandler3(21, this));
        ((IdentityBinding) binding.binding).contactView.setOnClickListener(new ContactClickListener(21, this));

        // In PVID mode the summary is not filled here; the load runs off the main thread and
        // ActivationObserver reacts to its events.
        if (viewModel.session.identityData == VerificationMode.VERIFICATION_MODE_PVID) {
            ActivationManager identityStore = viewModel.identityStore;
            // Set on this thread before the background thread starts, so it comes before anything
            // that work reports.
            identityStore.events.setValue(new LoadingState(0));
            new Thread(new DispatchRunnable(7, identityStore)).start();
            viewModel.identityStore.events.observe(getViewLifecycleOwner(), new ActivationObserver(this, this, viewModel));
        } else {
            ((IdentityBinding) binding.binding).summaryBody.setView(viewModel.session.signupInput);
            SignupFlowState session = viewModel.session;
            // Reads city label, " - " and dep when a city was picked, otherwise the typed
            // birthPlace; only that part is normalized, then " / " and the country label follow.
            // For example, city Lyon with dep 69 and country France gives normalize("Lyon - 69") +
            // " / France". birthCountry must not be null here.
            String birthPlace = StringHelper.normalize(session.birthCity != null
                    ? session.birthCity.label + " - " + session.birthCity.dep
                    : session.birthPlace) + " / " + session.birthCountry.label;
            ((IdentityBinding) binding.binding).summaryBody.setBirthPlace(birthPlace);
            ((IdentityBinding) binding.binding).summaryBody.setNationality(viewModel.session.nationalityLabel);
            ((IdentityBinding) binding.binding).summaryBody.setAllFirstNames(viewModel.session.firstNames);
        }
    }

    @Override
    public final void configureHeader(HeaderSecondary header) {
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
        if (viewModel.session.identityData != null) {
            switch (viewModel.session.identityData) {
                case VERIFICATION_MODE_PVID:
                    header.setProgress(ProgressStep.STEP2_IDENTITY_SUMMARY_PVID.getProgress());
                    return;
                case VERIFICATION_MODE_POST_OFFICE:
                    header.setProgress(ProgressStep.STEP2_IDENTITY_SUMMARY.getProgress());
                    return;
                case VERIDFICATION_MODE_LRE:
                    header.setProgress(ProgressStep.STEP2_IDENTITY_SUMMARY.getProgress());
                    return;
                case VERIFICATION_MODE_MEETING_POSTMAN:
                    header.setProgress(ProgressStep.STEP2_POSTMAN_MEETING_IDENTITY_SUMMARY.getProgress());
                    return;
                default:
                    break;
            }
            // Reached only through the default branch, for modes not listed above.
            header.setProgress(ProgressStep.STEP2_IDENTITY_SUMMARY_PVID.getProgress());
        } else {
            header.setProgress(ProgressStep.STEP2_IDENTITY_SUMMARY.getProgress());
        }
    }
}
