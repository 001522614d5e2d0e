/*
 * Identity and document form of signup step 2. Four activity result launchers, registered in
 * onCreate, open pickers for nationality, first names, the document number help dialog and the
 * document type. Each callback writes the returned value into viewModel.formState, and the last
 * two also update the view. On validate, every field is checked so all errors show at once, and
 * only a fully valid form is turned into an IdentityRequest stored in formState before moving to
 * BirthplaceActivity.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.dialogs.bottom.FindIdDocumentNumberHelpDialog;
import fr.mivaro.idn.ui.pages.signup.step2.birthplace.BirthplaceActivity;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import unnamed.Country;
import unnamed.DocumentType;
import unnamed.DocumentTypeContract;
import unnamed.FirstNamesContract;
import unnamed.FormTracker;
import unnamed.HelpDialogContract;
import unnamed.IdentityRequest;
import unnamed.IdInfosViewModel;
import unnamed.KeyboardUtils;
import unnamed.Navigator;
import unnamed.SecondaryHeaderFragment;
import unnamed.SignupStep;
import unnamed.StringContract;
import unnamed.StringUtils;

public class IdInfosInputFragment extends SecondaryHeaderFragment {

    public static final int DEFAULT_FLAG = 0;

    public IdInfosViewModel viewModel;

    /**
     * Fragment-level tracker for screen display and submit events; field errors are reported
     * through the view's own tracker instead.
     */
    public FormTracker tracker;

    public ActivityResultLauncher<String> stringLauncher;
    public ActivityResultLauncher<String[]> firstNamesLauncher;
    public ActivityResultLauncher<FindIdDocumentNumberHelpDialog.Result> helpDialogLauncher;
    public ActivityResultLauncher<DocumentType> documentTypeLauncher;

    public IdInfosInputView view;

    public IdInfosInputFragment() {
        super();
        this.tracker = new FormTracker(8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AndroidX requires launchers to be registered before the fragment is started, hence
        // onCreate rather than the click listeners. A null result leaves the form state unchanged.
        stringLauncher = registerForActivityResult(new StringContract(this), value -> {
           if(value != null){
                // The same returned string is stored as both the country code and the nationality
                // label.
                viewModel.formState.countryCode = value;
                viewModel.formState.nationalityLabel = value;
           }
        });

        // The returned names are kept as one string, e.g. {"JEAN", "PAUL"} becomes "JEAN, PAUL";
        // the view is not updated here.
        firstNamesLauncher = registerForActivityResult(new FirstNamesContract(this), value -> {
            if(value != null)
                viewModel.formState.firstNames = StringUtils.join(value, ", ");
        });

        helpDialogLauncher = registerForActivityResult(new HelpDialogContract(this), value -> {
           if(value != null && value.documentId() != null){
                // The number is stored upper-cased and shown that way, then the validate button is
                // re-evaluated because the number is a required field.
                viewModel.formState.documentNumber = value.documentId().toUpperCase();
                view.sbIdDocNumber.setValue(viewModel.formState.documentNumber);
                view.refreshValidateButton();
           }
        });

        documentTypeLauncher = registerForActivityResult(new DocumentTypeContract(this), value -> {
           if(value != null) {
               viewModel.formState.documentType = value;
               // The view keeps the type as the tag of its select button, which validation and
               // documentTypeToCode read back.
               view.setDocumentType(value);
               view.refreshValidateButton();
           }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new IdInfosInputView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Scoped to this fragment, so the form state lives as long as the fragment's view model
        // store.
        viewModel = new ViewModelProvider(this).get(IdInfosViewModel.class);

        // Inside this method the parameter view shadows the field, so the custom form view is
        // reached as this.view. Each picker is launched with the current value as its input.
        this.view.fniFirstNames.setOnClickListener(v -> firstNamesLauncher.launch(this.view.fniFirstNames.getFirstNames()));

        this.view.sbNationality.setOnClickListener(v -> stringLauncher.launch(viewModel.formState.countryCode));

        this.view.sbDocumentType.setOnClickListener(v -> documentTypeLauncher.launch(viewModel.formState.documentType));

        this.view.validationListener = new IdInfosInputView.ValidationListener() {
        };

        // Shows the stored document type whenever the view is rebuilt.
        this.view.setDocumentType(viewModel.formState.documentType);
        this.view.sbIdDocNumber.setOnClickListener(v -> helpDialogLauncher.launch(
                new FindIdDocumentNumberHelpDialog.Result(viewModel.formState.documentType, viewModel.formState.documentNumber)
        ));

        tracker.trackScreen();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment leaves the foreground.
        KeyboardUtils.hideKeyboard(requireActivity());
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setProgress(SignupStep.STEP2_ID_INFO_INPUT.getProgress());
        header.setOnBackClickListener(view -> {
            // The form state is reset before going back, so values entered here are discarded when
            // the user leaves by the header's back button.
            viewModel.formState.reset();
            requireActivity().onBackPressed();
        });
    }

    @OnClick
    public void onClickValidateButton() {

        // Counts every tap, including taps that fail validation below.
        tracker.trackSubmit();

        // Each check writes its result with setError and then reads hasError back. No check
        // returns early, so every invalid field is flagged in a single pass.
        view.sbGender.setError(view.sbGender.getValue() == null);
        if(view.sbGender.getValue() == null)
            view.tracker.trackError("civilite", "message_erreur_verif_scan", "civilite", "verification_des_informations");
        boolean isGenderOK = !view.sbGender.hasError;

        // First names need at least one entry; this failure is flagged but not tracked.
        view.fniFirstNames.setError(view.fniFirstNames.getFirstNames().length < 1);
        boolean isFirstNameOK = !view.fniFirstNames.hasError;

        view.tiBirthName.setError(StringUtils.isEmpty(view.tiBirthName.getValue()));
        if(StringUtils.isEmpty(view.tiBirthName.getValue()))
            view.tracker.trackError("nom_de_naissance", "message_erreur_verif_scan", "nom_de_naissance", "verification_des_informations");
        boolean isBirthNameOK = !view.tiBirthName.hasError;

        view.diBirthDate.validate();
        boolean isDateBirthOK = !view.diBirthDate.hasError;

        boolean isForeigner = false;
        // The selected Country is read from the button's tag; with no tag, isForeigner stays false
        // and only the empty check applies.
        Country country = (Country) view.sbNationality.getTag();
        if(country != null) {
            // Only French nationality is accepted unless the document is a residence permit. BEL
            // with ID_CARD fails, BEL with RESIDENCE_PERMIT passes, and FRA passes with any type.
            isForeigner = !country.codeiso3.equals("FRA") && view.getDocumentType() != DocumentType.RESIDENCE_PERMIT;
        }
        view.sbNationality.setError(StringUtils.isEmpty(view.sbNationality.getValue()) || isForeigner);
        // The message is cleared when isForeigner is false, so an empty value shows the field
        // error without that text.
        view.sbNationality.setErrorMessage(isForeigner ? "Le service est uniquement accessible aux personnes possédant une pièce d'identité française." : "");

        if(StringUtils.isEmpty(view.sbNationality.getValue()) || isForeigner)
            view.tracker.trackError("nationalite", "message_erreur_verif_scan", "nationalite", "verification_des_informations");
        boolean isNationalityOK = !view.sbNationality.hasError;

        view.diExpiryDate.validate();
        boolean isExpiryDateOK = !view.diExpiryDate.hasError;

        view.diIssuingDate.validate();
        boolean isIssueDateOK = !view.diIssuingDate.hasError;

        view.sbIdDocNumber.setError(StringUtils.isEmpty(view.sbIdDocNumber.getValue()));
        boolean isDocNumberOK = !view.sbIdDocNumber.hasError;

        boolean isFormOK = isGenderOK &&
                isFirstNameOK &&
                isBirthNameOK &&
                isDateBirthOK &&
                isNationalityOK &&
                isExpiryDateOK &&
                isIssueDateOK &&
                isDocNumberOK;

        // Any failure stops here, leaving the form state and any earlier request as they were.
        if(!isFormOK)
            return;

        String gender = null;
        // LEFT maps to M and RIGHT to F; the validation above guarantees one of them is selected.
        if(view.sbGender.getValue() == SwitchButton.Value.LEFT)
            gender = "M";
        else if(view.sbGender.getValue() == SwitchButton.Value.RIGHT)
            gender = "F";

        // Validation guarantees at least one name, so index 0 exists.
        String firstName = view.fniFirstNames.getFirstNames()[0];

        String[] middleNames = view.fniFirstNames.getFirstNames();
        // The remaining names form the middle name, joined by spaces. {JEAN, PAUL, MARIE} gives
        // JEAN as first name, PAUL MARIE as middle name and JEAN, PAUL, MARIE as the formatted
        // list. A single name gives an empty middle name.
        String middleName = middleNames.length == 1 ? "" :
                StringUtils.join(
                        Arrays.copyOfRange(middleNames, 1, middleNames.length),
                        " "
                );

        String formattedFirstNames = StringUtils.join(view.fniFirstNames.getFirstNames(), ", ");

        String birthName = view.tiBirthName.getValue();
        String nameUsed = view.tiUsageName.getValue();

        String nationalityCode = ((Country) view.sbNationality.getTag()).codeiso3;
        String nationalityLabel = ((Country) view.sbNationality.getTag()).label;

        Date birthDate = view.diBirthDate.getDate();
        // A hidden issuing date input contributes no date.
        Date issuingDate = view.diIssuingDate.getVisibility() == View.VISIBLE ? view.diIssuingDate.getDate() : null;
        Date expiryDate = view.diExpiryDate.getDate();

        String documentNumber = view.sbIdDocNumber.getValue();
        String documentType = documentTypeToCode(
                view.getDocumentType()
        );

        Objects.requireNonNull(viewModel);
        IdentityRequest request = new IdentityRequest();
        // Names are upper-cased; the usage name becomes lastName while the birth name is kept in
        // its own field.
        request.identityData.firstName = firstName.toUpperCase();
        request.identityData.middleName = middleName.toUpperCase();
        request.identityData.lastName = nameUsed.toUpperCase();
        request.identityData.birthName = birthName.toUpperCase();
        request.identityData.birthDate = birthDate;
        request.identityData.gender = gender;
        request.identityData.nationalityCode = nationalityCode;
        request.documentData.issuingDate = issuingDate;
        request.documentData.expiryDate = expiryDate;
        request.documentData.documentType = documentType;
        request.documentData.documentNumber = documentNumber;
        // These values are stored in the view model's form state; the navigation call below
        // carries no data.
        viewModel.formState.nationalityLabel = nationalityLabel;
        viewModel.formState.firstNames = formattedFirstNames.toUpperCase();
        viewModel.formState.request = request;

        Navigator.navigate(requireActivity(), BirthplaceActivity.class, false);
    }

    /**
     * Maps the picker's enum to the request's document type code. Some codes differ from the
     * constant names: PASSEPORT becomes PASSPORT and RESIDENCE_PERMIT becomes RESIDENT_PERMIT. Any
     * other constant yields an empty code.
     */
    public final String documentTypeToCode(DocumentType type) {
        switch (type){
            case ID_CARD: return "ID_CARD";
            case PASSEPORT: return "PASSPORT";
            case RESIDENCE_PERMIT: return "RESIDENT_PERMIT";
            default: return "";
        }
    }

}
