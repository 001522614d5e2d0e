/*
 * Sets the expired-request dialog's icon size. The base binding first wires the shared views and
 * clicks, then R.dimen._75sdp is read as whole pixels into the dialog's field.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.res.Resources;
import android.view.View;

import fr.mivaro.idn.R;

public class AuthRequestExpiredErrorDialog_ViewBinding extends BaseAuthDialog_ViewBinding {

  public AuthRequestExpiredErrorDialog_ViewBinding(AuthRequestExpiredErrorDialog target, View source) {
    super(target, source);
    Resources res = source.getContext().getResources();
    target.iconSize = res.getDimensionPixelSize(R.dimen._75sdp);
  }
}
