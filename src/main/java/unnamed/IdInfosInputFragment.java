/*
 * Sign-up form fragment where the user checks and completes identity and document data.
 * onCreateView builds the binding, onViewCreated gets the view model and wires the click
 * listeners, and onResume fills the fields from the session's signup input, then may open the
 * number help dialog or the document type picker, depending on the session's ID number state.
 * Results from the ID number and first names screens come back through onActivityResult. The
 * keepIdNumber and keepFirstNames flags stop the next onResume from overwriting those returned
 * values with session data, and that onResume clears them again.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.dialogs.bottom.FindIdDocumentNumberHelpDialog;
import fr.mivaro.idn.ui.pages.signup.step2.idinfo.IdInfosInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputActivity;
import fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputViewModel;

import java.util.Objects;

public class IdInfosInputFragment extends BaseFragment2 {
    public static final int DEFAULT_MODE = 0;
    /**
     * Request codes that let onActivityResult tell the ID number screen's result from the first
     * names screen's.
     */
    public static final int REQUEST_ID_NUMBER = 1;
    public static final int REQUEST_FIRST_NAMES = 2;
    public final CoreBridge analytics = new CoreBridge();
    /**
     * Set in onCreateView; onDestroyView nulls its views holder, so any access to binding.views
     * after that throws NullPointerException.
     */
    public TextPresenter binding;
    public IdInfosInputViewModel viewModel;
    /**
     * Set when a screen returns a value, so the onResume that follows keeps the returned value
     * instead of the session's; onResume resets both flags.
     */
    private boolean keepIdNumber;
    private boolean keepFirstNames;

    /**
     * Maps a document type to its API name: PASSEPORT becomes PASSPORT and RESIDENCE_PERMIT
     * becomes RESIDENT_PERMIT, any other type gives an empty string, and a null type throws
     * NullPointerException in the enum switch.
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
     * Null, which comes from a cancelled result or one without data, does nothing; an empty string
     * opens the document type picker for the current type instead of setting a number; any other
     * value fills the ID number field.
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

    /** Opens the ID number screen for the document type shown; its result goes to handleIdNumber. */
    public final void openIdNumberInput() {
        DocumentType documentType = (DocumentType) this.binding.views.documentTypeInput.getTag();
        // Any type other than passport or residence permit, a missing tag included, falls back to
        // the ID card help type.
        FindIdDocumentNumberHelpDialog.HelpDocumentType helpType =
                documentType == DocumentType.PASSEPORT ? FindIdDocumentNumberHelpDialog.HelpDocumentType.DOCUMENT_TYPE_PASSPORT
                : documentType == DocumentType.RESIDENCE_PERMIT ? FindIdDocumentNumberHelpDialog.HelpDocumentType.DOCUMENT_TYPE_RESIDENCE_PERMIT
                : FindIdDocumentNumberHelpDialog.HelpDocumentType.DOCUMENT_TYPE_ID_CARD;
        Intent intent = new Intent(requireContext(), IdNumberInputActivity.class).putExtra("ARG_DOCUMENT_TYPE", helpType);
        startActivityForResult(intent, REQUEST_ID_NUMBER);
    }

    /** Opens the first names screen with the names shown; its result comes back to the form. */
    public final void openFirstNamesInput() {
        fr.mivaro.idn.ui.components.input.FirstNamesInput input = (fr.mivaro.idn.ui.components.input.FirstNamesInput) this.binding.views.firstNamesInput;
        Intent intent = new Intent(requireContext(), fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputActivity.class)
                .putExtra("ARG_FIRST_NAMES", input.getFirstNames());
        startActivityForResult(intent, REQUEST_FIRST_NAMES);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ID_NUMBER) {
            // A result that is not RESULT_OK, or that has no data, yields null, which
            // handleIdNumber ignores.
            String idNumber = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("RESULT_EXTRA_ID_NUMBER") : null;
            // Only a non-empty number is kept through the coming onResume; an empty one opens the
            // type picker instead.
            this.keepIdNumber = idNumber != null && !idNumber.equals("");
            handleIdNumber(idNumber);
        } else if (requestCode == REQUEST_FIRST_NAMES && resultCode == Activity.RESULT_OK && data != null) {
            this.keepFirstNames = true;
            ((fr.mivaro.idn.ui.components.input.FirstNamesInput) this.binding.views.firstNamesInput).setFirstNames(data.getStringArrayExtra("RESULT_EXTRA_FIRST_NAMES"));
            this.binding.refresh();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the fragment's view is destroyed.
        this.binding.views = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard when the fragment pauses, so it is not left open.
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
        // Fields are filled only when the session has a signup input; the two keep flags are reset
        // either way.
        if (signupInput != null) {
            String gender = signupInput.identityData.gender;
            // Gender F selects the right side of the switch and M the left; any other value leaves
            // the switch as it was.
            if ("F".equals(gender)) {
                textPresenter.views.genderSwitch.setSelectedValue(SwitchButton.SelectedValue.RIGHT);
            } else if ("M".equals(gender)) {
                textPresenter.views.genderSwitch.setSelectedValue(SwitchButton.SelectedValue.LEFT);
            }
            if (!this.keepFirstNames) {
                ((fr.mivaro.idn.ui.components.input.FirstNamesInput) textPresenter.views.firstNamesInput).setFirstNames(firstNames.split(","));
            }
            textPresenter.views.birthNameInput.setValue(signupInput.identityData.birthName);
            textPresenter.views.lastNameInput.setValue(signupInput.identityData.lastName);
            textPresenter.views.birthDateInput.setDate(signupInput.identityData.birthDate);
            // The field shows the session label and keeps the whole result, label and nationality
            // code, as its tag.
            SearchResult searchResult = new SearchResult(nationalityLabel, signupInput.identityData.nationalityCode);
            textPresenter.views.nationalityInput.setValue(searchResult.label);
            textPresenter.views.nationalityInput.setTag(searchResult);
            textPresenter.views.issuingDateInput.setDate(signupInput.documentData.issuingDate);
            textPresenter.views.expiryDateInput.setDate(signupInput.documentData.expiryDate);
            if (!this.keepIdNumber) {
                textPresenter.views.idNumberInput.setValue(signupInput.documentData.documentNumber);
            }
        }
        // Cleared here so only the onResume that directly follows a result skips reloading from
        // the session.
        this.keepIdNumber = false;
        this.keepFirstNames = false;
        // The session's ID number state can ask for the number help dialog or the type picker on
        // return; null or any other mode does nothing.
        IdNumberInputViewModel.IdNumberInputMode idNumberInputMode = this.viewModel.session.idNumberState;
        if (idNumberInputMode != null) {
            switch (idNumberInputMode) {
                case EDIT_NUMBER: {
                    FragmentActivity activity = requireActivity();
                    DocumentType documentType = this.viewModel.session.countryCode;
                    FindIdDocumentNumberHelpDialog.HelpDocumentType helpType;
                    // Same mapping as openIdNumberInput, except that other types give null here
                    // instead of the ID card page.
                    switch (documentType) {
                        case ID_CARD:
                            helpType = FindIdDocumentNumberHelpDialog.HelpDocumentType.DOCUMENT_TYPE_ID_CARD;
                            break;
                        case PASSEPORT:
                            helpType = FindIdDocumentNumberHelpDialog.HelpDocumentType.DOCUMENT_TYPE_PASSPORT;
                            break;
                        case RESIDENCE_PERMIT:
                            helpType = FindIdDocumentNumberHelpDialog.HelpDocumentType.DOCUMENT_TYPE_RESIDENCE_PERMIT;
                            break;
                        default:
                            helpType = null;
                            break;
                    }
                    // Fails with NullPointerException when the document type has no help page.
                    Objects.requireNonNull(helpType);
                    // Shows where the number is printed on the chosen document.
                    new FindIdDocumentNumberHelpDialog(activity, helpType).show();
                    break;
                }
                case CHANGE_TYPE:
                    // Reopens the picker with the session's type; the choice goes to a
                    // DocumentTypeCallback bound to this fragment, as in handleIdNumber.
                    DocumentTypePicker.show(requireActivity(), this.viewModel.session.countryCode, new DocumentTypeCallback(this));
                    break;
                default:
                    break;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fetched first because setDocumentType below reads the view model's session.
        this.viewModel = new ViewModelProvider(this).get(IdInfosInputViewModel.class);
        this.binding.views.nextButton.setOnClickListener(new ClickDispatcher(21, this));
        this.binding.views.firstNamesInput.setOnClickListener(new CancelClickListener(23, this));
        this.binding.views.nationalityInput.setOnClickListener(new ClickListener(21, this));
        this.binding.views.documentTypeInput.setOnClickListener(new ClickHandler2(22, this));
        TextPresenter textPresenter = this.binding;
        textPresenter.listener = new TaskDispatcher2(19, this);
        textPresenter.setDocumentType(this.viewModel.session.countryCode);
        this.binding.views.idNumberInput.setOnClickListener(new ContactClickListener(22, this));
        this.analytics.getClass();
        // Records a screen view with fixed screen and section names each time the view is created.
        AnalyticsTracker.trackView("saisie_informations_identite", "verification_des_informations");
    }

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        // The progress step depends on whether the session's identityData field holds the post
        // office verification mode.
        if (this.viewModel.session.identityData == VerificationMode.VERIFICATION_MODE_POST_OFFICE) {
            headerSecondary.setProgress(ProgressStep.STEP2_ID_INFO_INPUT_BP.getProgress());
        } else {
            headerSecondary.setProgress(ProgressStep.STEP2_ID_INFO_INPUT.getProgress());
        }
        headerSecondary.setOnBackClickListener(new TaggedCallback(16, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding also serves as the root view; all other methods read this.binding, so it
        // must exist before they run.
        this.binding = new TextPresenter(this);
        return this.binding;
    }
}
