/*
 * One click listener shared by many screens. The index fixed at construction selects a branch, and
 * the target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException only at click time. Branches record analytics, dismiss dialogs, set switches,
 * start background work after publishing a loading state, or advance the signup flow. Any index
 * outside 1 to 22 reaches the default, which clears a first names input.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Objects;

import fr.mivaro.idn.ui.dialogs.bottom.ExitPairingConfirmationDialog;
import fr.mivaro.idn.ui.dialogs.bottom.UpdateAppDialog;
import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputFragment;
import fr.mivaro.idn.ui.components.SettingsSwitchButton;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.SwitchButtonThreeState;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.FirstNamesInput;
import fr.mivaro.idn.ui.pages.pairing.notificationsactivation.NotificationsActivationFragment;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.postactivation.tutorial.TutorialFragment;
import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idtypechange.IdTypeChangeView;

/**
 * Shared click listener; the index picks which action runs on the target.
 */
public final class IndexClickListener implements View.OnClickListener {
    /**
     * Must match the target's type for its branch; 0 and any unlisted value go to the default.
     */
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 1:
                {
                    SwitchButton button = (SwitchButton) target;
                    // Selects the right-hand side of the switch.
                    button.setSelectedValue(SwitchButton.SelectedValue.RIGHT);
                    return;
                }
            case 2:
                {
                    HiddenCodeInput input = (HiddenCodeInput) target;
                    // The suppression flag is cleared before the keyboard is raised, so typed keys
                    // reach the input.
                    input.suppressKeys = false;
                    KeyboardUtils.showKeyboard(input.getContext(), input);
                    return;
                }
            case 3:
                {
                    View firstNamesInput = (FirstNamesInput) target;
                    // Forwards the click to the input's own click handling.
                    firstNamesInput.performClick();
                    return;
                }
            case 4:
                {
                    RatingDialog dialog = (RatingDialog) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Only checks that the dialog has a tracker; the tracking call itself is
                    // static.
                    Objects.requireNonNull(dialog.tracker);
                    AnalyticsTracker.trackTouchWithChapters("me_rappeler_plus_tard", "notation_app", "popin_notation");
                    dialog.dismiss();
                    return;
                }
            case 5:
                {
                    BaseDialog dialog = (BaseDialog) target;
                    dialog.dismiss();
                    return;
                }
            case 6:
                {
                    ExitPairingConfirmationDialog dialog = (ExitPairingConfirmationDialog) target;
                    // All of the activity's tasks are finished before the dialog closes.
                    FeedbackUtils.finishAllTasks(dialog.activity);
                    dialog.dismiss();
                    return;
                }
            case 7:
                {
                    InfoDialog dialog = (InfoDialog) target;
                    dialog.dismiss();
                    return;
                }
            case 8:
                {
                    ForgotCodeDialog dialog = (ForgotCodeDialog) target;
                    // The analytics chapters depend on the auth method: null sends two chapters,
                    // QR code adds "qr_code", and any other method adds "services".
                    AuthType authMethod = dialog.codeHelper.authMethod;
                    if (authMethod == null) {
                        AnalyticsTracker.trackTouchWithChapters("creer_nouveau_mdp", "authent", "popin_code_oublie");
                    } else if (authMethod == AuthType.QR_CODE) {
                        AnalyticsTracker.trackTouchWithThreeChapters("creer_nouveau_mdp", "authent", "popin_code_oublie", "qr_code");
                    } else {
                        AnalyticsTracker.trackTouchWithThreeChapters("creer_nouveau_mdp", "authent", "popin_code_oublie", "services");
                    }
                    // The dialog is dismissed before its listener is told to act.
                    dialog.dismiss();
                    dialog.listener.onAction();
                    return;
                }
            case 9:
                {
                    RestartVerificationDialog dialog = (RestartVerificationDialog) target;
                    Objects.requireNonNull(dialog.tracker);
                    AnalyticsTracker.trackTouchWithChapter("recommencer", "mode_de_verification");
                    dialog.dismiss();
                    ((ModeSelectionFragment) ((CallbackAdapter) dialog.listener).target).viewModel.selectVerifMode(VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN);
                    return;
                }
            case 10:
                {
                    UpdateAppDialog dialog = (UpdateAppDialog) target;
                    Objects.requireNonNull(dialog.analyticsTracker);
                    AnalyticsTracker.trackGestureNavigation("plus_tard", "onboarding");
                    dialog.dismiss();
                    // The later choice reaches the callback only after the dialog is gone.
                    dialog.callback.onLaterClicked();
                    return;
                }
            case 11:
                {
                    PvidDialog dialog = (PvidDialog) target;
                    Objects.requireNonNull(dialog.tracker);
                    AnalyticsTracker.trackTouchWithChapters("annuler", "mode_de_verification", "pvid");
                    dialog.dismiss();
                    return;
                }
            case 12:
                {
                    SwitchPresenter presenter = (SwitchPresenter) target;
                    // The flag is set before FALSE is published. The pop-in closes 400 ms later.
                    presenter.suppressEvents = true;
                    presenter.stateHolder.setValue(Boolean.FALSE);
                    SettingsSwitchButton settingsSwitchButton = presenter.binding.settingsSwitch;
                    settingsSwitchButton.binding.switchButton.setState(SwitchButtonThreeState.SelectedValue.LEFT, false);
                    // new Handler() binds to the clicking thread's looper, so the delayed task
                    // runs on that same thread.
                    new Handler().postDelayed(new ViewModelTask(4, presenter), 400L);
                    return;
                }
            case 13:
                {
                    FirstNamesInputFragment fragment = (FirstNamesInputFragment) target;
                    // Hides the keyboard, hands the first names typed to whoever asked for them,
                    // then closes the form.
                    fragment.onValideClicked();
                    return;
                }
            case 14:
                {
                    NotificationsActivationFragment fragment = (NotificationsActivationFragment) target;
                    // The per-app notification settings screen (API 26 and later).
                    SettingsNavigator.openNotificationSettings(fragment.requireActivity());
                    return;
                }
            case 15:
                {
                    AuthFragment fragment = (AuthFragment) target;
                    AuthRequest authRequestState = fragment.request;
                    AuthType authMethod = authRequestState.method;
                    AuthType qrCode = AuthType.QR_CODE;
                    String empty = "";
                    AuthContext details = authRequestState.authContext;
                    // Both branches send the same event and differ only in the third chapter; a
                    // missing service label is sent as the empty string.
                    if (authMethod == qrCode) {
                        String serviceName = details.label;
                        AnalyticsTracker.trackTouchWithThreeChapters("refus_demande_authent", "authent", "qr_code", serviceName != null ? serviceName : empty);
                    } else {
                        String serviceName = details.label;
                        AnalyticsTracker.trackTouchWithThreeChapters("refus_demande_authent", "authent", "services", serviceName != null ? serviceName : empty);
                    }
                    fragment.viewModel.refuse(false);
                    return;
                }
            case 16:
                {
                    TutorialFragment fragment = (TutorialFragment) target;
                    // The gesture is only sent when the tracker is enabled. Otherwise only
                    // navigation happens.
                    if (AnalyticsTracker.enabled) {
                        AnalyticsTracker.tracker.Gestures().add("decouvrir_lin").setLevel2(3).sendNavigation();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("TUTORIAL_EXTRA_PATH_IS_HOME", true);
                    // The host activity must be a PostActivationActivity; the tutorial step gets
                    // the bundle, and both navigation flags are true.
                    NavigableActivity activity = (PostActivationActivity) fragment.requireActivity();
                    activity.navigateTo(NavigableActivity.buildStep(NavigableActivity.StepType.POST_ACTIVATION_TUTORIAL, bundle), true, true);
                    return;
                }
            case 17:
                {
                    BaseFragment2 fragment = (SettingsFragment) target;
                    // Opens the about step of the settings.
                    fragment.navigateTo(NavigableActivity.StepType.POST_ACTIVATION_SETTINGS_ABOUT, true);
                    return;
                }
            case 18:
                {
                    SmsOtpInputFragment fragment = (SmsOtpInputFragment) target;
                    // The provenance is derived from the OTP state's payload.
                    AnalyticsTracker.trackNavigationWithProvenance("renvoi_SMS_OTP", "Reappairage_IDP", "OTP", AnalyticsTracker.toProvenance(fragment.otpState.payload));
                    SmsOtpInputViewModel smsOtpInputViewModel = fragment.viewModel;
                    // The resend shows as loading before its work starts.
                    smsOtpInputViewModel.resendResult.setValue(Response.loading());
                    // The resend work runs on a new thread; the loading state was already
                    // published on the clicking thread.
                    new Thread(new MainThreadTask(8, smsOtpInputViewModel)).start();
                    return;
                }
            case 19:
                {
                    EmailVerifFragment fragment = (EmailVerifFragment) target;
                    Objects.requireNonNull(fragment.tracker);
                    AnalyticsTracker.trackTouchWithProvenance("renvoyer_email", "inscription", "email", AnalyticsTracker.Provenance.INSCRIPTION);
                    EmailVerifViewModel emailVerifViewModel = fragment.viewModel;
                    // Loading is published before sendVerificationEmail starts on a background
                    // thread.
                    emailVerifViewModel.response.setValue(Response.loading());
                    new Thread(emailVerifViewModel::sendVerificationEmail).start();
                    return;
                }
            case 20:
                {
                    BirthplaceFragment fragment = (BirthplaceFragment) target;
                    Objects.requireNonNull(fragment.backClickHandler);
                    AnalyticsTracker.trackTouchWithChapters("valider_lieu_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
                    // The town typed abroad is kept; the birthplace goes with the identity sent
                    // from the summary (PATCH /identity).
                    SignupFlowState state = fragment.viewModel.signupFlowState;
                    // Only a visible city field replaces birthPlace; while it is hidden, the
                    // stored value stays.
                    if (fragment.binding.views.cityField.getVisibility() == View.VISIBLE) {
                        state.birthPlace = fragment.binding.views.cityField.getValue();
                    }
                    SignupInput.IdentityData identity = state.signupInput.identityData;
                    // state.birthCountry must be set here, or this throws NullPointerException.
                    identity.birthCountry = state.birthCountry.label;
                    identity.birthCountryCode = state.birthCountry.uuid;
                    // A city picked from the list supplies its label, code and department.
                    // Otherwise the typed birthPlace is sent; for example, a foreign town typed as
                    // text gives that text with a null code and a null department.
                    identity.birthCity = state.birthCity != null ? state.birthCity.label : state.birthPlace;
                    identity.birthCityCode = state.birthCity != null ? state.birthCity.uuid : null;
                    identity.birthDepartment = state.birthCity != null ? state.birthCity.dep : null;
                    fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_IDENTITY_SUMMARY, true);
                    return;
                }
            case 21:
                {
                    IdTypeChangeView selector = (IdTypeChangeView) target;
                    // The passport is reported only when its card is not already selected, so
                    // repeat clicks do not fire again.
                    if (!selector.cardPassport.getSelected()) {
                        selector.listener.onDocumentTypeSelected(DocumentType.PASSEPORT);
                    }
                    return;
                }
            case 22:
                {
                    IdTypeSelectionFragment fragment = (IdTypeSelectionFragment) target;
                    Objects.requireNonNull(fragment.navigator);
                    AnalyticsTracker.trackNavigationWithChapter("cni", "verification_des_informations", "choix_type_PI");
                    DocumentType documentType = DocumentType.ID_CARD;
                    // The ID card type is stored in the session field named countryCode before the
                    // ID details step opens.
                    fragment.viewModel.session.countryCode = documentType;
                    fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_ID_INFOS_INPUT, true);
                    return;
                }
            default:
                ((FirstNamesInput) ((FirstNamesFragment) target).binding.tertiaryView).setFirstNames(new String[0]);
                return;
        }
    }

    public IndexClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
