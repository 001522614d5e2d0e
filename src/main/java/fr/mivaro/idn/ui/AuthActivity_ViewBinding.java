/*
 * Finds the required keyboard view by id in the given source and assigns it to the activity's
 * field; unbind does nothing.
 */
package fr.mivaro.idn.ui;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.VisualKeyboardView;

import butterknife.internal.Utils;

public class AuthActivity_ViewBinding implements Unbinder {
  public AuthActivity_ViewBinding(AuthActivity target, View source) {
    target.visualKeyboardView = Utils.findRequiredViewAsType(source, R.id.visual_keyboard, "field 'visualKeyboardView'", VisualKeyboardView.class);
  }

  public void unbind() {
  }
}
