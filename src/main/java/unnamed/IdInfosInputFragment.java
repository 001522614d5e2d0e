package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.pages.signup.step2.idinfo.IdInfosInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputViewModel;

import java.util.Objects;

public class IdInfosInputFragment extends BaseFragment2 {
    public static final int DEFAULT_MODE = 0;
    public final CoreBridge analytics = new CoreBridge();
    public TextPresenter binding;
    public IdInfosInputViewModel viewModel;

    /**
     * PASSEPORT maps to "PASSPORT" and RESIDENCE_PERMIT to "RESIDENT_PERMIT"; any other value
     * gives an empty string. A null documentType throws NullPointerException at the switch.
     */
    public static String toDocumentTypeName(DocumentType documentType) {
        switch (documentType) {
            case ID_CARD:
                return "ID_CARD";
            case PASSEPORT:
                return "PASSPORT";
            case RESIDENCE_PERMIT:
                return "RESIDENT_PERMIT";
            default:
                return "";
        }
    }

    /**
     * A non-empty number fills the field; an empty string reopens the type picker with the type
     * currently shown; null does nothing.
     */
    public final void handleIdNumber(String str) {
        if (str != null) {
            if (!str.equals("")) {
                this.binding.views.idNumberInput.setValue(str);
                return;
            }
            FragmentActivity activity = requireActivity();
            DocumentType documentType = (DocumentType) this.binding.views.documentTypeInput.getTag();
            DocumentTypePicker.show(activity, documentType, new DocumentTypeCallback(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Views are dropped with the fragment's view, so binding.views may only be used between
        // onCreateView and this point.
        this.binding.views = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // The keyboard is hidden whenever this screen leaves the foreground.
        KeyboardUtils.hideKeyboard(requireActivity());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        TextPresenter textPresenter = this.binding;
        SignupFlowState signupFlowState = this.viewModel.session;
        SignupInput signupInput = signupFlowState.signupInput;
        String nationalityLabel = signupFlowState.nationalityLabel;
        String firstNames = signupFlowState.firstNames;
        // Restores fields from saved signup input, so returning to this screen shows the earlier
        // values.
        if (signupInput != null) {
            String gender = signupInput.identityData.gender;
            // Only "F" and "M" move the switch; any other gender leaves it unchanged.
            if ("F".equals(gender)) {
                textPresenter.views.genderSwitch.setSelectedValue(SwitchButton.SelectedValue.RIGHT);
            } else if ("M".equals(gender)) {
                textPresenter.views.genderSwitch.setSelectedValue(SwitchButton.SelectedValue.LEFT);
            }
            // firstNames must be non-null whenever signupInput is set; "A,B" becomes two entries,
            // "A" and "B".
            ((fr.mivaro.idn.ui.components.input.FirstNamesInput) textPresenter.views.firstNamesInput).setFirstNames(firstNames.split(","));
            textPresenter.views.birthNameInput.setValue(signupInput.identityData.birthName);
            textPresenter.views.lastNameInput.setValue(signupInput.identityData.lastName);
            textPresenter.views.birthDateInput.setDate(signupInput.identityData.birthDate);
            SearchResult searchResult = new SearchResult(nationalityLabel, signupInput.identityData.nationalityCode);
            textPresenter.views.nationalityInput.setValue(searchResult.label);
            // The tag keeps the nationality code together with the shown label.
            textPresenter.views.nationalityInput.setTag(searchResult);
            textPresenter.views.issuingDateInput.setDate(signupInput.documentData.issuingDate);
            textPresenter.views.expiryDateInput.setDate(signupInput.documentData.expiryDate);
            textPresenter.views.idNumberInput.setValue(signupInput.documentData.documentNumber);
        }
        // The session's mode is read on each resume and is not cleared here, so the dialog reopens
        // on every resume while the mode stays set.
        IdNumberInputViewModel.IdNumberInputMode idNumberInputMode = this.viewModel.session.idNumberState;
        if (idNumberInputMode != null) {
            switch (idNumberInputMode) {
                case EDIT_NUMBER: {
                    FragmentActivity activity = requireActivity();
                    DocumentType documentType = this.viewModel.signupData.documentType;
                    SlideFragment.DocumentType slideType;
                    switch (documentType) {
                        case ID_CARD:
                            slideType = SlideFragment.DocumentType.DOCUMENT_TYPE_ID_CARD;
                            break;
                        case PASSEPORT:
                            slideType = SlideFragment.DocumentType.DOCUMENT_TYPE_PASSPORT;
                            break;
                        case RESIDENCE_PERMIT:
                            slideType = SlideFragment.DocumentType.DOCUMENT_TYPE_RESIDENCE_PERMIT;
                            break;
                        default:
                            slideType = null;
                            break;
                    }
                    // Fails with NullPointerException when the document type has no slide
                    // counterpart.
                    Objects.requireNonNull(slideType);
                    IdInfosCallback callback = new IdInfosCallback(this, DEFAULT_MODE);
                    // The activity must be a NavigableActivity or this cast fails.
                    new DocumentSlidesDialog(callback, slideType).show(((NavigableActivity) activity).fragmentManager(), "");
                    break;
                }
                case CHANGE_TYPE:
                    DocumentTypePicker.show(requireActivity(), this.viewModel.signupData.documentType, new IndexedCallback(this, 1));
                    break;
                default:
                    break;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewModel = new ViewModelProvider(this).get(IdInfosInputViewModel.class);
        // Post office verification reports its own progress step.
        if (this.viewModel.signupData.verificationMode == VerificationMode.VERIFICATION_MODE_POST_OFFICE) {
            getStepProgress().setProgress(ProgressStep.STEP2_ID_INFO_INPUT_BP.getProgress());
        } else {
            getStepProgress().setProgress(ProgressStep.STEP2_ID_INFO_INPUT.getProgress());
        }
        this.binding.views.nextButton.setOnClickListener(new ClickDispatcher(21, this));
        this.binding.views.firstNamesInput.setOnClickListener(new CancelClickListener(23, this));
        this.binding.views.nationalityInput.setOnClickListener(new ClickHandler(21, this));
        this.binding.views.documentTypeInput.setOnClickListener(new ClickHandler2(22, this));
        TextPresenter textPresenter = this.binding;
        textPresenter.listener = new TaskDispatcher2(19, this);
        textPresenter.setDocumentType(this.viewModel.signupData.documentType);
        this.binding.views.idNumberInput.setOnClickListener(new ContactClickListener(22, this));
        this.analytics.getClass();
        AnalyticsTracker.trackView("saisie_informations_identite", "verification_des_informations");
    }

    @Override
    public final void bindHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setOnBackClickListener(new TaggedCallback(16, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is itself the root view handed back to the fragment.
        this.binding = new TextPresenter(this);
        return this.binding;
    }
}
