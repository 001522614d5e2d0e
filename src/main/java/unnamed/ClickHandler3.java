/*
 * Routes clicks from many screens through one listener: the action code picks a case, which casts
 * target to the type that case expects and then tracks analytics, opens or dismisses dialogs,
 * starts background work or navigates. A code and target that do not match fail with a
 * ClassCastException on click. Codes outside 0 to 27 do nothing. Several cases send an analytics
 * event first and only then close a dialog or change screen.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import fr.mivaro.idn.ui.components.Link;
import fr.mivaro.idn.ui.components.NavBar;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.SeeMoreButton;
import fr.mivaro.idn.ui.components.ServiceUsageCard;
import fr.mivaro.idn.ui.components.code.input.CodeInput;
import fr.mivaro.idn.ui.components.input.DateInput;
import fr.mivaro.idn.ui.dialogs.bottom.PairingDialogTitle;
import fr.mivaro.idn.ui.dialogs.bottom.SecretCodeErrorDialog;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosFragment;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosViewModel;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Fixed per instance, so each listener handles exactly one kind of click.
     */
    public final int action;
    /**
     * Must be of the type the action's case casts to; it is never checked beforehand.
     */
    public final Object target;

    public ClickHandler3(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NavBar.selectSettings((NavBar) this.target);
                return;
            case 1:
                NumericKeyboard numericKeyboard = (NumericKeyboard) this.target;
                int i = NumericKeyboard.defaultValue;
                // Reports a key press to the keyboard with the fixed arguments 1 and 6.
                numericKeyboard.notifyKeyPressed(1, 6);
                return;
            case 2:
                CodeInput codeInput = (CodeInput) this.target;
                // getClass() only forces a NullPointerException on a null target, a pattern
                // repeated in other cases; the keyboard is then shown for this input using its own
                // context.
                codeInput.getClass();
                KeyboardUtils.showKeyboard(codeInput.getContext(), codeInput);
                return;
            case 3:
                DateInput dateInput = (DateInput) this.target;
                // The picker opens first; the optional listener is told afterwards, and a null
                // listener is skipped.
                dateInput.showDatePicker();
                DateInput.DateClickListener dateClickListener = dateInput.dateClickListener;
                if (dateClickListener != null) {
                    dateClickListener.onDateClick();
                    return;
                }
                return;
            case 4:
                ((fr.mivaro.idn.ui.dialogs.MaintenanceErrorDialog) this.target).onCustomerServicePhoneNumberClicked();
                return;
            case 5:
                InfoDialog infoDialog = (InfoDialog) this.target;
                infoDialog.dismiss();
                return;
            case 6:
                SecretCodeErrorDialog secretCodeErrorDialog = (SecretCodeErrorDialog) this.target;
                PairingDialogTitle pairingDialogTitle = secretCodeErrorDialog.titleModel;
                pairingDialogTitle.getClass();
                String str;
                // The label is built in two parts: a base picked by error type, then a suffix
                // picked by pairing type. For example, SecretCodeConfirmationDoesNotMatch with
                // REPAIRING gives "continuer_erreur_confirmation_code_secret_reappairage". An
                // unlisted error type leaves an empty base, so the label may be just the suffix or
                // empty.
                switch (pairingDialogTitle.errorType) {
                    case SecretCodeIs4SuccessiveNumbers:
                        str = "continuer_erreur_code_secret_suite_de_chiffres";
                        break;
                    case SecretCodeIs4TimesTheSameNumber:
                        str = "continuer_erreur_code_secret_chiffres_identiques";
                        break;
                    case SecretCodeConfirmationDoesNotMatch:
                        str = "continuer_erreur_confirmation_code_secret";
                        break;
                    default:
                        str = "";
                        break;
                }
                switch (pairingDialogTitle.pairingType) {
                    case REPAIRING:
                        str = str.concat("_reappairage");
                        break;
                    case FORGOT_SECRET_CODE:
                        str = str.concat("_reappairage_code_oublie");
                        break;
                    default:
                        break;
                }
                // Tracking reads the dialog's title before the dialog is dismissed.
                AnalyticsTracker.trackTouchWithChapters(str, pairingDialogTitle.getTitle(), "code_secret");
                secretCodeErrorDialog.dismiss();
                return;
            case 7:
                PiNumberDialog piNumberDialog = (PiNumberDialog) this.target;
                // The dialog is dismissed before the optional listener's onDismiss runs.
                piNumberDialog.dismiss();
                PiNumberDialog.DialogListener dialogListener = piNumberDialog.listener;
                if (dialogListener != null) {
                    dialogListener.onDismiss();
                    return;
                }
                return;
            case 8:
                ((fr.mivaro.idn.ui.dialogs.bottom.NewPairingDialog) this.target).onActivateClick();
                return;
            case 9:
                BpDialog bpDialog = (BpDialog) this.target;
                bpDialog.tracker.getClass();
                AnalyticsTracker.trackTouchWithChapter("recommencer", "mode_de_verification");
                bpDialog.dismiss();
                ((ModeSelectionFragment) ((CallbackRouter) bpDialog.callback).target).viewModel.selectVerifMode(VerificationMode.VERIFICATION_MODE_POST_OFFICE);
                return;
            case 10:
                // The cancelled-connection dialog just closes.
                BaseBottomDialog errorDialog = (IdentificationDialog) this.target;
                errorDialog.dismiss();
                return;
            case 11:
                ConnectionRefusalDialog refusedDialog = (ConnectionRefusalDialog) this.target;
                // The last analytics chapter is "qr_code" when enabled3 is set and "services"
                // otherwise; the help page opens before the dialog is dismissed.
                if (refusedDialog.model.enabled3) {
                    AnalyticsTracker.trackTouchWithThreeChapters("acceder_faq", "authent", "Refus_connexion", "qr_code");
                } else {
                    AnalyticsTracker.trackTouchWithThreeChapters("acceder_faq", "authent", "Refus_connexion", "services");
                }
                NavigationHelper.openInCustomTab(refusedDialog.getContext(), "https://help.service.example/kb/guide/fr/notification-inattendue/Steps/1");
                refusedDialog.dismiss();
                return;
            case 12:
                ServiceLoginDialog titleBinding = (ServiceLoginDialog) this.target;
                String label = "Acceder_" + titleBinding.tracking.value;
                // The gesture is sent only while analytics is enabled, but the link opens either
                // way; the dialog's button must be a Link.
                if (AnalyticsTracker.enabled) {
                    AnalyticsTracker.tracker.Gestures().add(label).setLevel2(3).sendExit();
                }
                Link link = (Link) titleBinding.bindings.button;
                NavigationHelper.openUrl(link.getContext(), link.url);
                return;
            case 13:
                DetailsDialog detailsDialog = (DetailsDialog) this.target;
                detailsDialog.getClass();
                DetailsConfirmDialog confirmDialog = new DetailsConfirmDialog(detailsDialog.context, Boolean.FALSE, detailsDialog.item);
                // The confirmation dialog is created with FALSE and the same item. It is linked to
                // this dialog through parent before it is shown.
                confirmDialog.parent = detailsDialog;
                confirmDialog.show();
                return;
            case 14:
                ((fr.mivaro.idn.ui.pages.delete.DeleteIdentityFragment) this.target).onLaterClicked();
                return;
            case 15:
                AuthResultHandler secretCodeController = (AuthResultHandler) this.target;
                secretCodeController.getClass();
                // The dialog is stored on the handler so that dismissDialogs closes it; it receives
                // the method of the authentication in progress.
                secretCodeController.secondDialog = new ForgotCodeDialog(secretCodeController.fragment.requireActivity(), new TaggedCallback(13, secretCodeController), secretCodeController.viewModel.session.request.authType, secretCodeController.authConfig);
                secretCodeController.secondDialog.show();
                return;
            case 16:
                fr.mivaro.idn.ui.pages.postactivation.home.HomeFragment serviceUsageFragment = (fr.mivaro.idn.ui.pages.postactivation.home.HomeFragment) this.target;
                serviceUsageFragment.getClass();
                // The clicked view itself must be a ServiceUsageCard, since its logo is read from
                // it.
                serviceUsageFragment.showServiceInfo(((ServiceUsageCard) view).serviceLogo);
                return;
            case 17:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Throws when the fragment is null, before any tracking or navigation.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.tracker.getClass();
                AnalyticsTracker.trackGestureExit("charte_informatique_et_liberte", "Parametres");
                NavigationHelper.openInCustomTab(settingsFragment.requireActivity(), "https://service.example/charte-informatique-liberte");
                return;
            case 18:
                ((fr.mivaro.idn.ui.pages.postactivation.settings.SettingsFragment) this.target).onClickChangeSecretCodeButton();
                return;
            case 19:
                SpaceCard identitySection = (SpaceCard) this.target;
                Group group = identitySection.binding.detailsGroup;
                // Any visibility other than GONE, including INVISIBLE, switches to GONE; only GONE
                // switches to VISIBLE.
                group.setVisibility(group.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                SpaceCardBinding sectionBinding = identitySection.binding;
                sectionBinding.seeMoreButton.onToggleClicked(sectionBinding.detailsContainer);
                // The event is sent only when the button reports LESS after the toggle; the second
                // chapter depends on the tracker's enabled2 flag.
                if (identitySection.binding.seeMoreButton.getState() == SeeMoreButton.ExpandState.LESS) {
                    AnalyticsTracker.trackTouchWithProvenanceChapters("voir_plus_physique", identitySection.tracker.enabled2 ? "decouvrir" : "mon_identite", "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
                    return;
                }
                return;
            case 20:
                MobileNumberVerifCodeFragment mobileNumberVerifCodeFragment = (MobileNumberVerifCodeFragment) this.target;
                mobileNumberVerifCodeFragment.tracker.getClass();
                AnalyticsTracker.trackTouchWithProvenance("renvoyez_code_verification", "inscription", "verification_numero_mobile", AnalyticsTracker.Provenance.INSCRIPTION);
                MobileNumberVerifCodeViewModel mobileNumberVerifCodeViewModel = mobileNumberVerifCodeFragment.viewModel;
                // The loading state is set on the clicking thread before sendCode starts on a new
                // thread, so observers see loading before any result that call produces.
                mobileNumberVerifCodeViewModel.verificationResponse.setValue(Response.loading());
                new Thread(mobileNumberVerifCodeViewModel::sendCode).start();
                return;
            case 21:
                IdentitySummaryFragment infoSummaryFragment = (IdentitySummaryFragment) this.target;
                VerificationMode verificationMode = infoSummaryFragment.viewModel.session.identityData;
                infoSummaryFragment.tracker.getClass();
                // Modes not listed, or none chosen yet, send no tracking but still reach the
                // navigation below.
                if (verificationMode != null) switch (verificationMode) {
                    case VERIDFICATION_MODE_LRE:
                        AnalyticsTracker.trackTouchWithProvenance("modifier", "verification_des_informations", "recapitulatif_informations_personnelles", AnalyticsTracker.Provenance.LRE);
                        break;
                    case VERIFICATION_MODE_PVID:
                        AnalyticsTracker.trackTouchWithProvenance("modifier", "verification_des_informations", "recapitulatif_informations_personnelles", AnalyticsTracker.Provenance.PVID);
                        break;
                    case VERIFICATION_MODE_POST_OFFICE:
                        AnalyticsTracker.trackTouchWithProvenance("modifier", "verification_des_informations", "recapitulatif_informations_personnelles", AnalyticsTracker.Provenance.BP);
                        break;
                    case VERIFICATION_MODE_MEETING_POSTMAN:
                        AnalyticsTracker.trackTouchWithProvenance("modifier", "verification_des_informations", "recapitulatif_informations_personnelles", AnalyticsTracker.Provenance.RDV);
                        break;
                    default:
                        break;
                }
                // Only the PVID mode shows a confirmation dialog; every other mode, including
                // none, returns to the earlier step directly.
                if (infoSummaryFragment.viewModel.session.identityData == VerificationMode.VERIFICATION_MODE_PVID) {
                    new TwoButtonBottomDialog(infoSummaryFragment.requireContext(), new TaggedCallback(15, infoSummaryFragment)).show();
                    return;
                } else {
                    // Pops the back stack back to the identity-info input step.
                    FragmentManager fragmentManager = infoSummaryFragment.requireActivity().getSupportFragmentManager();
                    String stepName = NavigableActivity.StepType.SIGNUP_STEP2_ID_INFOS_INPUT.name();
                    // A flag of 0 pops the entries above the named one and leaves the named entry
                    // in place.
                    fragmentManager.popBackStack(stepName, 0);
                    return;
                }
            case 22:
                IdTypeSelectionFragment idTypeChoiceFragment = (IdTypeSelectionFragment) this.target;
                idTypeChoiceFragment.navigator.getClass();
                AnalyticsTracker.trackNavigationWithChapter("validite_des_documents", "verification_des_informations", "choix_type_PI");
                // The event is recorded before the validity dialog is shown.
                new DocumentValidityDialog(idTypeChoiceFragment.requireActivity()).show();
                return;
            case 23:
                ((IdVerifModeFragment) this.target).navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION, true);
                return;
            case 24:
                PvidBirthplaceFragment pvidBirthplaceFragment = (PvidBirthplaceFragment) this.target;
                // The dialog shows the country selector's current label and reports its outcome to
                // a birthplace callback bound to this fragment.
                NavigationHelper.showMessageDialog(pvidBirthplaceFragment.requireActivity(), pvidBirthplaceFragment.view.binding.countrySelect.getLabel(), new BirthplaceCallback(pvidBirthplaceFragment));
                return;
            case 25:
                ((fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationFragment) this.target).onClickHelpLink();
                return;
            case 26:
                Ar24TosFragment ar24TosFragment = (Ar24TosFragment) this.target;
                ar24TosFragment.tracker.getClass();
                AnalyticsTracker.trackNavigationWithChapter("continuer_ar24", "mode_de_verification", "choix_AR24");
                Ar24TosViewModel ar24TosViewModel = ar24TosFragment.viewModel;
                // As in the mobile-code case, loading is set first and the request then runs on a
                // new thread.
                ar24TosViewModel.tosEvent.setValue(Response.loading());
                new Thread(new DispatchRunnable(13, ar24TosViewModel)).start();
                return;
            case 27:
                ((fr.mivaro.idn.ui.pages.signup.step3.idverifresult.success.IdVerifSuccessFragment) this.target).onClickContinueButton();
                return;
        }
    }
}
