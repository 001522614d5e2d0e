/*
 * Single click listener whose behaviour is chosen by the int given at construction. Each case
 * casts target to the type it expects, so a mismatched pairing throws ClassCastException on the
 * first click. The cases dismiss dialogs, record analytics events, move to another navigation
 * step, toggle the masking of a code input, or validate the identity form and store a SignupInput
 * in the view model session before navigating. Any value outside 1 to 25 runs the default branch,
 * which fills a first-names input with random entries.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fr.mivaro.idn.ui.components.NavBar;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.SwitchButtonThreeState;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.code.input.HiddenDigitView;
import fr.mivaro.idn.ui.components.input.FirstNamesInput;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.dialogs.bottom.ExitPairingConfirmationDialog;
import fr.mivaro.idn.ui.pages.pairing.notificationsactivation.NotificationsActivationFragment;
import fr.mivaro.idn.ui.pages.postactivation.tutorial.TutorialFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step2.idinfo.IdInfosInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idtypechange.IdTypeChangeView;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Fixed at construction and selects the switch case; 0, negative values and anything above 25
     * all reach the default branch.
     */
    public final int switchingField;
    /**
     * Must be an instance of the type that the chosen case casts to.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (switchingField) {
            case 1:
                ((TapController) target).reset();
                return;
            case 2:
                {
                    NavBar navBar = (NavBar) target;
                    navBar.selectDiscover();
                    return;
                }
            case 3:
                {
                    NumericKeyboard keyboard = (NumericKeyboard) target;
                    keyboard.notifyKeyPressed(1, 2);
                    return;
                }
            case 4:
                {
                    SwitchButton button = (SwitchButton) target;
                    // Throws NullPointerException when target is null, before the selected value
                    // changes.
                    button.getClass();
                    button.setSelectedValue(SwitchButton.SelectedValue.LEFT);
                    return;
                }
            case 5:
                {
                    HiddenCodeInput input = (HiddenCodeInput) target;
                    // Toggles the mode: SHOWN becomes HIDDEN and any other mode becomes SHOWN,
                    // with the button's description and icon switched to match the new state.
                    if (input.visibilityMode == HiddenCodeInput.VisibilityMode.SHOWN) {
                        ((ImageButton) input.binding.toggleButton).setContentDescription(input.getResources().getString(2131886823));
                        ((ImageButton) input.binding.toggleButton).setImageResource(2131231133);
                        input.visibilityMode = HiddenCodeInput.VisibilityMode.HIDDEN;
                    } else {
                        ((ImageButton) input.binding.toggleButton).setContentDescription(input.getResources().getString(2131886822));
                        ((ImageButton) input.binding.toggleButton).setImageResource(2131231189);
                        input.visibilityMode = HiddenCodeInput.VisibilityMode.SHOWN;
                    }
                    // Each digit view receives the new mode. SHOWN hides the mask and shows the
                    // character; HIDDEN hides the character and shows a mask only over a slot that
                    // holds a value. For example, with two of six slots filled, only those two are
                    // masked and the four empty slots show neither.
                    for (HiddenDigitView digitView : input.digitViews) {
                        HiddenCodeInput.VisibilityMode mode = digitView.visibilityMode = input.visibilityMode;
                        switch (mode) {
                            case SHOWN:
                                ((LinearLayout) digitView.binding.maskLayout).setVisibility(View.INVISIBLE);
                                ((TextView) digitView.binding.characterText).setVisibility(View.VISIBLE);
                                break;
                            case HIDDEN:
                                if (!digitView.getValue().equals("")) {
                                    ((LinearLayout) digitView.binding.maskLayout).setVisibility(View.VISIBLE);
                                }
                                ((TextView) digitView.binding.characterText).setVisibility(View.INVISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                    return;
                }
            case 6:
                {
                    Dialog2 dialog = (Dialog2) target;
                    // The dialog is dismissed before tracking and before the listener runs, so the
                    // listener sees a dismissed dialog.
                    dialog.dismiss();
                    BaseViewModel viewModel = dialog.viewModel;
                    // A null mode skips provenance but the listener is still notified.
                    VerificationMode mode = viewModel.getVerificationMode();
                    if (mode != null) {
                        // Throws NullPointerException if the dialog has no tracker, even though
                        // the tracking call itself is static.
                        dialog.tracker.getClass();
                        ActivationCodeTracker.trackVerificationMode(AnalyticsTracker.toProvenance(mode));
                    }
                    Dialog2.Listener listener = dialog.listener;
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    return;
                }
            case 7:
                {
                    ExitPairingConfirmationDialog dialog = (ExitPairingConfirmationDialog) target;
                    dialog.dismiss();
                    return;
                }
            case 8:
                {
                    LreDialog dialog = (LreDialog) target;
                    dialog.dismiss();
                    return;
                }
            case 9:
                {
                    PvidDialog dialog = (PvidDialog) target;
                    dialog.tracker.getClass();
                    // The event is recorded before the dialog is dismissed and before the PVID
                    // mode is chosen on the fragment's view model.
                    AnalyticsTracker.trackTouchWithChapters("commencer", "mode_de_verification", "pvid");
                    // The listener must be an ItemClickHandler whose target is the
                    // ModeSelectionFragment, or the cast below throws.
                    dialog.dismiss();
                    ((ModeSelectionFragment) ((ItemClickHandler) dialog.listener).target).viewModel.selectVerifMode(VerificationMode.VERIFICATION_MODE_PVID);
                    return;
                }
            case 10:
                {
                    InfoDialog dialog = (InfoDialog) target;
                    dialog.dismiss();
                    return;
                }
            case 11:
                {
                    SwitchPresenter presenter = (SwitchPresenter) target;
                    // The flag is raised before the state holder and the three-state switch
                    // change, and it is left raised here. A ViewModelTask with code 4 and this
                    // presenter is posted 400 ms later on a Handler bound to the current thread's
                    // Looper.
                    presenter.suppressEvents = true;
                    presenter.stateHolder.setValue(Boolean.TRUE);
                    presenter.binding.settingsSwitch.binding.switchButton.setState(SwitchButtonThreeState.SelectedValue.RIGHT, true);
                    new Handler().postDelayed(new ViewModelTask(4, presenter), 400L);
                    return;
                }
            case 12:
                {
                    BottomSheetDialogFragment fragment = (BottomSheetDialogFragment) target;
                    // Throws NullPointerException, naming this$0, when target is null; otherwise
                    // the sheet is dismissed.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dismiss();
                    return;
                }
            case 13:
                {
                    DialogFragment fragment = (DialogFragment) target;
                    fragment.dismiss();
                    return;
                }
            case 14:
                {
                    NotificationsActivationFragment fragment = (NotificationsActivationFragment) target;
                    // The flag is stored before the step is chosen again so that routing sees it;
                    // apply() updates memory at once and writes to disk in the background.
                    fragment.viewModel.preferences.sharedPreferences.edit().putBoolean("USER_SHOW_NOTIFICATION_ACTIVATION", true).apply();
                    // The caught UnknownError is the project's class, not java.lang.UnknownError;
                    // it is shown to the user through PvidNavigator, and any other exception
                    // propagates out of onClick.
                    try {
                        NavigationHelper.routeToNextStep(fragment.requireActivity(), fragment.viewModel, false);
                    } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                        PvidNavigator.showUnknownError(fragment.requireActivity(), e);
                    }
                    return;
                }
            case 15:
                {
                    AuthFragment fragment = (AuthFragment) target;
                    AuthRequest request = fragment.request;
                    // A null label is sent as an empty string. A QR_CODE request uses the qr_code
                    // chapter, and every other method uses services.
                    String serviceName = request.authContext.label;
                    if (request.method == AuthType.QR_CODE) {
                        AnalyticsTracker.trackTouchWithThreeChapters("confirmer_demande_authent", "authent", "qr_code", serviceName != null ? serviceName : "");
                    } else {
                        AnalyticsTracker.trackTouchWithThreeChapters("confirmer_demande_authent", "authent", "services", serviceName != null ? serviceName : "");
                    }
                    fragment.navigateTo(NavigableActivity.StepType.POST_ACTIVATION_AUTH, false);
                    return;
                }
            case 16:
                ((fr.mivaro.idn.ui.pages.postactivation.home.HomeFragment) target).onClickNotificationDisabled();
                return;
            case 17:
                {
                    SettingsFragment fragment = (SettingsFragment) target;
                    fragment.tracker.getClass();
                    // The exit is tracked first, then the fixed account-deletion page opens in a
                    // custom tab from the fragment's activity.
                    AnalyticsTracker.trackGestureExit("suppression_LIN", "Parametres");
                    NavigationHelper.openInCustomTab(fragment.requireActivity(), "https://app-portal.example/my-account/delete");
                    return;
                }
            case 18:
                ((TutorialFragment) target).onVideoClick();
                return;
            case 19:
                {
                    EligibilityFragment fragment = (EligibilityFragment) target;
                    // Used only as a null check on the view model; the tracking call after it is
                    // static.
                    fragment.viewModel.getClass();
                    AnalyticsTracker.trackNavigationWithChapter("continuer_condition_d_inscription", "inscription", "eligibilite_et_etapes");
                    fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER, true);
                    return;
                }
            case 20:
                {
                    EmailVerifFragment fragment = (EmailVerifFragment) target;
                    // Marks the email as validated and resets the mobile-number and terms flags on
                    // the repository's shared form; these writes happen before routeToNextStep
                    // runs.
                    RegistrationForm registrationForm = fragment.viewModel.accountRepository.registrationForm;
                    registrationForm.email.emailValidated = true;
                    registrationForm.mobileNumber.mobileNumberValidated = false;
                    registrationForm.terms.terms = false;
                    try {
                        NavigationHelper.routeToNextStep(fragment.requireActivity(), fragment.viewModel, false);
                    } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                        PvidNavigator.showUnknownError(fragment.requireActivity(), e);
                    }
                    return;
                }
            case 21:
                {
                    IdInfosInputFragment fragment = (IdInfosInputFragment) target;
                    // Used only as a null check on the analytics object; the tracking calls in
                    // this case are static.
                    fragment.analytics.getClass();
                    AnalyticsTracker.trackTouchWithChapter("valider_donnees_d_identite", "verification_des_informations");

                    SwitchButton gender = fragment.binding.views.genderSwitch;
                    // An error is set when neither side of the switch is selected. Every field
                    // below is checked and flagged unconditionally, so all errors show at once
                    // rather than stopping at the first one.
                    gender.setError(gender.getValue() == null);
                    if (fragment.binding.views.genderSwitch.getValue() == null) {
                        fragment.analytics.getClass();
                        AnalyticsTracker.trackImpression("civilite", "message_erreur_verif_scan", "civilite", "verification_des_informations");
                    }
                    boolean genderValid = !fragment.binding.views.genderSwitch.error;

                    FirstNamesInput firstNamesInput = (FirstNamesInput) fragment.binding.views.firstNamesInput;
                    // Fails when no first name has been entered; at least one is required, which
                    // makes the later index 0 read valid.
                    firstNamesInput.setError(firstNamesInput.getFirstNames().length < 1);
                    boolean firstNamesValid = !firstNamesInput.error;

                    TextInput birthNameInput = fragment.binding.views.birthNameInput;
                    birthNameInput.setError(TextUtils.isEmpty(birthNameInput.getValue()));
                    if (TextUtils.isEmpty(fragment.binding.views.birthNameInput.getValue())) {
                        fragment.analytics.getClass();
                        AnalyticsTracker.trackImpression("nom_de_naissance", "message_erreur_verif_scan", "nom_de_naissance",
                                "verification_des_informations");
                    }
                    boolean birthNameValid = !fragment.binding.views.birthNameInput.error;

                    // Date inputs compute their own error flag, which is read right after the
                    // refresh.
                    fragment.binding.views.birthDateInput.refreshValidation();
                    boolean birthDateValid = !fragment.binding.views.birthDateInput.error;

                    // Only French nationals may register, unless they hold a residence permit
                    SearchResult nationalityTag = (SearchResult) fragment.binding.views.nationalityInput.getTag();
                    boolean notEligibleNationality;
                    // The label is compared to FRANCE without regard to case. For example, a
                    // nationality labelled Belgique with an ID_CARD document is flagged, the same
                    // nationality with RESIDENCE_PERMIT is not, and a null tag (nothing picked) is
                    // not flagged here, although an empty value still errors below.
                    if (nationalityTag != null && !nationalityTag.label.equalsIgnoreCase("FRANCE")
                            && (fragment.binding.views.documentTypeInput.getTag() != null ? (DocumentType) fragment.binding.views.documentTypeInput.getTag() : null) != DocumentType.RESIDENCE_PERMIT) {
                        notEligibleNationality = true;
                    } else {
                        notEligibleNationality = false;
                    }
                    SelectButton nationalityInput = fragment.binding.views.nationalityInput;
                    nationalityInput.setError(TextUtils.isEmpty(nationalityInput.getValue()) || notEligibleNationality);
                    // The explanatory message is set only for the eligibility failure and is reset
                    // to an empty string otherwise, so a stale message does not remain after a
                    // correction.
                    fragment.binding.views.nationalityInput.setErrorMessage(notEligibleNationality
                            ? "Le service est uniquement accessible aux personnes poss\u00e9dant une pi\u00e8ce d'identit\u00e9 fran\u00e7aise."
                            : "");
                    if (TextUtils.isEmpty(fragment.binding.views.nationalityInput.getValue()) || notEligibleNationality) {
                        fragment.analytics.getClass();
                        AnalyticsTracker.trackImpression("nationalite", "message_erreur_verif_scan", "nationalite", "verification_des_informations");
                    }
                    boolean nationalityValid = !fragment.binding.views.nationalityInput.error;

                    fragment.binding.views.expiryDateInput.refreshValidation();
                    boolean expiryDateValid = !fragment.binding.views.expiryDateInput.error;

                    fragment.binding.views.issuingDateInput.refreshValidation();
                    boolean issuingDateValid = !fragment.binding.views.issuingDateInput.error;

                    SelectButton documentNumberInput = fragment.binding.views.idNumberInput;
                    documentNumberInput.setError(TextUtils.isEmpty(documentNumberInput.getValue()));
                    boolean documentNumberValid = !fragment.binding.views.idNumberInput.error;

                    // Only when all eight checks pass are values collected and the screen left;
                    // otherwise the flagged errors stay visible and nothing is stored.
                    if (genderValid && firstNamesValid && birthNameValid && birthDateValid && nationalityValid
                            && expiryDateValid && issuingDateValid && documentNumberValid) {
                        IdInfosInputViewModel viewModel = fragment.viewModel;
                        SwitchButton.SelectedValue selectedValue = fragment.binding.views.genderSwitch.getValue();
                        // LEFT maps to M and RIGHT maps to F; any other value gives null.
                        String genderCode = selectedValue == SwitchButton.SelectedValue.LEFT ? "M"
                                : selectedValue == SwitchButton.SelectedValue.RIGHT ? "F" : null;
                        // For names [Anne, Marie, Claire] this gives firstName Anne, middleName
                        // "Marie Claire" and allFirstNames "Anne, Marie, Claire". A single name
                        // leaves middleName empty.
                        String firstName = firstNamesInput.getFirstNames()[0];
                        String[] firstNames = firstNamesInput.getFirstNames();
                        String middleName = "";
                        if (firstNames.length != 1) {
                            middleName = TextUtils.join(" ", Arrays.copyOfRange(firstNames, 1, firstNames.length));
                        }
                        String allFirstNames = TextUtils.join(", ", firstNamesInput.getFirstNames());
                        String birthName = fragment.binding.views.birthNameInput.getValue();
                        String lastName = fragment.binding.views.lastNameInput.getValue();
                        String nationalityCode = ((SearchResult) fragment.binding.views.nationalityInput.getTag()).code;
                        String nationalityLabel = ((SearchResult) fragment.binding.views.nationalityInput.getTag()).label;
                        Date birthDate = fragment.binding.views.birthDateInput.getDate();
                        // The issuing date is taken only while its input is VISIBLE; otherwise
                        // null is stored.
                        Date issuingDate = fragment.binding.views.issuingDateInput.getVisibility() == View.VISIBLE
                                ? fragment.binding.views.issuingDateInput.getDate() : null;
                        Date expiryDate = fragment.binding.views.expiryDateInput.getDate();
                        String documentNumber = fragment.binding.views.idNumberInput.getValue();
                        String documentType = IdInfosInputFragment.toDocumentTypeName(fragment.binding.views.documentTypeInput.getTag() != null
                                ? (DocumentType) fragment.binding.views.documentTypeInput.getTag() : null);
                        viewModel.getClass();
                        SignupInput signupInput = new SignupInput();
                        // Name and birth-name strings pass through ErrorFactory.emptyToNull, while
                        // dates, gender, nationality code and document fields are stored as read.
                        signupInput.identityData.firstName = ErrorFactory.emptyToNull(firstName);
                        signupInput.identityData.middleName = ErrorFactory.emptyToNull(middleName);
                        signupInput.identityData.lastName = ErrorFactory.emptyToNull(lastName);
                        signupInput.identityData.birthName = ErrorFactory.emptyToNull(birthName);
                        signupInput.identityData.birthDate = birthDate;
                        signupInput.identityData.gender = genderCode;
                        signupInput.identityData.nationalityCode = nationalityCode;
                        signupInput.documentData.issuingDate = issuingDate;
                        signupInput.documentData.expiryDate = expiryDate;
                        signupInput.documentData.documentType = documentType;
                        signupInput.documentData.documentNumber = documentNumber;
                        viewModel.session.nationalityLabel = ErrorFactory.emptyToNull(nationalityLabel);
                        viewModel.session.firstNames = ErrorFactory.emptyToNull(allFirstNames);
                        // The session holds the built input, plus the nationality label and joined
                        // first names, before the birthplace step opens.
                        viewModel.session.signupInput = signupInput;
                        fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_BIRTHPLACE, true);
                    }
                    return;
                }
            case 22:
                {
                    // The identity document cannot be used for this mode: the user leaves the
                    // screen.
                    BaseFragment2 fragment = (BaseFragment2) target;
                    // The cancel is tracked before the fragment goes back.
                    AnalyticsTracker.trackTouchWithChapters("annuler", "mode_de_verification", "pi_non_eligible");
                    fragment.goBack();
                    return;
                }
            case 23:
                {
                    IdTypeChangeView selector = (IdTypeChangeView) target;
                    // ID_CARD is reported only when this card is not already selected, so repeat
                    // taps send nothing.
                    if (!selector.cardIdCard.getSelected()) {
                        // Forwards the ID_CARD choice to the view's listener.
                        selector.listener.onDocumentTypeSelected(DocumentType.ID_CARD);
                    }
                    return;
                }
            case 24:
                {
                    BaseFragment2 fragment = (BaseFragment2) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Throws NullPointerException, naming this$0, for a null target; otherwise
                    // moves to the PVID pending-link step.
                    fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_PVID_PENDING_LINK, true);
                    return;
                }
            case 25:
                {
                    PostmanMeetingConfirmationFragment fragment = (PostmanMeetingConfirmationFragment) target;
                    fragment.tracker.getClass();
                    AnalyticsTracker.trackTouchWithProvenance("ajouter_calendrier", "confirmation_choix_verification", "", AnalyticsTracker.Provenance.RDV);
                    // The address and the meeting date come from the same prestation read through
                    // viewModel2.
                    String address = fragment.viewModel2.getPrestation().address.getFullAddress();
                    Calendar calendar = Calendar.getInstance();
                    // Calendar converts the meeting Date to epoch milliseconds for the intent
                    // extras.
                    calendar.setTime(fragment.viewModel2.getPrestation().dateMeeting);
                    // Opens the system calendar's insert screen pre-filled with the meeting. The
                    // end time is the start plus 3,600,000 ms, one hour, so a 10:00 meeting ends
                    // at 11:00; allDay is also set, and the location is the full address.
                    fragment.startActivity(new Intent("android.intent.action.INSERT")
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra("title", "Appli Exemple, passage du facteur \u00e0 domicile")
                            .putExtra("description",
                            "Le facteur passera lors de sa tourn\u00e9e habituelle, il faudra lui pr\u00e9senter votre pi\u00e8ce d\u2019identit\u00e9 utilis\u00e9e pour la cr\u00e9ation et votre code d\u2019activation re\u00e7u par SMS.\n\nVous pouvez modifier le mode de v\u00e9rification 48h avant le passage sur votre espace personnel accessible depuis votre application Appli Exemple.")
                            .putExtra("beginTime", calendar.getTimeInMillis())
                            .putExtra("endTime", calendar.getTimeInMillis() + 3600000L).putExtra("allDay", true)
                            .putExtra("eventLocation", address));
                    return;
                }
            default:
                {
                    // The third binding child is cast to FirstNamesInput, so the layout must place
                    // that view there.
                    FirstNamesInput firstNamesInput = (FirstNamesInput) ((FirstNamesFragment) target).binding.third;
                    // nextInt(8) yields 0 to 7 names, and each index comes from nextInt(7), so
                    // only the first seven NAMES entries are used and repeats can occur. For
                    // example, a count of 3 with indices 4, 0, 4 sets three names, two of them the
                    // same; a count of 0 sets an empty array.
                    int count = kotlin.random.Random.Default.nextInt(8);
                    ArrayList<String> names = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        int index = kotlin.random.Random.Default.nextInt(7);
                        names.add(FirstNamesFragment.NAMES[index]);
                    }
                    firstNamesInput.setFirstNames(names.toArray(new String[0]));
                    return;
                }
        }
    }

    /**
     * Pairs a case number with the object that case acts on; neither value is checked here.
     */
    public ClickDispatcher(int switchingField, Object target) {
        this.switchingField = switchingField;
        this.target = target;
    }
}
