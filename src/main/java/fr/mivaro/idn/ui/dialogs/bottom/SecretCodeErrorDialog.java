/*
 * Bottom sheet that explains why a chosen secret code was refused. The constructor inflates the
 * layout, checks that the message text and the close button exist, and writes the error's message
 * into the text. It then builds a PairingDialogTitle from the error and the step. Each time the
 * dialog is shown, an analytics view is logged with the error's mapped name, that title and the
 * "code_secret" chapter. The close button dismisses the dialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.BottomDialogTemplate;

import unnamed.BaseBottomDialog;
import unnamed.PairingStep;
import unnamed.AnalyticsTracker;
import unnamed.ViewFinder;

public final class SecretCodeErrorDialog extends BaseBottomDialog {
    public final PairingDialogTitle titleModel;

    /**
     * Each error kind carries a string resource id, which setText resolves into the text shown to
     * the user.
     */
    public enum SecretCodeError {
        SecretCodeIs4SuccessiveNumbers(2131886283),
        SecretCodeIs4TimesTheSameNumber(2131886282),
        SecretCodeConfirmationDoesNotMatch(2131886281);

        int message;

        SecretCodeError(int message) {
            this.message = message;
        }
    }

    public SecretCodeErrorDialog(FragmentActivity activity, SecretCodeError errorType, PairingStep pairingStep) {
        super(activity);

        View view = getLayoutInflater().inflate(2131558532, null, false);

        // id always holds the view currently being looked up (first message, then close), so the
        // exception below names the first one that is missing.
        int id = R.id.message;
        TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.message);
        if (message != null) {
            id = R.id.close;
            Button close = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
                // The layout's root must be a BottomDialogTemplate, or this cast throws
                // ClassCastException.
                BottomDialogTemplate template = (BottomDialogTemplate) view;

                setContentView(template);
                message.setText(errorType.message);

                titleModel = new PairingDialogTitle(errorType, pairingStep);

                // The show listener fires on every show, so a dialog shown twice logs the view
                // twice. titleModel is assigned on the line above, so the lambda never sees it
                // unset.
                setOnShowListener(d -> AnalyticsTracker.trackViewWithChapter2(SecretCodeErrorHandler.errorName(errorType.name()), titleModel.getTitle(), "code_secret"));
                close.setOnClickListener(v -> dismiss());
                return;
            }
        }

        // This is reached only when a required child lookup returned null. The constructor then
        // throws instead of building a half-wired dialog.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
