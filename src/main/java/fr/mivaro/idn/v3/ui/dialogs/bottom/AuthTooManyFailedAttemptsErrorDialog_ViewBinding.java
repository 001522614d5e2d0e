/*
 * Sets the too-many-attempts dialog's icon size. The base binding runs first to wire the shared
 * views and clicks, then R.dimen._64sdp is read as pixels into the dialog field.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.res.Resources;
import android.view.View;

import fr.mivaro.idn.R;

public class AuthTooManyFailedAttemptsErrorDialog_ViewBinding extends BaseAuthDialog_ViewBinding {

  public AuthTooManyFailedAttemptsErrorDialog_ViewBinding(AuthTooManyFailedAttemptsErrorDialog target,
      View source) {
    super(target, source);
    Resources res = source.getContext().getResources();
    target.iconSize = res.getDimensionPixelSize(R.dimen._64sdp);
  }
}
