/*
 * Adds the wrong-secret-code dialog's icon size on top of the base binding, reading R.dimen._64sdp
 * as pixels once the shared views and clicks are wired.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.res.Resources;
import android.view.View;

import fr.mivaro.idn.R;

public class AuthWrongSecretCodeErrorDialog_ViewBinding extends BaseAuthDialog_ViewBinding {

  public AuthWrongSecretCodeErrorDialog_ViewBinding(AuthWrongSecretCodeErrorDialog target,
      View source) {
    super(target, source);
    Resources res = source.getContext().getResources();
    target.iconSize = res.getDimensionPixelSize(R.dimen._64sdp);
  }
}
