/*
 * Fills SettingsView's four fields from views under source. findRequiredView throws when an id is
 * missing, and castView throws when a view is not the declared type; each message names the field.
 */
package fr.mivaro.idn.ui.pages.postactivation.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.UserInitialsCircleView;

import butterknife.internal.Utils;

public class SettingsView_ViewBinding implements Unbinder {
  public SettingsView_ViewBinding(final SettingsView target, final View source) {
    target.userInitialsCircleView = Utils.castView(Utils.findRequiredView(source, 2131362766, "field 'userInitialsCircleView'"), 2131362766, "field 'userInitialsCircleView'", UserInitialsCircleView.class);
    target.userNameView = Utils.castView(Utils.findRequiredView(source, 2131362682, "field 'userNameView'"), 2131362682, "field 'userNameView'", TextView.class);
    // btnUpdate is taken as a plain View with no cast, so its layout element may be any view type;
    // setUpdateVisible needs only its visibility.
    target.btnUpdate = Utils.findRequiredView(source, 2131361945, "field 'btnUpdate'");
    target.appVersionView = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'appVersionView'"), R.id.message, "field 'appVersionView'", Message.class);
  }

    @Override
    public void unbind() {
    }
}
