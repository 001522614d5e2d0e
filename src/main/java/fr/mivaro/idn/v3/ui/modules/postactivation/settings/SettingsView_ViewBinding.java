/*
 * Fills SettingsView's three fields by id from the given tree, checking each view's class. A
 * missing id or a view of the wrong type throws with the field's name in the message. No click
 * listeners are set.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.v3.ui.components.Message;
import fr.mivaro.idn.v3.ui.components.UserInitialsCircleView;

import butterknife.internal.Utils;

public class SettingsView_ViewBinding implements Unbinder {
  public SettingsView_ViewBinding(SettingsView target, View source) {
    target.userInitialsCircleView = Utils.findRequiredViewAsType(source, R.id.userInitialsCircleView, "field 'userInitialsCircleView'", UserInitialsCircleView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'userNameView'", TextView.class);
    target.appVersionView = Utils.findRequiredViewAsType(source, R.id.message, "field 'appVersionView'", Message.class);
  }

  @Override
  public void unbind() {
  }
}
