/*
 * Bottom dialog shown after too many failed authentication attempts. It uses the shared auth
 * layout with a warning icon, the matching texts and the primary button only. It does not override
 * the primary click, so that click only runs the listener and leaves the dialog open.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;
import android.view.View;

import butterknife.BindDimen;

import fr.mivaro.idn.R;
import unnamed.ViewSizeUtils;

public class AuthTooManyFailedAttemptsErrorDialog extends BaseAuthDialog {

  /**
   * Bound during the base constructor, so it already holds pixels when the icon is resized.
   */
  @BindDimen(R.dimen._64sdp) int iconSize;

  public AuthTooManyFailedAttemptsErrorDialog(Context context) {
    super(context);
    iconView.setImageResource(R.drawable.ic80_warning);
    ViewSizeUtils.setSize(iconView, iconSize, iconSize);
    titleView.setText(R.string.dialog_auth_too_many_failed_attempts_error_title);
    messageView.setText(R.string.dialog_auth_too_many_failed_attempts_error_message);
    primaryButton.setText(R.string.dialog_auth_too_many_failed_attempts_error_button1_text);
    tertiaryButton.setVisibility(View.GONE);
  }
}
