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
        Intent intent = new Intent().setClassName(activity, className);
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
        Intent intent = new Intent().setClassName(activity, SCREENS + "OnboardingSecurityCodeActivity").putExtras(extras);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }
}
