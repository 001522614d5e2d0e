/*
 * Shows the birthplace step of signup and fills it from the signup flow state held by
 * BirthplaceViewModel. onCreateView creates the binding that serves as the screen's root.
 * onViewCreated then fetches the view model and copies the stored country, birthCity and
 * birthPlace into the fields. It also wires the country, department and continue listeners and the
 * city text watcher, and sends one analytics view event. The header's progress also comes from the
 * flow state and is picked by verification mode.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step2.birthplace.BirthplaceViewModel;

public class BirthplaceFragment
extends BaseFragment2 {
    public static final int INITIAL_STEP = 0;
    /**
     * Set in onCreateView; it is both the root view and the way to reach the field views.
     */
    public BirthplaceBinding binding;
    /**
     * Null until onViewCreated; bindBirthplace and updateProgress dereference it, so neither may
     * run earlier.
     */
    public BirthplaceViewModel viewModel;
    public final BackClickHandler backClickHandler = new BackClickHandler();

    /**
     * Country and birthCity are applied only when non-null, each followed by its own updateState,
     * while birthPlace is always written to the city field, even when null.
     */
    public final void bindBirthplace() {
        BirthplaceBinding countryBinding = this.binding;
        Country country = this.viewModel.signupFlowState.birthCountry;
        if (country != null) {
            countryBinding.views.countryField.setValue(country.label);
            // Inside France the department picker is shown, elsewhere the free-text city
            if (country.label.equalsIgnoreCase("FRANCE")) {
                countryBinding.views.departmentField.setVisibility(View.VISIBLE);
                countryBinding.views.cityField.setVisibility(View.GONE);
            } else {
                countryBinding.views.departmentField.setVisibility(View.GONE);
                countryBinding.views.cityField.setVisibility(View.VISIBLE);
            }
            countryBinding.updateState();
        }
        BirthplaceBinding departmentBinding = this.binding;
        City department = this.viewModel.signupFlowState.birthCity;
        if (department != null) {
            departmentBinding.views.departmentField.setValue(department.label);
            departmentBinding.updateState();
        }
        BirthplaceBinding cityBinding = this.binding;
        String city = this.viewModel.signupFlowState.birthPlace;
        cityBinding.views.cityField.setValue(city);
        cityBinding.updateState();
    }

    /**
     * LRE and PVID modes each have their own birthplace progress value; any other mode, or null,
     * falls back to the generic STEP2_BIRTHPLACE.
     */
    public final void updateProgress(HeaderSecondary header) {
        VerificationMode verificationMode = this.viewModel.signupFlowState.identityData;
        if (verificationMode == VerificationMode.VERIDFICATION_MODE_LRE) {
            header.setProgress(ProgressStep.STEP2_BIRTHPLACE_LRE.getProgress());
        } else if (verificationMode == VerificationMode.VERIFICATION_MODE_PVID) {
            header.setProgress(ProgressStep.STEP2_BIRTHPLACE_PVID.getProgress());
        } else {
            header.setProgress(ProgressStep.STEP2_BIRTHPLACE.getProgress());
        }
    }

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setBackButtonVisible(true);
        headerSecondary.setEndButtonVisible(false);
        // Back presses from the header go through a TaskDispatcher2 holding backClickHandler.
        headerSecondary.setOnBackClickListener(new TaskDispatcher2(18, this.backClickHandler));
        headerSecondary.setVariant(HeaderSecondary.Variant.PROGRESS);
        // Progress depends on the flow state; the header is set up once the view model is known.
        this.updateProgress(headerSecondary);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is built from the context rather than the inflater and kept in the field for
        // the later steps.
        return this.binding = new BirthplaceBinding(this.requireContext());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must come before bindBirthplace, which reads this view model's flow state.
        this.viewModel = new ViewModelFactory(this.requireActivity()).get(BirthplaceViewModel.class);
        this.bindBirthplace();
        // Each of these three listeners is given this fragment.
        this.binding.views.departmentField.setOnClickListener(new ContactClickListener(19, this));
        this.binding.views.countryField.setOnClickListener(new IntClickListener(19, this));
        this.binding.views.continueButton.setOnClickListener(new IndexClickListener(20, this));
        // Attached after bindBirthplace, so the initial city value written there does not reach
        // this watcher.
        this.binding.views.cityField.getEditText().addTextChangedListener(new CityTextWatcher(this));
        SignupFlowState signupFlowState = this.viewModel.signupFlowState;
        VerificationMode verificationMode = signupFlowState.identityData;
        // Read from countryCode; only the meeting-postman event below uses it.
        DocumentType documentType = signupFlowState.countryCode;
        // Sends one view event tagged with the provenance of each mode. Meeting-postman mode also
        // sends the document label. Any other mode, or none chosen yet, sends nothing.
        if (verificationMode != null) switch (verificationMode) {
            case VERIDFICATION_MODE_LRE:
                AnalyticsTracker.trackViewWithProvenance("lieu_naissance", "verification_des_informations", AnalyticsTracker.Provenance.LRE);
                break;
            case VERIFICATION_MODE_PVID:
                AnalyticsTracker.trackViewWithProvenance("lieu_naissance", "verification_des_informations", AnalyticsTracker.Provenance.PVID);
                break;
            case VERIFICATION_MODE_POST_OFFICE:
                AnalyticsTracker.trackViewWithProvenance("lieu_naissance", "verification_des_informations", AnalyticsTracker.Provenance.BP);
                break;
            case VERIFICATION_MODE_MEETING_POSTMAN:
                AnalyticsTracker.trackViewWithProvenanceChapter("lieu_naissance", "verification_des_informations", AnalyticsTracker.toDocumentLabel(documentType), AnalyticsTracker.Provenance.RDV);
                break;
            default:
                break;
        }
    }
}
