package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.dialogs.MaintenanceErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.SimpleBottomErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;

/**
 * Shows the error dialogs of the verification flows over the given activity.
 */
public final class PvidNavigator {

    private PvidNavigator() {
    }

    /** The service is under maintenance; onDismiss, when given, runs once the dialog closes. */
    public static void showError(Activity activity, MaintenanceError error, DialogInterface.OnDismissListener onDismiss) {
        MaintenanceErrorDialog dialog = new MaintenanceErrorDialog(activity, error);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }

    /** An error the flow cannot handle, with a button of the given text that runs onButton. */
    public static void showError(Activity activity, UnknownError error, int buttonText, SimpleBottomErrorDialog.SimpleBottomErrorCallback onButton) {
        UnknownErrorDialog dialog = new UnknownErrorDialog(activity, error);
        dialog.button.setText(buttonText);
        dialog.callback = onButton;
        dialog.show();
    }

    /** An error the flow cannot handle: the dialog shows its code when it has one. */
    public static void showUnknownError(Activity activity, UnknownError error) {
        new UnknownErrorDialog(activity, error).show();
    }
}
