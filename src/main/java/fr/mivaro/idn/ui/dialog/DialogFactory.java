package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import fr.mivaro.idn.R;

import util.helpers.ProfileLoadingView;
import util.presenter.ProfileLoadingCallbacks;
import util.presenter.ProfileLoadingPresenter;

/**
 * The messages of line A's screens, in the app's dialog: blocking ones, errors, the progress
 * and the confirmations to leave a flow.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    /** False once the activity is closing: no dialog may be shown on it then. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static CustomDialogV2 message(Activity activity, CharSequence title, CharSequence message) {
        CustomDialogV2 dialog = new CustomDialogV2(activity);
        dialog.setTitle(title != null ? title : "");
        if (message != null) {
            dialog.showMessage(message);
        }
        return dialog;
    }

    private static void show(Activity activity, CustomDialogV2 dialog) {
        if (isActivityValid(activity)) {
            dialog.show();
        }
    }

    /** A message that can't be dismissed: its one button tells the view, which decides. */
    public static void showBlockingMessage(Activity activity, String text, final ProfileLoadingView view) {
        CustomDialogV2 dialog = message(activity, activity.getString(R.string.error), text);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, R.string.ok_button, (d, which) -> view.onButtonClick(which, 0));
        show(activity, dialog);
    }

    /** The device already holds an identity: the activation can't go on, the app closes. */
    public static void showPairedDeviceWarning(Activity activity) {
        CustomDialogV2 dialog = message(activity, activity.getString(R.string.paired_device_title), activity.getString(R.string.paired_device_message));
        dialog.setCancelable(false);
        dialog.setButtonAction(DialogInterface.BUTTON_POSITIVE, R.string.ok_button, CustomDialogV2.ButtonAction.CLOSE_APP);
        show(activity, dialog);
    }

    public static void showErrorMessage(Activity activity, String text) {
        CustomDialogV2 dialog = message(activity, activity.getString(R.string.error), text);
        dialog.setDefaultButton(DialogInterface.BUTTON_POSITIVE, R.string.ok_button);
        show(activity, dialog);
    }

    public static void showMessage(Activity activity, String title, String text, DialogInterface.OnClickListener listener) {
        CustomDialogV2 dialog = message(activity, title, text);
        if (listener != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, R.string.ok_button, listener);
        } else {
            dialog.setDefaultButton(DialogInterface.BUTTON_POSITIVE, R.string.ok_button);
        }
        show(activity, dialog);
    }

    public static void showNetworkError(Activity activity) {
        showErrorMessage(activity, activity.getString(R.string.network_error_message));
    }

    public static void showTimeoutError(Activity activity) {
        showErrorMessage(activity, activity.getString(R.string.timeout_error_message));
    }

    public static void showMaintenanceError(Activity activity) {
        showErrorMessage(activity, activity.getString(R.string.maintenance_error_message));
    }

    public static void showServerError(Activity activity, String text) {
        showErrorMessage(activity, text != null ? text : activity.getString(R.string.unknown_error_message));
    }

    /** The profile could not be loaded: the screen is told the login failed. */
    public static void showLoadingError(final Activity activity, String text, final ProfileLoadingCallbacks callbacks) {
        CustomDialogV2 dialog = message(activity, activity.getString(R.string.error), text != null ? text : activity.getString(R.string.unknown_error_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, R.string.ok_button, (d, which) -> callbacks.onAuthenticationFailed(ProfileLoadingPresenter.STEP_LOGIN, 0));
        show(activity, dialog);
    }

    /** A progress dialog, to show while a request runs. */
    public static AlertDialog createProgressDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .create();
    }

    /** The loading dialog of a screen, shown by the screen once its request starts. */
    public static AlertDialog showLoading(Activity activity) {
        return createProgressDialog(activity);
    }

    /** Leaving the flow is confirmed first: it closes the app. */
    public static void showLeaveDialog(Activity activity) {
        CustomDialogV2 dialog = message(activity, activity.getString(R.string.leave_dialog_title), activity.getString(R.string.leave_dialog_message));
        dialog.setDefaultButton(DialogInterface.BUTTON_NEGATIVE, R.string.cancel_button);
        dialog.setButtonAction(DialogInterface.BUTTON_POSITIVE, R.string.leave_dialog_confirm, CustomDialogV2.ButtonAction.CLOSE_APP);
        show(activity, dialog);
    }

    public static void showCancelDialog(Activity activity) {
        showLeaveDialog(activity);
    }

    public static void showErrorDetails(Activity activity, String title, String details) {
        showMessage(activity, title != null ? title : activity.getString(R.string.error), details, null);
    }

    public static void showErrorWithTitle(Activity activity, String title, String text, DialogInterface.OnClickListener listener) {
        showMessage(activity, title, text, listener);
    }

    /** An error the backend answered with that status. */
    public static void showErrorCode(int status, Activity activity) {
        showErrorMessage(activity, status == util.presenter.BasePresenter.NETWORK_ERROR
                ? activity.getString(R.string.network_error_message)
                : activity.getString(R.string.server_error_message, status));
    }

    /** An error the backend answered with that status; the callback is told when it closes. */
    public static void showErrorCode(Activity activity, int status, final DialogCallbacks.DismissCallback callback) {
        CustomDialogV2 dialog = message(activity, activity.getString(R.string.error), status == util.presenter.BasePresenter.NETWORK_ERROR
                ? activity.getString(R.string.network_error_message)
                : activity.getString(R.string.server_error_message, status));
        dialog.setDefaultButton(DialogInterface.BUTTON_POSITIVE, R.string.ok_button);
        if (callback != null) {
            dialog.setOnDismissListener(d -> callback.onDismiss());
        }
        show(activity, dialog);
    }

    /** An error with its title (the generic one when null), optional detail and icon, and one button. */
    public static void showErrorDialog(Activity activity, String title, String message, String buttonLabel,
                                       DialogInterface.OnClickListener listener, String detail, int iconResId) {
        show(activity, new ErrorDialog(activity, title != null ? title : activity.getString(R.string.error), message, iconResId, detail,
                buttonLabel, listener, null, null));
    }
}
