/*
 * Turns a click into one of many screen actions, chosen by the integer action given at
 * construction, with target cast to the type that branch expects. Action and target are paired by
 * whoever builds the listener, and a mismatch only fails as a ClassCastException on the first
 * click. Most dialog branches follow the same order: record an analytics touch, dismiss the
 * dialog, then notify its listener if there is one. Action codes that have no case of their own, 0
 * and anything above 27 included, fall through to the post-office-map branch at the end.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fr.mivaro.idn.entrypoints.deeplinks.PvidErrorEntrypoint;
import fr.mivaro.idn.ui.components.Checkbox;
import fr.mivaro.idn.ui.components.NavBar;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.QrCodeIntroView;
import fr.mivaro.idn.ui.components.ServiceUsageCard;
import fr.mivaro.idn.ui.pages.repairing.smsotp.intro.SmsOtpIntroFragment;
import fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputFragment;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel;

import java.security.SecureRandom;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Its value also fixes which concrete type target must
     * have.
     */
    public final int action;
    /**
     * The object the chosen branch acts on. It is stored as Object and cast only when the click
     * arrives.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        boolean canSendEmail;
        int selector = this.action;
        String fallback = "";
        Object target = this.target;
        // Each branch returns right away, so no case ever falls through into the next, except 25
        // and 26, which deliberately share one branch.
        switch (selector) {
            case 1:
                Checkbox checkbox = (Checkbox) target;
                int checkboxFlag = Checkbox.DEFAULT_INDEX;
                // getClass() throws on a null target, so a missing checkbox fails here rather than
                // inside the delayed runnable.
                checkbox.getClass();
                // The work is posted to run 100 ms later rather than run during the click itself.
                checkbox.postDelayed(new SwitchRunnable(7, checkbox), 100);
                return;
            case 2:
                NavBar navBar = (NavBar) target;
                navBar.selectMyIdentity();
                return;
            case 3:
                ((NumericKeyboard) target).notifyKeyPressed(1, 4);
                return;
            case 4:
                QrCodeIntroView qrCodeIntroView = (QrCodeIntroView) target;
                // Fades the view to fully transparent over 200 ms. FadeOutListener is handed the
                // same view so it can act once the animation ends.
                qrCodeIntroView.animate().alpha(0.0f).setDuration(200).setListener(new FadeOutListener(qrCodeIntroView));
                return;
            case 5:
                ((ActivationCodeDialog) target).confirm();
                return;
            case 6:
                ((fr.mivaro.idn.ui.dialogs.bottom.ConfirmationBottomDialog) target).dismiss();
                return;
            case 7:
                // "Continue" in the dialog offering to leave the app.
                fr.mivaro.idn.ui.dialogs.bottom.ExitPairingConfirmationDialog choiceDialog = (fr.mivaro.idn.ui.dialogs.bottom.ExitPairingConfirmationDialog) target;
                // The dialog is dismissed before its listener runs. With no listener set, the
                // click only closes the dialog.
                choiceDialog.dismiss();
                fr.mivaro.idn.ui.dialogs.bottom.ExitPairingConfirmationDialog.Listener choiceListener = choiceDialog.listener;
                if (choiceListener != null) {
                    choiceListener.onDismiss();
                    return;
                }
                return;
            case 8:
                PhoneNumberDialog phoneNumberDialog = (PhoneNumberDialog) target;
                // When the dialog's settings ask to skip tracking, no touch is recorded, but it
                // still closes and notifies its listener.
                if (!phoneNumberDialog.settings.skipTracking) {
                    AnalyticsTracker.trackTouchWithChapters("utiliser_autre_numero", "inscription", "verification_numero_mobile");
                }
                phoneNumberDialog.dismiss();
                PhoneNumberDialog.Listener phoneListener = phoneNumberDialog.listener;
                if (phoneListener != null) {
                    phoneListener.onUseOtherNumber();
                    return;
                }
                return;
            case 9:
                ((BottomDialog) target).dismissAndNotify();
                return;
            case 10:
                // The "something to say" button of the rating pop-in.
                RatingDialog2 ratingDialog = (RatingDialog2) target;
                // Mail availability is read once, before the dialog closes, because its context is
                // used for the check. Example: with no mail app, the flag is false, two touches
                // are recorded, and the mail-unavailable dialog opens instead of the email.
                if (FeedbackUtils.canSendEmail(ratingDialog.getContext())) {
                    canSendEmail = true;
                } else {
                    canSendEmail = false;
                }
                String source = "qr_code";
                // The chapter tells the two launch paths apart: "qr_code" when the presenter's
                // qrCode flag is set, otherwise "services".
                if (!ratingDialog.presenter.qrCode) {
                    source = "services";
                }
                AnalyticsTracker.trackTouchWithChapters("choses_a_dire", "notation_app", source);
                if (!canSendEmail) {
                    AnalyticsTracker.trackTouchWithChapters("app_mail_non_disponible", "notation_app", "choses_a_dire");
                }
                ratingDialog.dismiss();
                if (canSendEmail) {
                    FeedbackUtils.sendFeedbackEmail(ratingDialog.activity, ratingDialog.message);
                    return;
                }
                new MailUnavailableDialog(ratingDialog.getContext()).show();
                return;
            case 11:
                ActivationCodeKeepDialog keepDialog = (ActivationCodeKeepDialog) target;
                // Only a null check on the tracker: a null one throws here, before anything is
                // recorded.
                keepDialog.tracker.getClass();
                AnalyticsTracker.trackTouchWithChapters("fermer_conservation_code_activation", "code_activation", "pvid");
                keepDialog.dismiss();
                return;
            case 12:
                UserBlockedDialog userBlockedDialog = (UserBlockedDialog) target;
                // Throws if the dialog is null, before it is dismissed or its listener runs. The
                // listener itself is called without a null check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userBlockedDialog, "this$0");
                userBlockedDialog.dismiss();
                userBlockedDialog.listener.onDismiss();
                return;
            case 13:
                ResultDialog resultDialog = (ResultDialog) target;
                // The callback hears the negative result before the dialog is dismissed and
                // notifies.
                resultDialog.resultCallback.accept(false);
                resultDialog.dismissAndNotify();
                return;
            case 14:
                FeedbackUtils.finishAllTasks(((DemoMenuFragment) target).requireActivity());
                return;
            case 15:
                AuthFragment authenticationScreen = (AuthFragment) target;
                AuthRequest authenticationRequest = authenticationScreen.request;
                String serviceName = authenticationRequest.authContext.label;
                // A null service name is reported as an empty string; the request is refused in
                // both branches.
                if (authenticationRequest.method == AuthType.QR_CODE) {
                    AnalyticsTracker.trackTouchWithThreeChapters("annulation_authent", "authent", "qr_code", serviceName != null ? serviceName : fallback);
                } else {
                    AnalyticsTracker.trackTouchWithThreeChapters("annulation_authent", "authent", "services", serviceName != null ? serviceName : fallback);
                }
                authenticationScreen.viewModel.refuse(false);
                return;
            case 16:
                // The auth request dialog's action: the auth screen closes with result 14.
                ((AuthResultHandler) target).finishWithResult(14);
                return;
            case 17:
                fr.mivaro.idn.ui.pages.postactivation.home.HomeFragment serviceUsageSheet = (fr.mivaro.idn.ui.pages.postactivation.home.HomeFragment) target;
                serviceUsageSheet.getClass();
                // The clicked view itself must be a ServiceUsageCard, since its logo is read from
                // it. Any other view type throws.
                serviceUsageSheet.showServiceInfo(((ServiceUsageCard) view).serviceLogo);
                return;
            case 18:
                ((fr.mivaro.idn.ui.pages.postactivation.settings.SettingsFragment) target).onClickNeedHelpButton();
                return;
            case 19:
                ((SmsOtpIntroFragment) target).onClickContinueButton();
                return;
            case 20:
                ButtonsFragment buttonsFragment = (ButtonsFragment) target;
                Context context = buttonsFragment.getContext();
                Intent intent = new Intent(context, PvidErrorEntrypoint.class);
                // Holds 35 entries, which matches the nextInt(35) bound below, so every index 0 to
                // 34 is valid. Adding a code means raising both numbers together.
                ErrorCode[] errorCodes = {ErrorCode.MANUAL_BIOMETRY_NO_TURN, ErrorCode.MANUAL_BIOMETRY_FACE_NOT_IN_BOX, ErrorCode.MANUAL_BIOMETRY_SUSPECTED, ErrorCode.MANUAL_ID_INSUFFICIENT_INCLINATION, ErrorCode.MANUAL_BIOMETRY_ARTIFICE, ErrorCode.MANUAL_BIOMETRY_VIDEO_MODIFIED, ErrorCode.MANUAL_ID_NOT_IN_BOX, ErrorCode.AUTO_ID_BAD_QUALITY, ErrorCode.MANUAL_ID_BAD_QUALITY, ErrorCode.MANUAL_ID_DAMAGED_CUT, ErrorCode.MANUAL_ID_DAMAGED_DEFORMED, ErrorCode.MANUAL_ID_DAMAGED_BORDER, ErrorCode.MANUAL_ID_NOT_CLEAR, ErrorCode.MANUAL_ID_TRUNCATED, ErrorCode.AUTO_ID_NOT_IN_COLOR, ErrorCode.MANUAL_ID_PHOTOCOPY_SCREEN, ErrorCode.MANUAL_ID_PHOTOCOPY, ErrorCode.AUTO_ID_INCOMPLETE, ErrorCode.AUTO_ID_UNIDENTIFIED, ErrorCode.AUTO_ID_EXPIRED, ErrorCode.AUTO_ID_SUSPECTED, ErrorCode.AUTO_ID_UNKNOWN, ErrorCode.AUTO_ID_UNALLOWED, ErrorCode.MANUAL_ID_VIDEO_MODIFIED, ErrorCode.MANUAL_ID_SUSPECTED, ErrorCode.AUTO_UNKNOWN_ERROR, ErrorCode.AUTO_BIOMETRY_BAD_QUALITY, ErrorCode.MANUAL_BIOMETRY_BAD_QUALITY, ErrorCode.VIDEO_NOT_ALONE, ErrorCode.AUTO_BIOMETRY_FACE_NOT_MATCH, ErrorCode.KO_ELIGIBILITY_NATIONALITY, ErrorCode.KO_ELIGIBILITY_TYPE_OF_DOCUMENT, ErrorCode.KO_ELIGIBILITY_EMITTING_COUNTRY, ErrorCode.INCOMPLETE_DATA_AR24, ErrorCode.KO_ELIGIBILITY_PERIOD_VALIDITY_RESIDENT_PERMIT};
                // The slug is the enum constant's name in lower case, for example VIDEO_NOT_ALONE
                // becomes "video_not_alone".
                intent.setData(Uri.parse("identityapp://pvid/error?slug=" + errorCodes[new SecureRandom().nextInt(35)].name().toLowerCase()));
                // A second, independent draw, so the extra can name a different code from the slug
                // in the URI.
                intent.putExtra("PVID_ERROR_DESCRIPTION_EXTRA_DEMO", errorCodes[new SecureRandom().nextInt(35)]);
                buttonsFragment.startActivity(intent);
                return;
            case 21:
                IdInfosInputFragment infoReviewFragment = (IdInfosInputFragment) target;
                infoReviewFragment.analytics.getClass();
                AnalyticsTracker.trackTouchWithChapter("nationalite", "verification_des_informations");
                // The country picker, titled with the nationality field's label.
                NavigationHelper.showMessageDialog(infoReviewFragment.requireActivity(), infoReviewFragment.binding.views.nationalityInput.getLabel(), new SelectionCallback(infoReviewFragment));
                return;
            case 22:
                ((IdNumberInputFragment) target).onValidateClick();
                return;
            case 23:
                ((ReviewFragment) target).submit();
                return;
            case 24:
                PvidBirthplaceFragment birthplaceFragment = (PvidBirthplaceFragment) target;
                // Leaving the screen: onPause no longer saves the fields.
                birthplaceFragment.saveOnPause = false;
                // Only the input the user can see is copied into
                // the model.
                if (birthplaceFragment.view.binding.cityInput.getVisibility() == View.VISIBLE) {
                    PvidBirthplaceViewModel cityViewModel = birthplaceFragment.viewModel;
                    String birthCity = birthplaceFragment.view.binding.cityInput.getValue();
                    cityViewModel.birthplaceData.birthCity = birthCity;
                }
                // Both the city input and the city select can be checked in one click; each is
                // copied only while visible. This branch reads selectedItem, so a city must
                // already have been picked.
                if (birthplaceFragment.view.binding.citySelect.getVisibility() == View.VISIBLE) {
                    PvidBirthplaceViewModel codeViewModel = birthplaceFragment.viewModel;
                    City city = birthplaceFragment.selectedItem;
                    String dep = city.dep;
                    String uuid = city.uuid;
                    IdentityForm birthplaceData = codeViewModel.birthplaceData;
                    birthplaceData.birthCityCode = uuid;
                    birthplaceData.birthDepartment = dep;
                }
                PvidBirthplaceViewModel birthplaceViewModel = birthplaceFragment.viewModel;
                // The loading state is published before the background thread starts, so observers
                // see it before any result.
                birthplaceViewModel.loadingEvent.setValue(Response.loading());
                // The rest of the work runs on a new thread, off the thread handling the click.
                new Thread(new SwitchRunnable(12, birthplaceViewModel)).start();
                return;
            case 25:
            case 26:
                ((fr.mivaro.idn.ui.pages.signup.step3.idverifresult.error.IdVerifErrorFragment) target).onClickRetryButton();
                return;
            case 27:
                ((fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment) target).onChangeVerificationModeButtonClicked();
                return;
            // Also reached by every unlisted action code, so the target must then be a
            // PostOfficeMapFragment.
            default:
                // The address field of the post office map.
                PostOfficeMapFragment addressModeFragment = (PostOfficeMapFragment) target;
                AnalyticsTracker.trackTouchWithChapters("carte_saisie_adresse", "mode_de_verification", "choix_du_BP");
                // Expands the search sheet (state 3) after the click is tracked.
                addressModeFragment.searchView.bottomSheet.setState(3);
                return;
        }
    }

    /**
     * Nothing is checked here: a wrong or null target for the action only shows up when the view
     * is clicked.
     */
    public ClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
