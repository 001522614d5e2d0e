/*
 * Static helpers that start this app's screens or open outside apps, such as the store, mail
 * clients and web pages, each with a fallback when nothing can handle the request, plus two dialog
 * launchers. The core routine, routeToNextStep, reads the registration form, pairing state, auth
 * token, activation flag and two preferences from a BaseViewModel. It walks a decision tree to
 * pick a target activity, an initial step and whether to keep back history. It then shows a
 * dialog, starts the target and finishes the caller, or switches the step inside the current
 * activity, which must be a NavigableActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fr.mivaro.idn.entrypoints.deeplinks.PvidErrorEntrypoint;
import fr.mivaro.idn.entrypoints.deeplinks.PvidSuccessEntrypoint;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;
import fr.mivaro.idn.ui.pages.pairing.PairingActivity;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthActivity;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifActivity;
import fr.mivaro.idn.ui.pages.signup.step1.SignupStep1Activity;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavigableActivity.StepType;

public final class NavigationHelper {

    /**
     * Starts cls from activity and copies bundle's extras onto the intent when bundle is not null;
     * with clearTask false the new screen is pushed onto the current task.
     */
    public static void launchActivity(Activity activity, Class<?> cls, Bundle bundle, boolean clearTask) {
        Intent intent = new Intent(activity, (Class<?>) cls);
        // The new activity starts a fresh task and the back stack is dropped.
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Tries the store app first by pinning the intent to its package. If that start throws, for
     * example because the app is not installed, the error is logged and the same listing is opened
     * as a web page. Only if that also throws does a short toast tell the user.
     */
    public static void openPlayStore(Activity activity) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=fr.mivaro.idn"));
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger3.log(e);
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=fr.mivaro.idn")));
            } catch (Exception e2) {
                Logger3.log(e2);
                Toast.makeText(activity, "Impossible d'ouvrir le Google Play Store", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Collects the launch intent of every app that answers a mailto SENDTO query, so the chooser
     * opens the mail apps themselves rather than a new draft. The system fallback package and apps
     * without a launch intent are skipped. Example: finding apps A, B and C makes A the chooser's
     * base intent and B and C its initial intents. With none found, a toast from a string resource
     * is shown and nothing is started.
     */
    public static void openMailChooser(Context context, PackageManager packageManager) {
        ArrayList arrayList = new ArrayList();
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:")), 0);
        if (!queryIntentActivities.isEmpty()) {
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                if (!resolveInfo.activityInfo.packageName.equals("com.android.fallback")) {
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
                    if (launchIntentForPackage != null) {
                        arrayList.add(launchIntentForPackage);
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            Toast.makeText(context, 2131886586, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // remove(0) both picks the base intent and takes it out of the list, so it is not
            // offered twice among the initial intents.
            Intent createChooser = Intent.createChooser((Intent) arrayList.remove(0), context.getString(2131886585));
            createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) arrayList.toArray(new Parcelable[0]));
            context.startActivity(createChooser);
        } catch (Exception e) {
            // A failure to start the chooser is only printed; the user gets no feedback in that
            // case.
            e.printStackTrace();
        }
    }

    /**
     * Only ActivityNotFoundException, raised when no app can view the URL, is caught, and it leads
     * to NoBrowserDialog.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            new NoBrowserDialog(context).show();
        }
    }

    /**
     * Builds a Custom Tabs view intent by hand with the extra keys the androidx browser library
     * reads, so a supporting browser can show the page in a tab. Any exception while building or
     * starting falls back to openUrl with the same URL.
     */
    public static void openInCustomTab(Context context, String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The session key has to be present, even with a null binder, for the intent to be
            // read as a Custom Tabs request.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            intent.setData(Uri.parse(url));
            ContextCompat.startActivity(context, intent, null);
        } catch (Exception e) {
            openUrl(context, url);
        }
    }

    // Sends the user to the screen and step matching the current registration progress.
    public static void routeToNextStep(Activity activity, BaseViewModel baseViewModel, boolean keepHistory)
            throws fr.mivaro.idn.core.errors.UnknownError {
        // All state is read once here; the decision tree below works only on these local
        // snapshots.
        RegistrationForm registrationForm = baseViewModel.accountRepository.registrationForm;
        PairingState pairingState = baseViewModel.pairingRepository.pairingStore.pairingState;
        AuthToken authToken = baseViewModel.authRepository.authStore.authToken;
        boolean activated = baseViewModel.activationRepository.activationStore.isActivated();
        // The congrats preference defaults to true, so congratsShown stays false until something
        // stores false under that key.
        boolean congratsShown = !baseViewModel.preferences.sharedPreferences.getBoolean("SHOW_FIRST_PAIRING_DIALOG_CONGRATS_AFTER_PAIRING", true);
        // Notifications count as handled once the user's choice is stored as true, or when the
        // helper says activation cannot be requested at all.
        boolean notificationsHandled = baseViewModel.preferences.sharedPreferences.getBoolean("USER_SHOW_NOTIFICATION_ACTIVATION", false) || !baseViewModel.notificationHelper.canRequestActivation();
        boolean loggedIn = baseViewModel.accountRepository.loggedIn;
        PairingDialogType pairingDialogType = null;
        // The activity must be a NavigableActivity, or this cast throws ClassCastException. step
        // starts as the current fragment's step and target as the caller's own class, so a path
        // that changes neither leaves the user where they are. For example, a logged-out,
        // non-activated user gets no navigation, and the final check finds the same step already
        // shown.
        Fragment currentFragment = ((NavigableActivity) activity).getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        StepType step = currentFragment != null ? NavigableActivity.getStep(currentFragment) : null;
        Class<?> target = activity.getClass();
        // Activation wins over everything else: such a user goes to PostActivationActivity with no
        // step.
        if (!activated) {
            if (loggedIn) {
                // A missing form or token sends the user back to onboarding.
                if (registrationForm == null || authToken == null) {
                    target = OnboardingActivity.class;
                    step = null;
                } else if (!registrationForm.email.emailValidated) {
                    target = EmailVerifActivity.class;
                    keepHistory = true;
                    step = null;
                } else if (!registrationForm.terms.terms) {
                    step = StepType.SIGNUP_TOS;
                    target = SignupStep1Activity.class;
                } else if (registrationForm.mobileNumber.mobileNumberValidated) {
                    IdentityInfo identityInfo = registrationForm.identity;
                    // For an activated identity with notifications handled, the new-pairing dialog
                    // is set, and since any set dialog returns before navigation, the target
                    // picked just above, including null, is not used. Only unhandled notifications
                    // lead to navigation, to the notifications activation step.
                    if ("activated".equalsIgnoreCase(identityInfo.status)) {
                        if (congratsShown) {
                            target = PairingActivity.class;
                            step = StepType.REPAIRING_SMS_OTP_INTRO;
                        } else {
                            target = null;
                            step = null;
                        }
                        if (notificationsHandled) {
                            pairingDialogType = PairingDialogType.NEW_PAIRING_DIALOG;
                        } else {
                            target = SignupStep1Activity.class;
                            step = StepType.NOTIFICATIONS_ACTIVATION;
                        }
                    } else {
                        // A blocked identity only gets the blocked dialog; the screen does not
                        // change.
                        if ("blocked".equalsIgnoreCase(registrationForm.identity.status)) {
                            pairingDialogType = PairingDialogType.USER_BLOCKED_DIALOG;
                            step = null;
                        } else if (!notificationsHandled) {
                            target = SignupStep1Activity.class;
                            step = StepType.NOTIFICATIONS_ACTIVATION;
                        } else {
                            if ("verified".equalsIgnoreCase(registrationForm.identity.status) || "paired".equalsIgnoreCase(registrationForm.identity.status)) {
                                target = PairingActivity.class;
                                step = null;
                            } else {
                                // From here the target is SignupStep2Activity and only the step
                                // varies with the proof; a noPrestation state goes straight to
                                // SIGNUP_STEP2_INTRO.
                                boolean noPrestation = "noPrestation".equals(registrationForm.proof.simplifiedState);
                                target = SignupStep2Activity.class;
                                if (!noPrestation) {
                                    // A successful meeting proof clears history, so back cannot
                                    // return to earlier signup steps.
                                    if (registrationForm.proof.isRdv() && registrationForm.proof.isSuccessful()) {
                                        step = StepType.SIGNUP_STEP3_POSTMAN_MEETING_CONFIRMATION;
                                        keepHistory = false;
                                    } else if (registrationForm.proof.isLre()) {
                                        ProofState proof = registrationForm.proof;
                                        boolean prospect = "prospect".equalsIgnoreCase(registrationForm.identity.status);
                                        if ("prestationNotInitialised".equals(proof.simplifiedState)) {
                                            if (prospect) {
                                                step = StepType.SIGNUP_STEP2_CHECK_HAS_ID;
                                            } else {
                                                step = StepType.SIGNUP_STEP3_AR24_TOS;
                                            }
                                        } else if (proof.isSuccessful()) {
                                            step = StepType.SIGNUP_STEP3_AR24_CONFIRMATION;
                                        } else if ("prestationInVerification".equals(proof.simplifiedState)) {
                                            step = StepType.SIGNUP_STEP2_PVID_SUCCESS;
                                        } else if (proof.isRejected()) {
                                            step = StepType.SIGNUP_STEP2_ERROR_VERIFICATION;
                                        } else if (proof.isCancelled()) {
                                            step = StepType.SIGNUP_STEP2_ERROR_VERIFICATION;
                                        } else if ("prestationPhysicFailed".equals(proof.simplifiedState)) {
                                            step = StepType.SIGNUP_STEP3_ID_VERIF_RESULT_ERROR;
                                        } else {
                                            throw ErrorFactory.unknownError(null, "App doesn't know where to redirect the user");
                                        }
                                        keepHistory = false;
                                    } else {
                                        String proofType = registrationForm.proof.type;
                                        if (proofType != null && "office".equalsIgnoreCase(proofType)) {
                                            ProofState proof = registrationForm.proof;
                                            boolean prospect = "prospect".equalsIgnoreCase(registrationForm.identity.status);
                                            if ("prestationNotInitialised".equals(proof.simplifiedState)) {
                                                if (prospect) {
                                                    step = StepType.SIGNUP_STEP2_CHECK_HAS_ID;
                                                } else {
                                                    step = StepType.SIGNUP_STEP3_POST_OFFICE_CONFIRMATION;
                                                }
                                            } else if (proof.isSuccessful()) {
                                                step = StepType.SIGNUP_STEP3_POST_OFFICE_CONFIRMATION;
                                            } else if ("prestationInVerification".equals(proof.simplifiedState)) {
                                                step = StepType.SIGNUP_STEP2_PVID_SUCCESS;
                                            } else if (proof.isRejected() || proof.isCancelled()) {
                                                step = StepType.SIGNUP_STEP2_ERROR_VERIFICATION;
                                            } else if ("prestationPhysicFailed".equals(proof.simplifiedState)) {
                                                step = StepType.SIGNUP_STEP3_ID_VERIF_RESULT_ERROR;
                                            } else {
                                                throw ErrorFactory.unknownError(null, "App doesn't know where to redirect the user");
                                            }
                                            keepHistory = false;
                                        } else if (registrationForm.proof.isPvid()) {
                                            ProofState proof = registrationForm.proof;
                                            boolean prospect = "prospect".equalsIgnoreCase(registrationForm.identity.status);
                                            boolean verificationFailed = true;
                                            // verificationFailed is cleared only when the state
                                            // equals none of these twelve failure values; a null
                                            // state equals none of them, so it counts as not
                                            // failed.
                                            if (!"biometrieFailed".equals(proof.simplifiedState) && !"documentNotValid".equals(proof.simplifiedState) && !"documentRecordNotValid".equals(proof.simplifiedState) && !"documentNotOriginal".equals(proof.simplifiedState) && !"documentDamaged".equals(proof.simplifiedState) && !"documentNotConform".equals(proof.simplifiedState) && !"identificationFailed".equals(proof.simplifiedState) && !"identificationBadQuality".equals(proof.simplifiedState) && !"documentIdentificationBadQuality".equals(proof.simplifiedState) && !"documentEmittingCountryNotValid".equals(proof.simplifiedState) && !"majorityFailed".equals(proof.simplifiedState) && !"documentNotAuthorized".equals(proof.simplifiedState)) {
                                                verificationFailed = false;
                                            }
                                            if (verificationFailed) {
                                                step = StepType.SIGNUP_STEP2_ERROR_VERIFICATION;
                                            } else if ("prestationNotInitialised".equals(proof.simplifiedState)) {
                                                if (prospect) {
                                                    step = StepType.SIGNUP_STEP2_PVID_ACTIVATION_CODE_CREATION;
                                                } else {
                                                    // A non-prospect with an uninitialised proof opens
                                                    // SignupStep2Activity with no initial fragment.
                                                    step = null;
                                                }
                                            } else if (proof.isRejected()) {
                                                step = StepType.SIGNUP_STEP2_ERROR_VERIFICATION;
                                            } else if (proof.isCancelled()) {
                                                step = StepType.SIGNUP_STEP2_ERROR_VERIFICATION;
                                            } else if (pairingState == null || (pairingState.activationCode != null && (!pairingState.activationCode.isExpired() || !pairingState.activationCode.isRenewable()))) {
                                                if (proof.isSuccessful()) {
                                                    target = PvidSuccessEntrypoint.class;
                                                    step = null;
                                                } else if ("prestationInVerification".equals(proof.simplifiedState)) {
                                                    step = StepType.SIGNUP_STEP2_PVID_SUCCESS;
                                                } else if (!"verificationIdentityToValidate".equals(proof.simplifiedState)) {
                                                    target = PvidErrorEntrypoint.class;
                                                    step = null;
                                                } else {
                                                    step = StepType.SIGNUP_STEP2_IDENTITY_SUMMARY;
                                                }
                                            } else {
                                                step = StepType.PAIRING_ACTIVATION_CODE_INPUT;
                                            }
                                        } else {
                                            ProofState proof = registrationForm.proof;
                                            String simplifiedState = proof.simplifiedState;
                                            // The realized-but-failed state gets the result error
                                            // step; otherwise a form with an identity or a PVID
                                            // proof cannot be placed and throws, and one with
                                            // neither goes to the step 2 intro.
                                            if (simplifiedState != null && "prestationRealizedButFailed".equals(simplifiedState)) {
                                                step = StepType.SIGNUP_STEP3_ID_VERIF_RESULT_ERROR;
                                            } else if (registrationForm.hasIdentity || registrationForm.proof.isPvid()) {
                                                throw ErrorFactory.unknownError(null, "App doesn't know where to redirect the user");
                                            } else {
                                                step = StepType.SIGNUP_STEP2_INTRO;
                                            }
                                        }
                                    }
                                } else {
                                    step = StepType.SIGNUP_STEP2_INTRO;
                                }
                            }
                        }
                    }
                } else {
                    // With an unverified mobile number, a form that already has an identity goes
                    // straight to number verification, and otherwise to the conditions step.
                    if (registrationForm.hasIdentity) {
                        step = StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER;
                    } else {
                        step = StepType.SIGNUP_CONDITIONS;
                    }
                    target = SignupStep1Activity.class;
                }
            }
        } else {
            target = PostActivationActivity.class;
            step = null;
        }
        // A dialog ends the method: no activity is started or finished, and no step is switched.
        if (pairingDialogType != null) {
            switch (pairingDialogType) {
                case NEW_PAIRING_DIALOG:
                    new NewPairingDialog(activity).show();
                    break;
                case USER_BLOCKED_DIALOG:
                    new UserBlockedDialog(activity).show();
                    break;
                default:
                    break;
            }
            return;
        }
        // Navigation happens only when the caller is neither the target class nor a subclass of
        // it. Example: target SignupStep1Activity while already in SignupStep1Activity skips to
        // the step switch below.
        if (!target.isAssignableFrom(activity.getClass())) {
            Intent intent = new Intent(activity, target);
            // AuthActivity receives every extra of the caller's intent.
            if (target == AuthActivity.class) {
                intent.putExtras(activity.getIntent());
            } else if (target == PvidSuccessEntrypoint.class || target == PvidErrorEntrypoint.class) {
                // The entrypoints read the step under their own key, and no task-clearing flags
                // are added here whatever keepHistory says.
                intent.putExtra("fr.mivaro.idn.entrypoints.deeplinks.ARG_PVID_ENTRYPOINT", step);
            } else {
                if (step != null) {
                    intent.putExtra("fr.mivaro.idn.ui.activities.ARG_INITIAL_FRAGMENT", step);
                }
                if (!keepHistory) {
                    // Without it the user could press back into a finished registration step.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
            activity.startActivity(intent);
            // The caller is finished after starting the target, so it does not stay beneath it
            // even when history is kept.
            activity.finish();
            return;
        }
        // Already in the right activity: only switch step when not showing it yet.
        if (!(activity instanceof NavigableActivity) || currentFragment == null || NavigableActivity.getStep(currentFragment) != step) {
            // A null step leaves the current fragment in place; otherwise showStep gets the new
            // step, the keepHistory choice and no extra arguments.
            if (step != null) {
                ((NavigableActivity) activity).showStep(step, keepHistory, null);
            }
        }
    }


    // Opens the country picker: the label is the one of the screen's country field.
    public static void showMessageDialog(FragmentActivity activity, String label, DialogListener dialogListener) {
        // Requires a NavigableActivity, and the dialog is shown with an empty fragment tag.
        new CountrySelectionDialog(label, dialogListener).show(((NavigableActivity) activity).getSupportFragmentManager(), "");
    }

    /**
     * Same pattern as above, passing the document type through to SelectionDialog.
     */
    public static void showSelectionDialog(FragmentActivity activity, DocumentType documentType, DialogListener dialogListener) {
        new SelectionDialog(dialogListener, documentType).show(((NavigableActivity) activity).getSupportFragmentManager(), "");
    }
}
