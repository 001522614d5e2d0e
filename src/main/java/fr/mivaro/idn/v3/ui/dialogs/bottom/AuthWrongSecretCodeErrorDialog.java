/*
 * Bottom dialog for a wrong secret code, with a message showing the attempts left and a retry
 * primary button. After the base handling, it passes showing, retry clicks and tertiary clicks on
 * to its own SecretCodeHelper.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;

import butterknife.BindDimen;

import fr.mivaro.idn.R;
import unnamed.ViewSizeUtils;

public class AuthWrongSecretCodeErrorDialog extends BaseAuthDialog {

  @BindDimen(R.dimen._64sdp) int iconSize;
  private final SecretCodeHelper secretCodeHelper = new SecretCodeHelper();

  public AuthWrongSecretCodeErrorDialog(Context context, int nbAttemptsLeft) {
    super(context);
    iconView.setImageResource(R.drawable.ic80_refuse);
    ViewSizeUtils.setSize(iconView, iconSize, iconSize);
    titleView.setText(R.string.dialog_auth_wrong_secret_code_error_title);
    // nbAttemptsLeft is the format argument of the message string, so passing 2 puts 2 into its
    // placeholder.
    messageView.setText(context.getResources()
        .getString(R.string.dialog_auth_wrong_secret_code_error_message, nbAttemptsLeft));
    primaryButton.setText(R.string.retry);
  }

  /**
   * The listener runs first, then the dialog is dismissed, and only then is the helper told about
   * the retry.
   */
  @Override void onClickPrimaryButton() {
    super.onClickPrimaryButton();
    dismiss();
    secretCodeHelper.onRetryClicked();
  }

  /**
   * The tertiary button stays visible here, and the base handler has already dismissed the dialog
   * before the helper is called.
   */
  @Override void onClickTertiaryButton() {
    super.onClickTertiaryButton();
    secretCodeHelper.onTertiaryClicked();
  }

  @Override public void show() {
    super.show();
    secretCodeHelper.onShown();
  }
}
