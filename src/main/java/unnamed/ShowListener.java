package unnamed;

import android.content.DialogInterface;

import fr.mivaro.idn.ui.dialogs.bottom.CreateSecretCodeErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.SecretCodeErrorHandler;

/** Tracks the secret code error dialog as a screen when it shows. */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final CreateSecretCodeErrorDialog dialog;

    public ShowListener(CreateSecretCodeErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        SecretCodeErrorHandler handler = dialog.errorHandler;
        AnalyticsTracker.trackViewWithChapter2(handler.getErrorName(), handler.getScreenName(), "code_secret");
    }
}
