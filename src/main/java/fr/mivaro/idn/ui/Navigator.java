package fr.mivaro.idn.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import util.common.FlowType;

/**
 * Moves between the screens of line A (fr.mivaro.idn.ui activities). The screens are named by
 * class name, so that the navigation never needs their classes at compile time.
 */
public final class Navigator {
    private static final String SCREENS = "fr.mivaro.idn.ui.";
    /** The tutorial video, shown by the current line's player. */
    private static final String ACCOUNT_BLOCKING_URL = "https://account.example/fo/v1/user/block?client_id=YOUR_CLIENT_ID";
    private static final String TUTORIAL_VIDEO_URL = "https://app-portal.example/video/tutorial.mp4";

    private Navigator() {
    }

    /** Opens the URL in the browser; a null URL opens nothing. */
    public static void openUrl(Context context, String url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Closes the app: the activity and every one below it in its task. */
    public static void closeApp(Activity activity) {
        activity.finishAffinity();
    }

    /** Starts a screen; with clearTask it replaces every screen of the task. */
    private static void start(Activity activity, String className, boolean clearTask) {
        start(activity, className, null, clearTask);
    }

    private static void start(Activity activity, String className, android.os.Bundle extras, boolean clearTask) {
        Intent intent = new Intent().setClassName(activity, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    /** Plays the tutorial video in the app's video player. */
    public static void openVideo(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "fr.mivaro.idn.ui.pages.videoplayer.VideoPlayerActivity");
        intent.putExtra("EXTRA_VIDEO_URL", TUTORIAL_VIDEO_URL);
        activity.startActivity(intent);
    }

    /** Starts a flow at its first screen: the forgotten security code is set anew from the activation. */
    public static void openFlow(Activity activity, FlowType flowType, boolean clearTask) {
        switch (flowType) {
            case FORGOT_SECURITY_CODE:
                start(activity, SCREENS + "LostSecurityCodeActivity", clearTask);
                break;
            default:
                throw new IllegalArgumentException("Unknown flow " + flowType);
        }
    }

    /** After the security code's introduction: the code's creation, with the pairing's extras. */
    public static void openNextScreen(Activity activity, android.os.Bundle extras, boolean clearTask) {
        start(activity, SCREENS + "OnboardingSecurityCodeActivity", extras, clearTask);
    }
    /** The activation starts with the check of the identity card. */
    public static void openActivation(Activity activity) {
        start(activity, SCREENS + "VerifyIdCardActivity", true);
    }

    public static void openVerifyIdCardStep2(Activity activity) {
        start(activity, SCREENS + "VerifyIdCardActivity2", false);
    }

    public static void openHome(Activity activity) {
        openHome(activity, true);
    }

    public static void openHome(Activity activity, boolean clearTask) {
        start(activity, SCREENS + "HomeActivity", clearTask);
    }

    public static void openHome(Activity activity, android.os.Bundle extras, boolean clearTask) {
        start(activity, SCREENS + "HomeActivity", extras, clearTask);
    }

    /** Back to the home screen already open below; with finish, this screen closes. */
    public static void backToHome(Activity activity, boolean clearTop, boolean finish) {
        Intent intent = new Intent().setClassName(activity, SCREENS + "HomeActivity");
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /** The login is the onboarding, whose last page offers to create the identity or log in. */
    public static void openLogin(Activity activity, boolean clearTask) {
        start(activity, SCREENS + "OnboardingActivity", clearTask);
    }

    public static void openWebsite(Activity activity, String url) {
        openUrl(activity, url);
    }

    /** The partner account's login page, in the browser: its redirect brings the token back. */
    public static void openLoginPage(Activity activity, String url) {
        openUrl(activity, url);
    }

    /** The account page where the user blocks the partner account. */
    public static void openAccountBlocking(Context context) {
        openUrl(context, ACCOUNT_BLOCKING_URL);
    }

    /** The activation of the notifications, which signal the authentication requests. */
    public static void openIndicatorActivation(Activity activity) {
        start(activity, SCREENS + "NotificationsActivationActivity", false);
    }

    public static void openCongratulations(Activity activity) {
        start(activity, SCREENS + "OnboardingCongratulationsActivity", true);
    }

    public static void openTutorial(Activity activity) {
        start(activity, SCREENS + "TutorialActivity", false);
    }

    /** The sheet of the service at that place in the home's list. */
    public static void openServiceDetails(Activity activity, int position) {
        Intent intent = new Intent().setClassName(activity, SCREENS + "ServiceBottomSheetActivity");
        intent.putExtra("EXTRA_SERVICE_LOGO_ID", ServiceBottomSheetActivity.Service.fromPosition(position).logoResId);
        activity.startActivity(intent);
    }

    /** The sheet of the service whose logo the user chose. */
    public static void openService(Activity activity, int logoResId) {
        Intent intent = new Intent().setClassName(activity, SCREENS + "ServiceBottomSheetActivity");
        intent.putExtra("EXTRA_SERVICE_LOGO_ID", logoResId);
        activity.startActivity(intent);
    }

    /** The information about the app: its legal notices. */
    public static void showInfo(Activity activity) {
        start(activity, SCREENS + "MentionsLegalesInfoActivity", false);
    }

    /** The device's setup is finished: the user is congratulated, over the screen that finished it. */
    public static void notifySetupFinished(Activity activity) {
        start(activity, SCREENS + "OnboardingCongratulationsActivity", false);
    }

    /**
     * The pending authentication request, in the current line's request screen, which reads the
     * same stored request; it answers the screen that opened it (request 500).
     */
    public static void openAuthActivity(Activity activity) {
        activity.startActivityForResult(new Intent().setClassName(activity, "fr.mivaro.idn.ui.pages.postactivation.auth.AuthActivity"), ActivityHelper.REQUEST_AUTH);
    }

    /** The request was accepted: its success screen. */
    public static void openAuthValidated(Activity activity, boolean clearTask) {
        start(activity, SCREENS + "AuthValidatedActivity", clearTask);
    }

    /** The request could not be accepted: the screen that offers to protect the account. */
    public static void openAuthFailed(Activity activity, boolean clearTask) {
        start(activity, SCREENS + "AuthFailedActivity", clearTask);
    }

    /** The fingerprint is set up again in the settings, with its switch. */
    public static void openFingerprintSetup(Activity activity, boolean clearTask) {
        start(activity, SCREENS + "SettingsActivity", clearTask);
    }

    /**
     * Once the activation code is accepted: the security code's creation, which passes the
     * pairing's extras on to the notifications' step.
     */
    public static void openPairing(Activity activity, android.os.Bundle extras) {
        activity.startActivity(new Intent().setClassName(activity, SCREENS + "PinCodeCreationActivity").putExtras(extras));
    }

    /** The creation of a new security code, from the activation code in the extras. */
    public static void openPinCodeScreen(Activity activity, android.os.Bundle extras, boolean clearTask) {
        start(activity, SCREENS + "PinCodeCreationActivity", extras, clearTask);
    }

    /** The user's partner account is reached by logging in again. */
    public static void openAccountLogin(Activity activity) {
        openLogin(activity, false);
    }

    /** After the security code: the notifications' activation, which ends the pairing. */
    public static void openNextPage(Activity activity, android.os.Bundle extras, boolean clearTask) {
        Intent intent = new Intent().setClassName(activity, SCREENS + "NotificationsActivationActivity").putExtras(extras);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    /** The line A screen named location, for the user providerUuid; the loading screen closes. */
    public static void openWithParams(Activity activity, String location, String providerUuid) {
        Intent intent = new Intent().setClassName(activity, SCREENS + location).putExtra("provider_uuid", providerUuid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** The login failed: the user starts it again from the current line's onboarding. */
    public static void openErrorScreen(Activity activity) {
        start(activity, SCREENS + "pages.onboarding.OnboardingActivity", true);
    }
}
