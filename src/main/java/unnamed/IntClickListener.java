/*
 * Sends one button click to one of many screen-specific actions, choosing the branch from the
 * integer given at construction and casting the stored target to the type that branch expects.
 * Most branches first record an analytics touch, navigation or view event. They then dismiss a
 * dialog, write view-model session state, open an external page or app, or move to another signup
 * step. Both fields are final, so an instance always runs the same action on the same object. An
 * action paired with the wrong target only fails, with a ClassCastException, when the click
 * happens.
 */
package unnamed;

import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fr.mivaro.idn.core.entities.PostOffice;

import fr.mivaro.idn.ui.components.HintBlocking48H;
import fr.mivaro.idn.ui.components.input.DateInput;
import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform.PostmanMeetingAddressFormViewModel;
import fr.mivaro.idn.ui.playgrounds.DateInputPlayground;

import java.util.Locale;

/** Click listener that runs one of several actions on its target, chosen by the action index. */
public final class IntClickListener implements View.OnClickListener {
    /**
     * Action code picked by whoever builds the listener; 1 and 3 through 27 have their own
     * branches, and every other value reaches the default branch.
     */
    public final int action;
    /**
     * Kept as Object so this one listener class can serve every screen; each branch casts it to
     * the type it needs.
     */
    public final Object target;

    public IntClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in a return, so no case falls through into the next one.
        switch (action) {
            case 1:
                ((ViewClickHandler) this.target).onClick(view);
                return;
            case 3:
                RatingDialog ratingDialog = (RatingDialog) this.target;
                AnalyticsTracker.trackTouchWithChapters("noter_store", "notation_app", "popin_notation");
                ((RatingPrefs) ratingDialog.listener).preferences.editor.putString("RATING_DIALOG_USER_ANSWER", "RATE").apply();
                ratingDialog.dismiss();
                NavigationHelper.openPlayStore(ratingDialog.activity);
                return;
            case 4:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                confirmDialog.dismiss();
                return;
            case 5:
                // The fragment is reached by unwrapping two levels: the target's callback, then
                // that adapter's own target.
                EmailVerifFragment emailVerifFragment = (EmailVerifFragment) ((CallbackAdapter) ((CallbackHolder) this.target).callback).target;
                NavigationHelper.openInCustomTab(emailVerifFragment.requireContext(), EmailVerifViewModel.HELP_URL);
                return;
            case 6:
                ForgotCodeDialog forgotCodeDialog = (ForgotCodeDialog) this.target;
                AuthType authMethod = forgotCodeDialog.codeHelper.authMethod;
                // A null auth method sends the three-argument event; QR code and every other
                // method send the four-argument form with a mode label of "qr_code" or "services".
                if (authMethod == null) {
                    AnalyticsTracker.trackTouchWithChapters("annuler", "authent", "popin_code_oublie");
                } else if (authMethod == AuthType.QR_CODE) {
                    AnalyticsTracker.trackTouchWithThreeChapters("annuler", "authent", "popin_code_oublie", "qr_code");
                } else {
                    AnalyticsTracker.trackTouchWithThreeChapters("annuler", "authent", "popin_code_oublie", "services");
                }
                forgotCodeDialog.dismiss();
                return;
            case 7:
                RdvDialog rdvDialog = (RdvDialog) this.target;
                AnalyticsTracker.trackTouchWithChapter("annuler", "mode_de_verification");
                rdvDialog.dismiss();
                return;
            case 8:
                ((fr.mivaro.idn.ui.dialogs.bottom.UpdateAppDialog) this.target).onClickButton1();
                return;
            case 9:
                SharedDataDialog sharedDataDialog = (SharedDataDialog) this.target;
                AuthContext authContext = sharedDataDialog.viewModel.authContext;
                String serviceLabel;
                // The assignment inside the condition reads the label only when the context
                // exists, so a null context or a null label both yield an empty final argument.
                if (authContext == null || (serviceLabel = authContext.label) == null) {
                    serviceLabel = "";
                }
                AnalyticsTracker.trackTouchWithThreeChapters("fermer", "authent", "popin_donnees_partagees", serviceLabel);
                sharedDataDialog.dismiss();
                return;
            case 10:
                BlockingDialog blockingDialog = (BlockingDialog) this.target;
                blockingDialog.dismissWithTracking(HintBlocking48H.BlockingState.UNBLOCKED);
                return;
            case 11:
                TwoButtonBottomDialog twoButtonBottomDialog = (TwoButtonBottomDialog) this.target;
                twoButtonBottomDialog.dismiss();
                // The listener is still read from the dialog after dismiss(); the fragment sits
                // behind the tagged callback's target.
                IdentitySummaryFragment identitySummaryFragment = (IdentitySummaryFragment) ((TaggedCallback) twoButtonBottomDialog.listener).target;
                IdentitySummaryViewModel identitySummaryViewModel = identitySummaryFragment.viewModel;
                // The loading state is set before the background thread starts, so observers can
                // show progress before ActionRunnable 7 runs off the main thread.
                identitySummaryViewModel.verificationEvent.setValue(Response.loading());
                new Thread(new ActionRunnable(7, identitySummaryViewModel)).start();
                return;
            case 12:
                Dialog dialog = (SwitchPresenter) this.target;
                dialog.dismiss();
                return;
            case 13:
                AnalyticsTracker.trackTouchWithChapters("saisie_pays_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
                return;
            case 14:
                BankLogoAdapter bankLogoAdapter = (BankLogoAdapter) this.target;
                // The adapter must have tagged the clicked view with an Integer; a missing tag
                // makes the unboxing throw a NullPointerException.
                int intValue = ((Integer) view.getTag()).intValue();
                bankLogoAdapter.listener.onItemSelected(intValue);
                return;
            case 15:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                AnalyticsTracker.trackGestureExit("declaration_accessibilite", "Parametres");
                NavigationHelper.openInCustomTab(settingsFragment.requireActivity(), "https://identity.example/declaration-d-accessibilite#mobile");
                return;
            case 16:
                // The settings screen's contact row.
                SettingsFragment settingSupport = (SettingsFragment) this.target;
                // This first availability check only chooses which analytics event to send.
                if (FeedbackUtils.canSendEmail(settingSupport.requireContext())) {
                    AnalyticsTracker.trackTouchWithChapter("suggerer_amelioration", "nous_contacter");
                } else {
                    AnalyticsTracker.trackTouchWithChapters("app_mail_non_disponible", "nous_contacter", "suggerer_amelioration");
                }
                // Availability is checked again to choose between composing the email and showing
                // the fallback dialog.
                if (FeedbackUtils.canSendEmail(settingSupport.requireContext())) {
                    FeedbackUtils.sendFeedbackEmail(settingSupport.requireActivity(), settingSupport.viewModel.getFeedbackAddress());
                    return;
                } else {
                    new MailUnavailableDialog(settingSupport.requireContext()).show();
                    return;
                }
            case 17:
                SmsOtpInputFragment smsOtpInputFragment = (SmsOtpInputFragment) this.target;
                // Unlike the helper calls, this event is built directly on the tracker, so it
                // checks the enabled flag itself before sending it as an exit gesture.
                if (AnalyticsTracker.enabled) {
                    AnalyticsTracker.tracker.Gestures().add("nouveau_numero").setLevel2(3).setChapter1("Reappairage_IDP")
                            .setChapter2("OTP").sendExit();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(smsOtpInputFragment);
                NavigationHelper.openInCustomTab(smsOtpInputFragment.requireContext(), "https://help.identity.example/kb/guide/fr/comment-modifier-mon-numero-de-telephone-G9wrVqMny2/Steps/101592");
                return;
            case 18:
                EmailVerifFragment emailVerifFragment3 = (EmailVerifFragment) this.target;
                AnalyticsTracker.trackTouchWithProvenance("ouvrir_boite_mail", "inscription", "email", AnalyticsTracker.Provenance.INSCRIPTION);
                NavigationHelper.openMailChooser(emailVerifFragment3.requireContext(), emailVerifFragment3.requireActivity().getPackageManager());
                return;
            case 19:
                final BirthplaceFragment birthplaceFragment = (BirthplaceFragment) this.target;
                AnalyticsTracker.trackNavigationWithChapter("pays_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
                // The country field's label becomes the dialog message, and the listener wraps the
                // fragment so the result can be handled there.
                NavigationHelper.showMessageDialog(birthplaceFragment.requireActivity(), birthplaceFragment.binding.views.countryField.getLabel(), new BirthplaceMessageListener(birthplaceFragment));
                return;
            case 20:
                // The intro of the identity document step.
                BaseFragment baseFragment = (fr.mivaro.idn.ui.pages.signup.step2.intro.SignupStep2IntroFragment) this.target;
                baseFragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_ID_TYPE_SELECTION, true);
                return;
            case 21:
                IdTypeSelector idTypeSelector = (IdTypeSelector) this.target;
                idTypeSelector.refresh();
                return;
            case 22:
                IdTypeSelectionFragment idTypeSelectionFragment = (IdTypeSelectionFragment) this.target;
                AnalyticsTracker.trackNavigationWithChapter("passeport", "verification_des_informations", "choix_type_PI");
                // Stores the passport document type in the session's countryCode field before
                // moving to the identity details input step.
                idTypeSelectionFragment.viewModel.session.countryCode = DocumentType.PASSEPORT;
                idTypeSelectionFragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_ID_INFOS_INPUT, true);
                return;
            case 23:
                ConfirmationFragment confirmationFragment = (ConfirmationFragment) this.target;
                confirmationFragment.onConfirmClicked();
                return;
            case 24:
                PostmanMeetingAddressFormFragment postmanMeetingAddressFormFragment = (PostmanMeetingAddressFormFragment) this.target;
                AnalyticsTracker.trackNavigationWithChapter("valide_adresse_facteur", "mode_de_verification", "mode_facteur");
                PostmanMeetingAddressFormViewModel postmanMeetingAddressFormViewModel = postmanMeetingAddressFormFragment.viewModel;
                // The street, access and additional fields are copied into the session's postman
                // meeting before navigating, so the date selection step sees the typed values.
                String streetAddress = postmanMeetingAddressFormFragment.addressView.getStreetAddress();
                postmanMeetingAddressFormViewModel.session.postmanMeeting.address.address = streetAddress;
                PostmanMeetingAddressFormViewModel postmanMeetingAddressFormViewModel2 = postmanMeetingAddressFormFragment.viewModel;
                String accessInformation = postmanMeetingAddressFormFragment.addressView.getAccessInformation();
                postmanMeetingAddressFormViewModel2.session.postmanMeeting.accessInformation = accessInformation;
                PostmanMeetingAddressFormViewModel postmanMeetingAddressFormViewModel3 = postmanMeetingAddressFormFragment.viewModel;
                String additionalInformation = postmanMeetingAddressFormFragment.addressView.getAdditionalInformation();
                postmanMeetingAddressFormViewModel3.session.postmanMeeting.additionalInformation = additionalInformation;
                // Navigation comes last, after all three session fields have been written.
                postmanMeetingAddressFormFragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_DATE_SELECTION, true);
                return;
            case 25:
                ((fr.mivaro.idn.ui.pages.signup.step3.postoffice.confirmation.PostOfficeConfirmationFragment) this.target).onChangeVerificationModeButtonClicked();
                return;
            case 26:
                PostOfficeMapFragment postOfficeMapFragment = (PostOfficeMapFragment) this.target;
                AnalyticsTracker.trackTouchWithChapters("trouver_itineraire", "mode_de_verification", "choix_du_BP");
                PostOffice postOffice = postOfficeMapFragment.searchView.binding.sheet.postOfficeView.getPostOffice();
                // Builds a geo URI with a 0,0 anchor and a query of coordinates and a label;
                // latitude 48.8, longitude 2.3 and name "A" give "geo:0,0?q=48.8,2.3 (A)".
                Uri uri = Uri.parse(String.format(Locale.getDefault(), "geo:0,0?q=%s,%s (%s)",
                        postOffice.latitude, postOffice.longitude, postOffice.name));
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                // resolveActivity returns null when no installed app can open the URI; then
                // nothing is tracked or started, and the click has no visible effect.
                if (intent.resolveActivity(postOfficeMapFragment.getActivity().getPackageManager()) != null) {
                    AnalyticsTracker.trackViewWithChapter2("popin_selection_itineraire", "mode_de_verification", "choix_du_BP");
                    postOfficeMapFragment.startActivity(intent);
                }
                return;
            case 27:
                ((fr.mivaro.idn.ui.pages.signup.tos.TosView) this.target).onClickSeeMoreButton();
                return;
            // Catches every code without its own case, including 0 and 2; each click flips the
            // date input's current error flag.
            default:
                DateInput dateInput = (DateInput) ((DateInputPlayground) this.target).binding.input;
                dateInput.setError(!dateInput.error);
                return;
        }
    }
}
