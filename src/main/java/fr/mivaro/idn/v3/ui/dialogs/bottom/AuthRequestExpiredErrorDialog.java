/*
 * Bottom dialog for an expired authentication request. It fills the shared auth layout with an
 * hourglass icon, the expired-request texts and a single primary button, and hides the tertiary
 * button. Pressing the primary button runs any registered listener and then dismisses the dialog.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;
import android.view.View;

import butterknife.BindDimen;

import fr.mivaro.idn.R;
import unnamed.ViewSizeUtils;

public class AuthRequestExpiredErrorDialog extends BaseAuthDialog {

  /**
   * Filled with R.dimen._75sdp while the base constructor binds the views. It therefore already
   * holds pixels when this constructor resizes the icon, and a field initializer here would
   * overwrite it.
   */
  @BindDimen(R.dimen._75sdp) int iconSize;

  public AuthRequestExpiredErrorDialog(Context context) {
    super(context);
    iconView.setImageResource(R.drawable.ic120_hourglass);
    ViewSizeUtils.setSize(iconView, iconSize, iconSize);
    titleView.setText(R.string.dialog_auth_request_expired_error_title);
    messageView.setText(R.string.dialog_auth_request_expired_error_message);
    primaryButton.setText(R.string.dialog_auth_request_expired_error_button1_text);
    tertiaryButton.setVisibility(View.GONE);
  }

  @Override void onClickPrimaryButton() {
    super.onClickPrimaryButton();
    dismiss();
  }
}
