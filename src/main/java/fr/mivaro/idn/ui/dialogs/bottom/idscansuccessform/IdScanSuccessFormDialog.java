/*
 * Shows the identity-document form after a scan, either prefilled from a scan result or empty for
 * manual entry, and saves the confirmed values into the shared scanData before moving on to the
 * birthplace screen. The constructor builds the form view, wires its click listeners and fills it.
 * It also sets manualEntry and headerHidden, which onCreate then turns into one of three tracker
 * modes. onClickValidateButton copies every field into a new IdvForm and into scanData.signupData,
 * opens BirthplaceActivity, logs a click for the current mode and dismisses. The two restart
 * handlers log a restart and hand control back through flowCallback.
 */
package fr.mivaro.idn.ui.dialogs.bottom.idscansuccessform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.FindIdDocumentNumberHelpDialog;
import fr.mivaro.idn.ui.dialogs.bottom.IdScanDialogTemplate;
import fr.mivaro.idn.ui.pages.signup.step2.birthplace.BirthplaceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import unnamed.BaseFragment;
import unnamed.DocumentChangedListener;
import unnamed.FormClickListener;
import unnamed.IdDocument;
import unnamed.IdScanController;
import unnamed.IdScanViewModel;
import unnamed.IdvForm;
import unnamed.IdvResult;
import unnamed.Nationality;
import unnamed.NavigationUtils;
import unnamed.ResultLauncher;
import unnamed.StringUtils;

public class IdScanSuccessFormDialog extends IdScanDialogTemplate {

    /**
     * Holds every input field; the constructor fills it and onClickValidateButton reads it back.
     */
    public IdScanSuccessFormDialogView formView;
    /**
     * Supplies the context at construction and the activity that starts BirthplaceActivity.
     */
    public BaseFragment fragment;
    /**
     * The constructor does not set this field. The caller must assign an IdScanController.FormFlow
     * before either restart handler runs, or that handler throws.
     */
    public Flow flowCallback;

    /**
     * Shared scan state: it is read for the document type and scanBlocked, and written with the
     * validated values.
     */
    public IdScanViewModel scanData;

    /**
     * True when no scan result was given; it selects the manual-entry titles and tracker modes.
     */
    public boolean manualEntry;
    public final IdScanSuccessFormTracker tracker = new IdScanSuccessFormTracker();

    public ResultLauncher<String> textLauncher;
    public ResultLauncher<String[]> textsLauncher;

    public ResultLauncher<FindIdDocumentNumberHelpDialog.HelpDocumentType> helpLauncher;

    public ResultLauncher<IdDocument.Type> documentTypeLauncher;

    public static final int UNSET_VALUE = 0;

    public IdScanSuccessFormDialog(
            BaseFragment fragment,
            IdScanViewModel scanData,
            IdvResult constraintResult) {
        // requireContext throws if the fragment is not attached.
        super(fragment.requireContext());
        this.fragment = fragment;
        this.scanData = scanData;

        formView = new IdScanSuccessFormDialogView(fragment);
        ((ViewGroup) findViewById(R.id.content_holder)).addView(formView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Each FormClickListener gets this dialog and an index from 0 to 3, one per clickable
        // field.
        formView.fniFirstNames.setOnClickListener(new FormClickListener(this, 0));
        formView.sbNationality.setOnClickListener(new FormClickListener(this, 1));
        formView.sbDocumentType.setOnClickListener(new FormClickListener(this, 2));
        formView.setDocumentChangedListener(new DocumentChangedListener(this));
        formView.sbIdDocNumber.setOnClickListener(new FormClickListener(this, 3));

        // Set before either branch, so both paths start from the document type stored in
        // signupData.
        formView.setDocumentType(scanData.signupData.documentType);

        // A null result means manual entry: the document-type selector is shown, the label is
        // hidden, and the dates are left empty. Here residence permits are recognised by comparing
        // the enum.
        if (constraintResult == null) {
            manualEntry = true;
            formView.tvLabel.setVisibility(View.GONE);
            formView.sbDocumentType.setVisibility(View.VISIBLE);
            formView.tvTitle.setText("Saisissez les informations de votre pi\u00e8ce d\u2019identit\u00e9");
            formView.fniFirstNames.setError(false);
            formView.updateIssuingDate(scanData.signupData.documentType.equals(IdDocument.Type.RESIDENCE_PERMIT), false, null);
            // The expiry field gets the label of the enum; for example, PASSEPORT gives
            // "Passport".
            formView.setExpiryDate(null, documentTypeLabel(scanData.signupData.documentType), false);
        } else {
            // Scan path: every field comes from the result's identity and document data.
            formView.setGender(constraintResult.identityData.gender);

            // first name followed by every space-separated middle name
            String firstName = constraintResult.identityData.firstName;
            String middleName = constraintResult.identityData.middleName;
            ArrayList<String> firstNames = new ArrayList<>();
            // Example: firstName "JEAN" with middleName "PAUL MARIE" gives [JEAN, PAUL, MARIE]; a
            // blank first name with the same middle name gives [PAUL, MARIE].
            if (!StringUtils.isBlank(firstName)) {
                firstNames.add(firstName);
            }
            if (!StringUtils.isBlank(middleName)) {
                firstNames.addAll(Arrays.asList(middleName.split(" ")));
            }
            formView.fniFirstNames.setFirstNames(firstNames.toArray(new String[0]));

            // fall back to the last name when no birth name was read
            String birthName = constraintResult.identityData.birthName;
            String lastName = constraintResult.identityData.lastName;
            // Example: birthName "" with lastName "DUPONT" puts DUPONT; if both are empty, the
            // empty birthName is kept.
            if (TextUtils.isEmpty(birthName) && !TextUtils.isEmpty(lastName)) {
                formView.tiBirthName.setValue(lastName);
            } else {
                formView.tiBirthName.setValue(birthName);
            }

            // The usage name always takes lastName, independent of the birth-name fallback above.
            formView.setUsageName(constraintResult.identityData.lastName);
            formView.setBirthDate(constraintResult.identityData.birthDate);
            // Here the type is a label string, so residence permits are recognised by "Resident
            // Permit", the same label that documentTypeLabel gives for RESIDENCE_PERMIT.
            formView.updateIssuingDate(constraintResult.documentData.documentType.equals("Resident Permit"), true, constraintResult.documentData.issuingDate);
            formView.setExpiryDate(constraintResult.documentData.expiryDate, constraintResult.documentData.documentType, true);
            formView.setNationality(new Nationality(constraintResult.identityData.nationality, constraintResult.identityData.nationalityCode));
            formView.setDocumentNumber(constraintResult.documentData.documentNumber);
            // The scanned document number is locked: the field is disabled and a hint is shown
            // instead of accepting edits.
            formView.sbIdDocNumber.setEnabled(false);
            formView.sbIdDocNumber.setHintVisible(2131820748);
            // Runs after every field is filled, so validation sees the final prefilled values.
            formView.validateFields();
        }

        // headerHidden is inherited; it is set here so that onCreate can select the blocked manual
        // mode.
        if (scanData.signupData.scanBlocked) {
            headerHidden = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (manualEntry) {
            // The header title repeats the manual-entry form title and is set only in manual mode.
            headerTertiary.setTitle("Saisissez les informations de votre pi\u00e8ce d\u2019identit\u00e9");
        }

        // Mode table: manual entry with headerHidden gives MANUAL_BLOCKED, manual entry alone
        // gives MAUNAL, and a scan result gives NORMAL whatever headerHidden is.
        if (manualEntry) {
            tracker.mode = headerHidden ? IdScanSuccessFormTracker.Mode.MANUAL_BLOCKED
                    : IdScanSuccessFormTracker.Mode.MAUNAL;
        } else {
            tracker.mode = IdScanSuccessFormTracker.Mode.NORMAL;
        }
        // Each mode logs its own screen name, and the same mode later picks the label for the
        // validate click.
        switch (tracker.mode) {
            case NORMAL:
                tracker.trackScreen("popin_verification_scan", "scan_de_la_PI", "verification_des_informations");
                break;
            case MAUNAL:
                tracker.trackScreen("formulaire_saisie_manuelle", "scan_de_la_PI", "saisie_manuelle_des_informations");
                break;
            case MANUAL_BLOCKED:
                tracker.trackScreen("formulaire_saisie_manuelle_bloquee", "scan_de_la_PI", "saisie_manuelle_bloquee_des_informations");
                break;
            default:
                break;
        }
    }

    /**
     * Logs a restart after the base handling, then calls onDismiss(null) on the controller reached
     * through flowCallback's this$0.
     */
    @Override
    public void onClickHeaderCameraIcon() {
        super.onClickHeaderCameraIcon();
        tracker.trackRestart();
        ((IdScanController.FormFlow) flowCallback).this$0.onDismiss(null);
    }

    /**
     * Returns false; the restart handlers here log their own restart through tracker.trackRestart.
     */
    @Override
    public boolean tracksRestartClick() {
        return false;
    }

    /**
     * Same sequence as the camera-icon handler: base handling, the restart log, then
     * onDismiss(null) through flowCallback.
     */
    @Override
    public void onClickRestartButton() {
        super.onClickRestartButton();
        tracker.trackRestart();
        ((IdScanController.FormFlow) flowCallback).this$0.onDismiss(null);
    }

    /**
     * Reads every field first and then writes them. The name getters must return non-null strings,
     * because the names are upper-cased.
     */
    @OnClick
    public void onClickValidateButton() {
        String gender = formView.getGender();
        String firstName = formView.getFirstName();
        String middleNames = formView.getMiddleNames();
        String allFirstNames = formView.getAllFirstNames();
        String birthName = formView.getBirthName();
        String usageName = formView.getUsageName();
        String nationalityCode = formView.getNationalityCode();
        String nationality = formView.getNationality();
        Date birthDate = formView.getBirthDate();
        Date issuingDate = formView.getIssuingDate();
        Date expiryDate = formView.getExpiryDate();
        String docNumber = formView.getDocNumber();
        // Converts the selected enum to the label stored in the form; for example, ID_CARD gives
        // "ID Card".
        String documentType = documentTypeLabel(formView.getDocumentType());

        IdvForm form = new IdvForm();
        // Names are upper-cased with the default locale, so "Dupont" becomes "DUPONT". Dates,
        // gender, codes and the document number are stored as read.
        form.identityData.firstName = firstName.toUpperCase();
        form.identityData.middleName = middleNames.toUpperCase();
        form.identityData.lastName = usageName.toUpperCase();
        form.identityData.birthName = birthName.toUpperCase();
        form.identityData.birthDate = birthDate;
        form.identityData.gender = gender;
        form.identityData.nationalityCode = nationalityCode;
        form.documentData.issuingDate = issuingDate;
        form.documentData.expiryDate = expiryDate;
        form.documentData.documentType = documentType;
        form.documentData.documentNumber = docNumber;
        // The nationality name and the joined first names go to signupData rather than to the
        // form, which carries only nationalityCode.
        scanData.signupData.nationality = nationality;
        scanData.signupData.allFirstNames = allFirstNames.toUpperCase();
        scanData.signupData.idvForm = form;

        // signupData is complete before the activity starts; the click is logged and the dialog
        // dismissed afterwards.
        NavigationUtils.startActivity(fragment.requireActivity(), BirthplaceActivity.class, null, false);
        switch (tracker.mode) {
            case NORMAL:
                tracker.trackClick("valider_donnees_d_identite", "scan_de_la_PI", "verification_des_informations");
                break;
            case MAUNAL:
                tracker.trackClick("valider_saisie_manuelle", "scan_de_la_PI", "saisie_manuelle_des_informations");
                break;
            case MANUAL_BLOCKED:
                tracker.trackClick("valider_saisie_manuelle_bloquee", "scan_de_la_PI", "saisie_manuelle_bloquee_des_informations");
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Maps the enum to the labels used on the scan path; any other value yields an empty string.
     */
    public final String documentTypeLabel(IdDocument.Type documentType) {
        switch (documentType) {
            case ID_CARD:
                return "ID Card";
            case PASSEPORT:
                return "Passport";
            case RESIDENCE_PERMIT:
                return "Resident Permit";
        }
        return "";
    }

    /**
     * Empty marker interface; the restart handlers cast it to IdScanController.FormFlow.
     */
    public interface Flow {
    }
}
