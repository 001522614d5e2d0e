/*
 * Error dialog for a rejected new secret code. It shows the message resource of the given
 * SecretCodeError, keeps the error and the pairing step in a SecretCodeErrorHandler, and sets a
 * ShowListener. The retry button builds an analytics action from the error plus a suffix from the
 * step, tracks it under the handler's screen name and then closes.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import unnamed.BaseDialog;
import unnamed.PairingStep;
import unnamed.ShowListener;

public class CreateSecretCodeErrorDialog extends BaseDialog {

	@BindView(R.id.message) public TextView messageView;
	public SecretCodeErrorHandler errorHandler;

	public CreateSecretCodeErrorDialog(Activity activity, SecretCodeError error, PairingStep secretCodeContext) {
		super(activity);
		setContentView(2131558523);
		ButterKnife.bind(this, getWindow().getDecorView());
		messageView.setText(error.message);
		errorHandler = new SecretCodeErrorHandler(error, secretCodeContext);
		setOnShowListener(new ShowListener(this));
	}

	@OnClick public void onRetryButtonClicked() {
		String action;
		// Example: SecretCodeConfirmationDoesNotMatch during REPAIRING gives
		// continuer_erreur_confirmation_code_secret_reappairage, and during any step other than
		// REPAIRING or FORGOT_SECRET_CODE it gets no suffix.
		switch (errorHandler.error) {
			case SecretCodeIs4SuccessiveNumbers:
				action = "continuer_erreur_code_secret_suite_de_chiffres";
				break;
			case SecretCodeIs4TimesTheSameNumber:
				action = "continuer_erreur_code_secret_chiffres_identiques";
				break;
			case SecretCodeConfirmationDoesNotMatch:
				action = "continuer_erreur_confirmation_code_secret";
				break;
			default:
				action = "";
				break;
		}
		// The tracked action gets a suffix depending on the flow the code is created in
		switch (errorHandler.secretCodeContext) {
			case REPAIRING:
				action = action.concat("_reappairage");
				break;
			case FORGOT_SECRET_CODE:
				action = action.concat("_reappairage_code_oublie");
				break;
			default:
				break;
		}
		errorHandler.trackAction(action, errorHandler.getScreenName(), "code_secret");
		dismiss();
	}

	public enum SecretCodeError {
		SecretCodeIs4SuccessiveNumbers(2131820695),
		SecretCodeIs4TimesTheSameNumber(2131820694),
		SecretCodeConfirmationDoesNotMatch(2131820693);

		/**
		 * String resource shown in the dialog's message view.
		 */
		public int message;

		SecretCodeError(@StringRes int message) {
			this.message = message;
		}
	}

}
